// Stand-in for the data transport's log response (not served): how long to wait before the next request.
package model;

public final class BatchResponse {
    public final long nextRequestMillis;

    public BatchResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }
}
