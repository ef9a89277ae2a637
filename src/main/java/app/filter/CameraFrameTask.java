/*
 * Turns one camera preview frame into the renderer's texture. The YUV bytes are converted into the
 * renderer's RGBA buffer, uploaded, and the byte array is handed back to the camera for reuse. The
 * renderer's size is updated only when the preview width changes.
 */
package app.filter;

import android.hardware.Camera;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class CameraFrameTask implements Runnable {
    public final Renderer owner;
    public final byte[] frameData;
    public final Camera.Size previewSize;
    public final Camera camera;

    public CameraFrameTask(Renderer owner, byte[] frameData, Camera.Size previewSize, Camera camera) {
        this.owner = owner;
        this.frameData = frameData;
        this.previewSize = previewSize;
        this.camera = camera;
    }

    @Override
    public final void run() {
        GPUImageNativeLibrary.YUVtoRBGA(frameData, previewSize.width,
                previewSize.height, owner.outputBuffer.array());
        IntBuffer buffer = owner.outputBuffer;
        int lastTextureId = owner.textureId;
        int newTextureId = -1;
        if (buffer != null) {
            int[] textures = new int[1];
            // An id of -1 means no texture exists yet, so one is created with linear filtering,
            // edge clamping and full RGBA storage. Later frames overwrite it in place with
            // glTexSubImage2D, which relies on the preview keeping the same size.
            if (lastTextureId == -1) {
                GLES20.glGenTextures(1, textures, 0);
                GLES20.glBindTexture(3553, textures[0]);
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glTexImage2D(3553, 0, 6408, previewSize.width, previewSize.height, 0, 6408, 5121, buffer);
            } else {
                GLES20.glBindTexture(3553, lastTextureId);
                GLES20.glTexSubImage2D(3553, 0, 0, 0, previewSize.width, previewSize.height, 6408, 5121, buffer);
                textures[0] = lastTextureId;
            }
            newTextureId = textures[0];
        }
        // If the buffer was null the id becomes -1, so the next frame creates a fresh texture.
        owner.textureId = newTextureId;
        // Returning the array lets the camera fill it with a later preview frame through its
        // callback buffer queue.
        camera.addCallbackBuffer(frameData);
        if (owner.imageWidth != previewSize.width) {
            owner.imageWidth = previewSize.width;
            owner.imageHeight = previewSize.height;
            owner.updateSize();
        }
    }
}
