package app.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

/** Blends the group's source frame (handed in as the second texture when drawing) over its input. */
public class BitmapBlendFilter extends OneInputFilter {

    public BitmapBlendFilter() {
        super(GPUImageNativeLibrary.a(ShaderSource.BLEND_FRAGMENT));
    }
}
