// Stand-in for Play Core's AppUpdateManagerFactory holder (shortened name h8.d_2): the process-wide
// update manager component.
package h8;

public final class d_2 {
    public static q_2 f_3;

    private d_2() {
    }
}
