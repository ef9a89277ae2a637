// Stand-in for the data transport's JSON DataEncoder (not served): writes a batch request as JSON.
package json;

import encoding.DataEncoder;
import encoding.EncodingException;
import model.BatchRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;

public final class JsonDataEncoder implements DataEncoder {
    @Override
    public void encode(Object obj, Writer writer) throws IOException, EncodingException {
        // Any object other than a BatchRequest throws ClassCastException in this stub, unlike the
        // real encoder.
        BatchRequest request = (BatchRequest) obj;
        try {
            writer.write(new JSONObject().put("logRequest", new JSONArray(request.logRequests)).toString());
        } catch (JSONException e) {
            throw new EncodingException("Couldn't encode the batch request", e);
        }
        writer.flush();
    }
}
