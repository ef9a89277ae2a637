package render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

// The camera's external (OES) texture: the surface texture is attached to it on the GL thread.
public class ExtTexture extends Texture {
    public final SurfaceTexture surfaceTexture;

    public ExtTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public int getTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }

    @Override
    public boolean bind() {
        if (id == 0) {
            id = genTexture(getTarget());
            surfaceTexture.attachToGLContext(id);
        }
        GLES20.glBindTexture(getTarget(), id);
        return true;
    }
}
