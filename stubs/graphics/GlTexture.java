package graphics;

/** Stands in for GPUImage's GPUImageRenderer as its delete-image step sees it: the GL texture it holds, -1 for none. */
public class GlTexture {
    public int textureId = -1;
}
