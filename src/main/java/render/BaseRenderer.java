package render;

import android.graphics.SurfaceTexture;

// Shows a camera preview that arrives in a surface texture: initialize() makes the texture
// (on any thread), drawFrame() draws the newest frame on the GL thread.
public abstract class BaseRenderer implements SurfaceTexture.OnFrameAvailableListener {
    public int width;
    public int height;
    public SurfaceTexture surfaceTexture;
    public ExtTexture extTexture;
    public boolean textureActive;
    public final float[] textureMatrix = new float[16];

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void initialize() {
        SurfaceTexture texture = new SurfaceTexture(false);
        texture.setDefaultBufferSize(width, height);
        texture.setOnFrameAvailableListener(this);
        surfaceTexture = texture;
        extTexture = new ExtTexture(texture);
        synchronized (this) {
            textureActive = true;
        }
    }

    public void drawFrame(RenderContext rc, int x, int y, int w, int h) {
        ExtTexture texture = extTexture;
        synchronized (this) {
            if (!textureActive || texture == null) {
                return;
            }
            texture.bind();
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(textureMatrix);
        }
        applyTransform(textureMatrix);
        rc.drawTexture(texture, textureMatrix, x, y, w, h);
    }

    // Changes the texture transform before drawing (crop, scale).
    public void applyTransform(float[] transformMatrix) {
    }
}
