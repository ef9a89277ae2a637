/*
 * Two-input filter. The vertex shader takes a second set of texture coordinates, and before each
 * draw the texture in textureId is bound on texture unit 3 as inputImageTexture2, next to the
 * normal input. setCoordinates builds those coordinates from a rotation and flips. setBitmap only
 * stores the image. onDestroy deletes the texture, resets textureId to -1 and clears textureReady.
 */
package app.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import app.ads.AdConfig;

/** A filter that blends one extra image (a bitmap texture) into its input. */
public class OneInputFilter extends GpuFilter {
    public Bitmap bitmap;
    public int textureId = -1;
    public boolean textureReady;
    public int texCoord2Location;
    public int texture2Location;
    public FloatBuffer texture2Buffer;

    public OneInputFilter(String fragmentShader) {
        super(GPUImageNativeLibrary.a(ShaderSource.TWO_INPUT_VERTEX), fragmentShader);
        setCoordinates(Rotation.NORMAL, false, false);
    }

    @Override
    public void onInit() {
        super.onInit();
        texCoord2Location = GLES20.glGetAttribLocation(program, "inputTextureCoordinate2");
        texture2Location = GLES20.glGetUniformLocation(program, "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(texCoord2Location);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCoordinates(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = AdConfig.uvCoordinates(rotation, flipHorizontal, flipVertical);
        // 32 bytes hold eight floats, the u,v pairs of four corners. GL reads client-side
        // attribute arrays only from direct buffers, and those must be in native byte order.
        FloatBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords).flip();
        texture2Buffer = buffer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
            textureId = -1;
        }
        textureReady = false;
    }

    @Override
    public void onDrawArraysPre() {
        // The sampler uniform gets 3 to match GL_TEXTURE3, activated just above. Resetting the
        // position makes GL read the coordinates from the first float on every draw.
        GLES20.glEnableVertexAttribArray(texCoord2Location);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(texture2Location, 3);
        texture2Buffer.position(0);
        GLES20.glVertexAttribPointer(texCoord2Location, 2, GLES20.GL_FLOAT, false, 0, texture2Buffer);
    }
}
