/*
 * Builds the star rating dialog: it inflates five star views and wires them to a StarGroup that
 * sets the rating. The rate button stays disabled until a star is picked, and then the dialog is
 * shown. create returns the dialog but sets neither dialog nor starGroup, which RateClickListener
 * and RateCancelListener read, so the caller must set them.
 */
package ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.StarCheckView;

import rateconfig.RateConfig;
import ratecallback.RateListener;
import ratestars.StarGroup;

import galdator.hd.camera.R;

/** The star rating dialog: five stars and a rate button. */
public final class RateDialog {
    public Dialog dialog;
    public StarGroup starGroup;
    public StarCheckView star1;
    public StarCheckView star2;
    public StarCheckView star3;
    public StarCheckView star4;
    public StarCheckView star5;
    public Button rateButton;

    /** Not shown over a closing screen, nor when the store cannot be reached. */
    public boolean shouldSkip(Context context, boolean available) {
        // A finishing or destroyed Activity is skipped; other contexts depend only on available.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return true;
        }
        return !available;
    }

    public Dialog create(Context context, RateConfig config, StarGroup group, RateListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.rate_dialog_stars, null);
        star1 = view.findViewById(R.id.rate_dialog_star_1);
        star2 = view.findViewById(R.id.rate_dialog_star_2);
        star3 = view.findViewById(R.id.rate_dialog_star_3);
        star4 = view.findViewById(R.id.rate_dialog_star_4);
        star5 = view.findViewById(R.id.rate_dialog_star_5);
        rateButton = view.findViewById(R.id.btn_rate);
        // Stays disabled until a star is picked, in step with RateClickListener ignoring a zero
        // rating.
        rateButton.setEnabled(false);
        View.OnClickListener onStar = v -> {
            // The group must hold these same views; an unknown view leaves the rating unchanged.
            group.select((StarCheckView) v);
            rateButton.setEnabled(group.rating > 0);
        };
        for (StarCheckView star : new StarCheckView[]{star1, star2, star3, star4, star5}) {
            star.setOnClickListener(onStar);
        }
        AppCompatDialog created = new AppCompatDialog(context);
        created.setContentView(view);
        created.setCanceledOnTouchOutside(config.cancelOnTouchOutside);
        // Shown here, and onShow is called only after show.
        created.show();
        listener.onShow();
        return created;
    }
}
