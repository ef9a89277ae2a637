/*
 * Touch listener for the feedback text field, which sits inside a scroll view. It keeps the parent
 * from taking over the gesture and changes the field's focusability around drags: the field can't
 * take focus during a move, and focus and parent interception are restored on release. It returns
 * false, so the field's own touch handling still runs.
 */
package app.feedback;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class EditTouchListener implements View.OnTouchListener {
    public final FeedbackDialog dialog;

    public EditTouchListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FeedbackDialog owner = this.dialog;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                // Requested on every event, so the parent scroll view does not take over scrolling
                // that starts inside the field.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        // Masking with 255 (ACTION_MASK) keeps only the action code and drops the pointer index
        // bits; 2 is ACTION_MOVE and 1 is ACTION_UP.
        Integer action = event != null ? event.getAction() & 255 : null;
        if (action != null && action == 2) {
            EditText editText = this.dialog.editText;
            if (editText != null) {
                // While the finger moves, the field cannot take focus, so a drag does not focus
                // it.
                editText.setFocusable(false);
            }
        } else if (action != null && action == 1) {
            EditText editText = this.dialog.editText;
            if (editText != null) {
                editText.setFocusable(true);
            }

            editText = this.dialog.editText;
            if (editText != null) {
                // setFocusable(false) also cleared focusable-in-touch-mode, so that flag is
                // restored separately; without it, a tap would not focus the field.
                editText.setFocusableInTouchMode(true);
            }

            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return false;
    }

}
