// Stand-in for the data transport's HTTP backend (not served): its settings, and one POST's request and reply.
package backend;

import encoding.DataEncoder;
import model.BatchRequest;

import java.net.URL;

/**
 * Keeps only its settings, unlike the runtime's backend, which also encodes and sends each POST.
 */
public final class HttpBackend {
    public final DataEncoder encoder;
    public final int readTimeout;

    public HttpBackend(DataEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final BatchRequest body;
        public final String apiKey;

        public Request(URL url, BatchRequest body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
