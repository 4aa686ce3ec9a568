package graphics;

import filters.GlFilter;

/** Stands in for GPUImage's render-thread side: the filter it draws with, which also serves as its lock. */
public class GlRenderThread {
    public final GlFilter filter;

    public GlRenderThread(GlFilter filter) {
        this.filter = filter;
    }
}
