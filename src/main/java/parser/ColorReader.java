package parser;

import json.JsonReadException;
import json.JsonTokenReader;

/** Reads a colour value from a JSON token stream, scaling its numbers by scale. */
public interface ColorReader {
    Object readColor(JsonTokenReader jsonReader, float scale) throws JsonReadException;
}
