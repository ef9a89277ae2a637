// Stand-in for the ad SDK's AdInspectorError, given when the ad inspector closes; null when it
// closed without error.
package o5;

public class c_2 {
    public final int code;
    public final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
