package json;

/**
 * A pull reader of JSON tokens. peek() gives the next token's kind as a number counted from 1 in
 * this order: begin array, end array, begin object, end object, name, string, number, boolean,
 * null, end of document.
 */
public interface JsonTokenReader {
    int peek() throws JsonReadException;

    void beginArray() throws JsonReadException;

    void endArray() throws JsonReadException;

    double nextDouble() throws JsonReadException;
}
