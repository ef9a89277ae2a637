// The default charset the program reads and writes text with (Kotlin's Charsets.UTF_8).
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {

    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
