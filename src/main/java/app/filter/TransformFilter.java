/*
 * Filter whose shader receives a set of float parameters, a per-pixel step size and a 4x4 matrix.
 * The constructor fixes the parameters and builds a diagonal matrix. init looks up each uniform
 * location, setInputSize sends the reciprocal of the input size, and onPreDraw pushes every
 * parameter on each draw. Uniform locations stay 0 until init runs, so init must come before the
 * other calls.
 */
package app.filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import app.ads.AdConfig;

public class TransformFilter extends GpuFilter {
    public int uniformMatrixLoc;
    public int uniformThresholdLoc;
    public int uniformRadiusLoc;
    public int uniformSoftnessLoc;
    public int uniformBrightnessLoc;
    public int uniformContrastLoc;
    public int uniformIntensityLoc;
    public int uniformStrengthLoc;
    public int uniformTexelWLoc;
    public int uniformTexelHLoc;

    /**
     * Set once by the constructor and re-sent on every draw. Intensity starts at 1 whatever
     * arguments are passed.
     */
    public float strength;
    public float threshold;
    public float radius;
    public float softness;
    public float brightness;
    public float contrast;
    public float intensity;
    public float[] matrix;

    public TransformFilter(float k1, float k2, float k3, float k4, float k5, float k6, float m0, float m1, float m2) {
        super(GPUImageNativeLibrary.a(ShaderSource.TRANSFORM_VERTEX)
                , GPUImageNativeLibrary.a(ShaderSource.TRANSFORM_FRAGMENT));

        strength = k1;
        threshold = k2;
        radius = k3;
        softness = k4;
        brightness = k5;
        contrast = k6;
        intensity = 1f;
        // Diagonal 4x4 matrix with m0, m1, m2 and 1 on the diagonal. Because it is diagonal, the
        // column-major order glUniformMatrix4fv expects makes no difference.
        matrix = new float[]{m0, 0f, 0f, 0f, 0f, m1, 0f, 0f, 0f, 0f, m2, 0f, 0f, 0f, 0f, 1f};

    }

    @Override
    public void setInputSize(int w, int h) {
        inputWidth = w;
        inputHeight = h;
        // Sends the size of one texel in texture units: a width of 1080 gives 1/1080, about
        // 0.000926. A zero size gives infinity.
        setFloat(uniformTexelWLoc, 1f / w);
        setFloat(uniformTexelHLoc, 1f / h);
    }

    @Override
    public void init() {
        // init is overridden rather than onInit, so the locations are read only after the whole
        // inherited init has run.
        super.init();
        uniformStrengthLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformThresholdLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformRadiusLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformSoftnessLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformTexelWLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformTexelHLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformBrightnessLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformContrastLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));

        uniformIntensityLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        uniformMatrixLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        strength = this.strength;
        setFloat(uniformStrengthLoc, strength);
        threshold = this.threshold;
        setFloat(uniformThresholdLoc, threshold);
        radius = this.radius;
        setFloat(uniformRadiusLoc, radius);
        softness = this.softness;
        setFloat(uniformSoftnessLoc, softness);
        brightness = this.brightness;
        setFloat(uniformBrightnessLoc, brightness);
        contrast = this.contrast;
        setFloat(uniformContrastLoc, contrast);
        intensity = this.intensity;
        setFloat(uniformIntensityLoc, intensity);
        matrix = this.matrix;
        // The matrix upload is queued with runOnDraw. The lambda reads the matrix field when it
        // runs, so a replacement made before then is the one sent.
        runOnDraw(() -> GLES20.glUniformMatrix4fv(uniformMatrixLoc, 1, false, matrix, 0));
    }
}
