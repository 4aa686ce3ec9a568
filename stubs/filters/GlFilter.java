package filters;

import glfilter.ImageFilter;

/** Stands in for GPUImage's GPUImageFilter under the second name the code uses; release is its onDestroy. */
public class GlFilter extends ImageFilter {
    public void release() {
        destroy();
    }
}
