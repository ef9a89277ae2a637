// Stand-in for the data transport's batched log request (not served): the log requests sent in one POST.
package model;

import java.util.List;
import java.util.Map;

public final class BatchRequest {
    public final List<Map<String, Object>> logRequests;

    public BatchRequest(List<Map<String, Object>> logRequests) {
        this.logRequests = logRequests;
    }
}
