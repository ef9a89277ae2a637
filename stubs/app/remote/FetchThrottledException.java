// Stand-in for Firebase Remote Config's fetch-throttled exception (not served).
package app.remote;

public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
