/*
 * Ad bottom sheet dialog that reports a Back key press to its listener, cast to
 * StabilizerCallback, before the normal key handling runs.
 */
package dialog;

import android.app.Activity;
import android.view.KeyEvent;

import app.ads.helper.NativeCardAdHelper;
import kotlin.jvm.internal.Intrinsics;
import stabilizer.StabilizerCallback;

public final class KeyCancelDialog extends AdBottomDialog {
    public final NativeCardAdHelper model;
    public final BackPressListener listener;
    public final Activity activity2;

    public KeyCancelDialog(Activity activity, NativeCardAdHelper model, BackPressListener listener) {
        // Passing themeType 2 makes AdBottomDialog use AdBottomDialogStyle, so the theme value 0
        // is ignored.
        super(activity, 0, 2);
        this.activity2 = activity;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A repeat count of 0 limits onCancel to the first key-down of a press, not auto-repeats.
        // The event still reaches super.onKeyDown either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && this.listener != null) {
            ((StabilizerCallback) this.listener).onCancel();
        }

        return super.onKeyDown(keyCode, event);
    }

    public static interface BackPressListener {
    }
}
