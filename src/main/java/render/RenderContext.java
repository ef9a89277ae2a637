package render;

// What a renderer draws its frame with.
public interface RenderContext {
    void drawTexture(Texture texture, float[] textureMatrix, int x, int y, int width, int height);
}
