package json;

import java.io.IOException;

/** A JSON token stream could not be read. */
public class JsonReadException extends IOException {
}
