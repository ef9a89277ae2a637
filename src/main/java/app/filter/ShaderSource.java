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

    private ShaderSource() {
    }
}
