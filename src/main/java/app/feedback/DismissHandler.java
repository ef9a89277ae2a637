/*
 * Handles dialog dismissal in one of two ways, picked by kind. Kind 0 unregisters the keyboard
 * layout listener that FeedbackDialog stored on the activity's content view. Any other kind
 * finishes the owning EntranceCrashHandleActivity.
 */
package app.feedback;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.splash.EntranceCrashHandleActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DismissHandler(Object initializer, int kind) {
        this.kind = kind;

        this.owner = initializer;
    }

    @Override
    public final void onDismiss(DialogInterface offCall) {
        switch (this.kind) {
            case 0: {
                FeedbackDialog dialog = (FeedbackDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Activity activity = dialog.activity;
                // The activity, its window and its content view must all exist before the tagged
                // listener can be reached; if any is missing, nothing is removed.
                if ((activity != null ? activity.getWindow() : null) != null) {
                    View content = dialog.activity.getWindow().findViewById(android.R.id.content);
                    if (content != null) {
                        // Tag -8 holds the keyboard layout listener registered by FeedbackDialog
                        Object tag = content.getTag(-8);
                        // The instanceof check also covers a missing tag, so dismissing a second
                        // time removes nothing.
                        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                            content.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
                            // Clearing the tag drops the stored reference, so the listener is
                            // removed only once and is not kept alive through the view.
                            content.setTag(-8, null);
                        }
                    }
                }
                return;
            }
            default: {
                Activity activity = (EntranceCrashHandleActivity) this.owner;
                int code = EntranceCrashHandleActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Dismissing this dialog therefore also closes the screen behind it.
                activity.finish();
                return;
            }
        }
    }

}
