package app.device;

import android.view.View;
import android.widget.TextView;

/** A short on-screen hint with a setting's value (e.g. while a slider moves); hides itself after a second. */
public class ValueHint implements Runnable {
    public final TextView view;

    public ValueHint(TextView view) {
        this.view = view;
    }

    public void show(String label, int value, boolean keep) {
        view.removeCallbacks(this);
        view.setText(label.isEmpty() ? String.valueOf(value) : label + " " + value);
        view.setVisibility(View.VISIBLE);
        if (!keep) {
            view.postDelayed(this, 1000);
        }
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
    }
}
