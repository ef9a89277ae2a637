package app.filter;

/**
 * Shader texts of the filters, kept hidden: each is handed to the native shader decoder
 * (GPUImageNativeLibrary.a) before it is compiled. The hidden texts are not here, so they are empty.
 */
public final class ShaderSource {
    public static final String TRANSFORM_VERTEX = "";
    public static final String TRANSFORM_FRAGMENT = "";
    public static final String BITMAP_SHADER = "";
    public static final String SIZE_FRAGMENT = "";
    public static final String TWO_INPUT_VERTEX = "";
    public static final String LOOKUP_FRAGMENT = "";
    public static final String BLEND_FRAGMENT = "";
    public static final String BLUR_FRAGMENT = "";
    public static final String VIGNETTE_FRAGMENT = "";
    public static final String WHITEN_FRAGMENT = "";
    public static final String OES_FRAGMENT = "";

    private ShaderSource() {
    }
}
