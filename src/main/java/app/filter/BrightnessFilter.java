/*
 * Single-input filter that sends one float uniform, defaulting to 0.5, from the brightness field
 * on every draw.
 */
package app.filter;

import android.opengl.GLES20;

import app.ads.AdConfig;

public class BrightnessFilter extends OneInputFilter {
    public int brightnessLoc;
    public float brightness = 0.5f;


    public BrightnessFilter(String frag) {
        super(frag);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The lookup runs after super.onInit so the program it queries is already set up.
        brightnessLoc = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
    }

    @Override
    public void onDrawArraysPre() {
        super.onDrawArraysPre();

        brightness = this.brightness;
        setFloat(brightnessLoc, brightness);
    }
}
