/*
 * Handles the rate button: it reads the picked rating, closes the dialog, and sends five stars to
 * onRated and the store, lower ratings to onFeedback. RateDialog's dialog and starGroup must be
 * set before a click.
 */
package ratedialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import rateconfig.RateConfig;
import ratecallback.RateListener;

/** The rate button: five stars go to the store, fewer ask for feedback. */
public final class RateClickListener implements View.OnClickListener {
    public final RateDialog rateDialog;
    public final RateConfig config;
    public final Context context;
    public final RateListener listener;

    public RateClickListener(RateDialog rateDialog, RateConfig config, Context context, RateListener listener) {
        this.rateDialog = rateDialog;
        this.config = config;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int rating = rateDialog.starGroup.rating;
        // With no star picked, nothing happens and the dialog stays open.
        if (rating <= 0) {
            return;
        }
        rateDialog.dialog.dismiss();
        // Only five counts as good; e.g. 4 goes to onFeedback.
        if (rating >= 5) {
            listener.onRated(rating);
            if (config.openStore) {
                openStore();
            }
        } else {
            listener.onFeedback(rating);
        }
    }

    void openStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // The new-task flag lets a non-Activity context start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
            try {
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
