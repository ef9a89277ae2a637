package app.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

/** Darkens the frame's edges; the strength runs from minStrength to maxStrength (slider 0..100). */
public class VignetteFilter extends GpuFilter {
    public float minStrength = 0.0f;
    public float maxStrength = 1.0f;
    public float strength = 0.5f;
    public int strengthLocation = -1;

    public VignetteFilter() {
        super(GPUImageNativeLibrary.a(ShaderSource.VIGNETTE_FRAGMENT));
    }

    @Override
    public void onInit() {
        super.onInit();
        strengthLocation = GLES20.glGetUniformLocation(program, "strength");
        setFloat(strengthLocation, strength);
    }
}
