// Stand-in for the Play Core context wrapper (shortened name k1.q_2) that the update manager
// component is built from.
package k1;

import android.content.Context;

public final class q_2 {
    public final Context a;

    public q_2(Context context) {
        this.a = context;
    }
}
