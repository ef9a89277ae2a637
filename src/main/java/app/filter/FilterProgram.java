/*
 * Holds adjustment values for a GPU image filter and writes them into shader uniforms.
 * createProgram must run first: it has the superclass build the program, then looks up each
 * uniform location in that program and stores it in the location fields. uploadMatrix then writes
 * the current float values and the input width and height into those locations, and queues two
 * offset setters through runOnDraw. setInputSize stores the new size and writes it at once, so a
 * resize takes effect without waiting for the next uploadMatrix.
 */
package app.filter;

import android.opengl.GLES20;
import app.ads.AdConfig;
import log.Logger;

public class FilterProgram extends GpuFilter {
    /**
     * Red, green, blue, alpha and opacity start at 1.0 and gamma at 2.3; every other float field
     * starts at 0.
     */
    public float red = 1.0F;
    public float green = 1.0F;
    public float blue = 1.0F;
    public float alpha = 1.0F;
    public float brightness;
    public float contrast;
    public float saturation;
    public float opacity = 1.0F;
    public float scaleX;
    public float scaleY;
    public float offsetX;
    public float offsetY;
    public float gamma = 2.3F;
    public float angle;
    public float highlights;
    public float shadows;
    public float intensity;
    public float hue;
    public float vignetteStart;
    public float vignetteEnd;
    public float exposure;
    public int toneMode;
    public float fade;
    public int colorMode;
    public float sharpen;
    public float grain;
    public int highlightsLocation = -1;
    public int shadowsLocation = -1;
    public int intensityLocation = -1;
    public int hueLocation = -1;
    public int vignetteStartLocation = -1;
    public int vignetteEndLocation = -1;
    public int exposureLocation = -1;
    public int toneModeLocation = -1;
    public int fadeLocation = -1;
    public int colorModeLocation = -1;
    public int sharpenLocation = -1;
    public int grainLocation = -1;
    public int offsetXIndex;
    public int offsetYIndex;
    /**
     * Until createProgram runs, these int location fields hold 0, so any upload before it goes to
     * uniform location 0.
     */
    public int redLocation;
    public int sizeLocation;
    public int greenLocation;
    public int blueLocation;
    public int alphaLocation;
    public int brightnessLocation;
    public int contrastLocation;
    public int saturationLocation;
    public int gammaLocation;
    public int paddingLocation;
    public int opacityLocation;
    public int scaleXLocation;
    public int scaleYLocation;
    public int opacityUniformLocation;
    public int offsetXLocation;
    public int offsetYLocation;
    public int gammaLocation2;
    public int angleLocation;

    @Override
    public void uploadMatrix() {
        super.uploadMatrix();
        // Each location here receives the value passed, not the one its name suggests: redLocation
        // gets the input width, sizeLocation the height, greenLocation the red value, and so on
        // down to gammaLocation, which gets saturation. Change these lines by the value, not the
        // field name.
        this.setFloat(this.redLocation, (float) this.inputWidth);
        this.setFloat(this.sizeLocation, (float) this.inputHeight);
        this.setFloat(this.greenLocation, this.red);
        this.setFloat(this.blueLocation, this.green);
        this.setFloat(this.alphaLocation, this.blue);
        this.setFloat(this.brightnessLocation, this.brightness);
        this.setFloat(this.contrastLocation, this.alpha);
        this.setFloat(this.saturationLocation, this.contrast);
        this.setFloat(this.gammaLocation, this.saturation);
        // The offset indices are not written directly here; each is captured together with this
        // filter in a setter object that is handed to runOnDraw.
        int i = this.offsetXIndex;
        this.runOnDraw(new OffsetXSetter(this, i));
        i = this.offsetYIndex;
        this.runOnDraw(new OffsetYSetter(this, i));
        this.setFloat(this.scaleXLocation, this.scaleX);
        this.setFloat(this.scaleYLocation, this.scaleY);
        this.setFloat(this.opacityUniformLocation, this.opacity);
        this.setFloat(this.offsetXLocation, this.offsetX);
        this.setFloat(this.gammaLocation2, this.gamma);
        this.setFloat(this.offsetYLocation, this.offsetY);
        // wrap to one turn and convert degrees to radians
        float angleRadian = angle % 360.0F * (float) Math.PI / 180f;
        // Java's % keeps the sign of the dividend. So an angle of 450 becomes 90, which is about
        // 1.5708 radians, while -90 stays -90 and gives about -1.5708.
        this.setFloat(this.angleLocation, angleRadian);
    }

    @Override
    public void setInputSize(int width, int height) {
        Logger.log(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + width + AdConfig.decodeString("", "") + height, false);
        // The size is stored so that the next uploadMatrix sends the same values again, and it is
        // also written immediately below.
        this.inputWidth = width;
        this.inputHeight = height;
        this.setFloat(this.redLocation, (float) width);
        this.setFloat(this.sizeLocation, (float) height);
    }


    public FilterProgram() {
        // Passes built-in vertex and fragment shader sources to the superclass; the other
        // constructor takes shader sources from the caller instead.
        super(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }


    public FilterProgram(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void createProgram() {
        // The superclass builds the program first, because every lookup below reads this.program.
        // glGetUniformLocation returns -1 for any name that is not an active uniform in the linked
        // program.
        super.createProgram();
        this.redLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.sizeLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.greenLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.blueLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.alphaLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.brightnessLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.contrastLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.saturationLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.gammaLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.paddingLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.opacityLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.scaleXLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.scaleYLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.opacityUniformLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.offsetXLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.gammaLocation2 = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.offsetYLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
        this.angleLocation = GLES20.glGetUniformLocation(this.program, AdConfig.decodeString("", ""));
    }
}
