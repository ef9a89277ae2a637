/*
 * Adds a frame buffer and its RGBA texture to GpuFilter; prepareFramebuffer sizes them and release
 * deletes them. draw uses the program, runs queued tasks, then sets mvpMatrix and the two vertex
 * attributes and draws one triangle strip. It returns -1 until the filter is initialized.
 * renderOffscreen points the viewport and frame buffer at that texture, draws with the fixed
 * full-screen quad, then restores the screen frame buffer and the output viewport. renderOffscreen
 * returns -1 until prepareFramebuffer has run on the GL thread.
 */
package render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import app.ads.AdConfig;
import app.filter.GpuFilter;
import app.filter.Renderer;
import app.filter.ShaderSource;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Draws the camera's external (OES) preview texture, with the surface texture's transform in
 * mvpMatrix: straight to the screen, or into a frame buffer (renderOffscreen) whose texture the
 * filter group then takes as input.
 */
public class OffscreenRenderer extends GpuFilter {
    /**
     * These are single-element arrays because the GL gen and delete calls take arrays; null means
     * no frame buffer exists.
     */
    public int[] framebuffer;
    public int[] framebufferTexture;
    public int framebufferWidth;
    public int framebufferHeight;
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer coordBuffer;

    public OffscreenRenderer() {
        super(GPUImageNativeLibrary.a(ShaderSource.OES_FRAGMENT));
        // glVertexAttribPointer reads client memory, which needs a direct buffer in native order
        // at 4 bytes a float. The position is reset to 0 after put, so reads start at the first
        // vertex.
        cubeBuffer = ByteBuffer.allocateDirect(Renderer.CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(Renderer.CUBE).position(0);
        // These are texture coordinates with no rotation and no flips; the surface texture's own
        // transform arrives through mvpMatrix.
        float[] coords = AdConfig.uvCoordinates(Rotation.NORMAL, false, false);
        coordBuffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        coordBuffer.put(coords).position(0);
    }

    @Override
    public int draw(int textureID, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(program);
        // Queued tasks run with this program in use, so any uniform they set applies to it.
        runPendingTasks();
        if (!initialized) {
            return -1;
        }
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, mvpMatrix, 0);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // A texture id of -1 skips binding, and the draw uses whatever is bound to unit 0.
        if (textureID != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID);
            GLES20.glUniform1i(textureLocation, 0);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        // The external texture is unbound after the draw, so no external texture stays bound.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return 1;
    }

    /** Draws the preview texture into the frame buffer and returns the frame buffer's texture. */
    public int renderOffscreen(int textureID) {
        if (framebuffer == null) {
            return -1;
        }
        // The viewport matches the frame buffer, not the output, so the quad fills the whole
        // texture.
        GLES20.glViewport(0, 0, framebufferWidth, framebufferHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        draw(textureID, cubeBuffer, coordBuffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The output viewport is restored, so later draws cover the full output size again.
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        // The returned texture is a plain 2D texture, so later filters can sample it with
        // sampler2D.
        return framebufferTexture[0];
    }

    /** Makes (or remakes, for a new size) the frame buffer the preview is drawn into. */
    public void prepareFramebuffer(int width, int height) {
        // A size change releases and rebuilds the buffer; the same size keeps the existing one, so
        // calling this every frame does no GL work.
        if (framebuffer != null && (framebufferWidth != width || framebufferHeight != height)) {
            release();
        }
        if (framebuffer != null) {
            return;
        }
        framebufferWidth = width;
        framebufferHeight = height;
        framebuffer = new int[1];
        framebufferTexture = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenTextures(1, framebufferTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, framebufferTexture[0]);
        // Null data only allocates storage; renderOffscreen fills it.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, framebufferTexture[0], 0);
        // Unbinds both, so the caller is left on the screen frame buffer with no 2D texture bound.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** Deletes the frame buffer and its texture. */
    public void release() {
        // Each array is set to null after deletion, so a second release frees nothing and
        // prepareFramebuffer builds anew.
        if (framebufferTexture != null) {
            GLES20.glDeleteTextures(1, framebufferTexture, 0);
            framebufferTexture = null;
        }
        if (framebuffer != null) {
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            framebuffer = null;
        }
    }
}
