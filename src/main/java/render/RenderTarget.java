/*
 * A Texture that also owns a frame buffer. bind creates width x height storage on first use, RGB
 * when opaque and RGBA otherwise, and bindFramebuffer creates and attaches the frame buffer on its
 * first call. RenderCanvas.setRenderTarget calls bindFramebuffer to draw into it, and afterwards
 * it binds like any 2D texture. recycle deletes the frame buffer and queues the texture name for
 * Texture.freeRecycled.
 */
package render;

import android.opengl.GLES20;

// A texture with a frame buffer, drawn into off screen and then drawn like any texture.
public class RenderTarget extends Texture {
    public final boolean opaque;
    public int framebuffer;

    public RenderTarget(int width, int height, boolean opaque) {
        this.width = width;
        this.height = height;
        this.opaque = opaque;
    }

    @Override
    public int getTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    @Override
    public boolean bind() {
        if (id == 0) {
            id = genTexture(GLES20.GL_TEXTURE_2D);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, opaque ? GLES20.GL_RGB : GLES20.GL_RGBA, width, height, 0,
                    opaque ? GLES20.GL_RGB : GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        return true;
    }

    // Binds the frame buffer that draws into this texture; runs on the GL thread.
    void bindFramebuffer() {
        bind();
        // A framebuffer of 0 means none exists yet. The texture is attached only once, because id
        // stays fixed until recycle, and recycle also clears framebuffer.
        if (framebuffer == 0) {
            int[] ids = new int[1];
            GLES20.glGenFramebuffers(1, ids, 0);
            framebuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, id, 0);
        } else {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        }
    }

    @Override
    public void recycle() {
        if (framebuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            framebuffer = 0;
        }
        super.recycle();
    }
}
