// Stand-in for the ad SDK's OnPaidEventListener (a = onPaidEvent).
package o5;

public interface q_2 {
    void a(h_2 adValue);
}
