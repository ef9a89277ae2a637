package app.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

/** Colour lookup: maps the input through the lookup table image given as the second texture. */
public class LookupFilter extends OneInputFilter {

    public LookupFilter() {
        super(GPUImageNativeLibrary.a(ShaderSource.LOOKUP_FRAGMENT));
    }
}
