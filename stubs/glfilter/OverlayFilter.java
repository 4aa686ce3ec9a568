package glfilter;

/** Stands in for GPUImage's GPUImageTwoInputFilter: a filter with a second texture, -1 until loaded. */
public class OverlayFilter extends ImageFilter {
    public int secondTexture = -1;
}
