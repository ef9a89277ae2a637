/*
 * Adjustment program: once the parent has built the GL program, it looks up twelve tone uniforms
 * by name and stores their locations in FilterProgram fields. Update tasks such as ColorModeUpdate
 * and ToneModeUpdate later read those fields.
 */
package app.filter;

import android.opengl.GLES20;

/** The adjustment program with the tone uniforms (highlights, shadows, hue, vignette, grain ...). */
public class AdjustFilter extends FilterProgram {

    public AdjustFilter() {
        super();
    }

    @Override
    public void createProgram() {
        // The lookups read program, so they follow super.createProgram. A name the linked shader
        // lacks gives location -1, and GL ignores values written to -1.
        super.createProgram();
        highlightsLocation = GLES20.glGetUniformLocation(program, "highlights");
        shadowsLocation = GLES20.glGetUniformLocation(program, "shadows");
        intensityLocation = GLES20.glGetUniformLocation(program, "intensity");
        hueLocation = GLES20.glGetUniformLocation(program, "hue");
        vignetteStartLocation = GLES20.glGetUniformLocation(program, "vignetteStart");
        vignetteEndLocation = GLES20.glGetUniformLocation(program, "vignetteEnd");
        exposureLocation = GLES20.glGetUniformLocation(program, "exposure");
        toneModeLocation = GLES20.glGetUniformLocation(program, "toneMode");
        fadeLocation = GLES20.glGetUniformLocation(program, "fade");
        colorModeLocation = GLES20.glGetUniformLocation(program, "colorMode");
        sharpenLocation = GLES20.glGetUniformLocation(program, "sharpen");
        grainLocation = GLES20.glGetUniformLocation(program, "grain");
    }
}
