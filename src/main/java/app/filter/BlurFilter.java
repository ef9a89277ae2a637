/*
 * Blur filter whose focus centre and zoom are written to the shader's uniforms when the program is
 * initialised.
 */
package app.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

/** Blurs the frame outside a sharp circle around {@code center} whose size is {@code zoom}. */
public class BlurFilter extends GpuFilter {
    public final float[] center;
    public float zoom;
    public int centerLocation = -1;
    public int zoomLocation = -1;

    public BlurFilter(float centerX, float centerY, float zoom) {
        super(GPUImageNativeLibrary.a(ShaderSource.BLUR_FRAGMENT));
        this.center = new float[] { centerX, centerY };
        this.zoom = zoom;
    }

    @Override
    public void onInit() {
        super.onInit();
        centerLocation = GLES20.glGetUniformLocation(program, "center");
        zoomLocation = GLES20.glGetUniformLocation(program, "zoom");
        // Both values come from the fields as they are at init. The centre is queued as a
        // Uniform2fvTask with runOnDraw, and zoom is passed to setFloat.
        runOnDraw(new Uniform2fvTask(centerLocation, center));
        setFloat(zoomLocation, zoom);
    }
}
