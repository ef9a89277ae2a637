package app.feedback;

import android.view.View;
import android.widget.ScrollView;

import app.device.ScreenUtils;

/** When the soft keyboard comes or goes, the collect sheet scrolls to its text field at the bottom. */
public final class KeyboardScrollCallback implements ScreenUtils.Listener {
    public final FeedbackDialog dialog;

    public KeyboardScrollCallback(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSoftInputChanged(int height) {
        ScrollView scrollView = dialog.scrollView;
        if (scrollView != null) {
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }
}
