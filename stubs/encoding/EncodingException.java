// Stand-in for the data transport's EncodingException (not served): an object could not be encoded.
package encoding;

public final class EncodingException extends Exception {
    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
