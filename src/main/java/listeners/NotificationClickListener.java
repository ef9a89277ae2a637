package listeners;

import android.view.View;

import app.feedback.FeedbackDialog;

/** One click listener class for several owners; kind says which owner and which button. */
public final class NotificationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NotificationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((FeedbackDialog) owner).dismiss();
                break;
            default:
                break;
        }
    }
}
