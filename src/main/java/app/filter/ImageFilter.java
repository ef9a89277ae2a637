package app.filter;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import app.device.ConfigManager;

/** Skin whitening: brightens the frame by the stored WHITEN level. */
public class ImageFilter extends BrightnessFilter {
    public final Context context;

    public ImageFilter(Context context) {
        super(GPUImageNativeLibrary.a(ShaderSource.WHITEN_FRAGMENT));
        this.context = context;
        this.brightness = ConfigManager.getInstance().getFloat("WHITEN", 0.4f);
    }
}
