// Stand-in for the ad SDK's LoadAdError: a is the error code, b the message.
package o5;

public class m_2 {
    public final int a;
    public final String b;

    public m_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
