// Stand-in for the ad SDK's AdValue: the revenue of one paid event, in micros of currencyCode.
package o5;

public class h_2 {
    public final int precisionType;
    public final String currencyCode;
    public final long valueMicros;

    public h_2(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }
}
