/*
 * Performs one HTTPS GET. The constructor fixes the URL and query parameters, and the headers map
 * can be filled before execute runs. execute appends the encoded query, sends the request with
 * ten-second timeouts and returns the status code with the body read as UTF-8. The stream and
 * connection are released in finally on every path, including exceptions.
 */
package app.net;

import android.util.Log;

import androidx.appcompat.widget.v;
import androidx.fragment.app.m_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.netresponse.HttpResponse;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers = new HashMap<>();

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * Keys are appended as given, while values are URL-encoded as UTF-8 and null values become
     * empty. For example, {q="a b", n=null} gives "q=a+b&n=", in the map's iteration order. An
     * empty map returns the base URL unchanged.
     */
    public final String buildQuery(String baseUrl, Map<String, String> query) throws UnsupportedEncodingException {
        if (query.isEmpty()) {
            return baseUrl;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = query.entrySet().iterator();
        Map.Entry<String, String> entry = it.next();
        sb.append(entry.getKey());
        sb.append("=");
        sb.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
        while (it.hasNext()) {
            Map.Entry<String, String> nextEntry = it.next();
            sb.append("&");
            sb.append(nextEntry.getKey());
            sb.append("=");
            sb.append(nextEntry.getValue() == null ? "" : URLEncoder.encode(nextEntry.getValue(), "UTF-8"));
        }
        String queryString = sb.toString();
        if (queryString.isEmpty()) {
            return baseUrl;
        }
        // The join depends on the base URL. With no "?", the query follows a "?" separator. A base
        // that already has "?" and ends with "&" gets the query directly. Otherwise a "&"
        // separator is passed before the query.
        if (!baseUrl.contains("?")) {
            return m_2.e(baseUrl, "?", queryString);
        } else if (baseUrl.endsWith("&")) {
            return v.f(baseUrl, queryString);
        } else {
            return v.f(baseUrl, v.f("&", queryString));
        }
    }

    public HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        String responseBody = null;
        try {
            String requestUrl = buildQuery(this.url, this.params);
            String logMessage = "GET Request URL: " + requestUrl;
            // The full URL, parameters included, is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", logMessage, null);
            }
            // The cast requires an https URL; a connection for any other scheme fails the cast.
            httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // For error statuses, HttpURLConnection's getInputStream throws an IOException, so
            // those responses propagate as exceptions instead of returning an HttpResponse.
            inputStream = httpsURLConnection.getInputStream();
            if (inputStream != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    sb.append(buffer, 0, read);
                }
                responseBody = sb.toString();
            }
            return new HttpResponse(responseCode, responseBody);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }
}
