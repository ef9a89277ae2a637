// Name under which the feedback screens open dialogs.PhotoSourceDialog.
package dialog;

import android.app.Activity;

import dialogs.PhotoSourceDialog;

public final class FeedbackDialog extends PhotoSourceDialog {
    public FeedbackDialog(Activity activity, DialogCallback callback) {
        super(activity, callback);
    }
}
