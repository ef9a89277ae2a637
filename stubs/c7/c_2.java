// The Tasks API's OnCanceledListener (play-services-tasks) under its shortened name.
package c7;

import com.google.android.gms.tasks.OnCanceledListener;

public interface c_2 extends OnCanceledListener {
    void a();

    @Override
    default void onCanceled() {
        a();
    }
}
