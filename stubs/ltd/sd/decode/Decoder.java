// Stand-in for the vendor's native string decoder library (ltd.sd.decode), which is not here.
// It stands for a library that loaded, so the start goes on; no native decoding is available,
// so nativeLoaded is false and decodeBytesNative decodes nothing.
package ltd.sd.decode;

import java.nio.charset.StandardCharsets;

public final class Decoder {

    public static boolean loaded = true;

    public static boolean nativeLoaded = false;

    private Decoder() {
    }

    public static byte[] decodeBytesNative(String input, String descrip) {
        return input.getBytes(StandardCharsets.UTF_8);
    }
}
