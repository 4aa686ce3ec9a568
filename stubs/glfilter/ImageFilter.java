package glfilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/** Stands in for GPUImage's GPUImageFilter as the renderer code reaches it: its GL program and init state. */
public class ImageFilter {
    public final String vertexShader;
    public final String fragmentShader;
    public int program;
    public boolean initialized;

    public ImageFilter() {
        this(GPUImageFilter.NO_FILTER_VERTEX_SHADER, GPUImageFilter.NO_FILTER_FRAGMENT_SHADER);
    }

    public ImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Compiles and links the program on the current GL thread. */
    public void init() {
        // Only the program is linked; unlike GPUImage, no attribute or uniform locations are
        // looked up, and no onInitialized hook runs.
        program = OpenGlUtils.loadProgram(vertexShader, fragmentShader);
        initialized = true;
    }

    /** Hook run after the program is deleted; the plain filter holds nothing else. */
    public void destroy() {
    }
}
