/*
 * Filter that passes its input size to the shader as a vec3 uniform.
 */
package app.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import app.ads.AdConfig;

public class SizeFilter extends GpuFilter {
    public int sizeLoc;

    public SizeFilter() {
        super(AdConfig.decodeString("", ""), GPUImageNativeLibrary.a(ShaderSource.SIZE_FRAGMENT));
    }

    @Override
    public void onInit() {
        super.onInit();
        sizeLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
    }

    @Override
    public void setInputSize(int w, int h) {
        inputWidth = w;
        inputHeight = h;
        // Records the size and sends it as (w, h, 1), so 1920 by 1080 becomes (1920.0, 1080.0,
        // 1.0). sizeLoc comes from onInit, so init must run first.
        setFloatVec3(sizeLoc, new float[]{(float) w, (float) h, 1f});
    }
}
