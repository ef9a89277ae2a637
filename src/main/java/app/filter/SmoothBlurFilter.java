/*
 * Configures a GPU filter whose shader receives half the input dimensions and a remapped
 * smoothness value as uniforms; createProgram must run before setInputSize, because setInputSize
 * captures the uniform locations at call time.
 */
package app.filter;

import android.opengl.GLES20;
import app.ads.AdConfig;
import app.device.ConfigManager;

public class SmoothBlurFilter extends GpuFilter {

    public int widthLocation, heightLocation;
    public int smoothLocation;

    static {
        AdConfig.decodeString("",
                "");
    }

    @Override
    public void createProgram() {
        super.createProgram();

        widthLocation = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        heightLocation = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));
        smoothLocation = GLES20.glGetUniformLocation(program, AdConfig.decodeString("", ""));


        // With the default 0.4, setSmoothness sends 1 - (0.6 + 0.02) / 2 = 0.69.
        setSmoothness(ConfigManager.getInstance().getFloat("SMOOTH", 0.4f));
    }

    @Override
    public void setInputSize(final int width, final int height) {
        // Halves both dimensions and truncates, so 1081x1920 becomes 540x960.
        final int w = (int) (width * 0.5f), h = (int) (height * 0.5f);
        this.width = w;
        this.height = h;
        // Capture the current uniform locations for the deferred GL calls
        final int widthLoc = this.widthLocation;
        runOnDraw(() -> GLES20.glUniform1i(widthLoc, w));
        final int heightLoc = this.heightLocation;
        runOnDraw(() -> GLES20.glUniform1i(heightLoc, h));
    }


    public SmoothBlurFilter() {
        super(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""));
    }

    public void setSmoothness(float smoothness) {
        if (smoothness <= 0) smoothness = 0;
        else {
            if (smoothness > 1) smoothness = 1;
            // Maps (0, 1] to about (0.49, 0.99]; 1 gives 0.99, while zero or below stays 0.
            smoothness = (float) (1.0 - (1 - smoothness + 0.02) / 2.0);
        }
        setFloat(smoothLocation, smoothness);
    }
}
