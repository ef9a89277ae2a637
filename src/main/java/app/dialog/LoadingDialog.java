/*
 * Shows a full-screen, non-cancelable loading dialog with an animation view, then closes itself on
 * a timer. Creating the dialog starts a main-thread countdown of delayMillis. When the countdown
 * fires while the dialog is still showing, the listener is told first and a DismissRunnable is
 * posted one second later. The dialog therefore stays up about delayMillis plus 1000 ms, for
 * example 3000 ms for a delay of 2000.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.LottieView;

import galdator.hd.camera.R;

public class LoadingDialog extends Dialog {

    public LoadingDialogListener listener;

    public int delayMillis = 1000;

    public LoadingDialog(Context context, int delay) {
        super(context, R.style.Ad_FullLoading_Dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Overrides the 1000 ms default; the value is read in onCreate, so it must be set before
        // the dialog is first shown.
        delayMillis = delay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_full_loading_layout);

        LottieView lottieView = findViewById(R.id.ad_full_loading_view);

        if (lottieView != null) {
            lottieView.setLottiePath("ad_full_loading.json");
            lottieView.setVisibility(View.VISIBLE);
            try {
                lottieView.f.setVisibility(View.VISIBLE);
                lottieView.f.setEnabled(true);
                lottieView.f.setProgress(0.0F);
                lottieView.f.f();
            } catch (Exception e) {
                lottieView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips both the callback and the dismiss when the dialog was closed before the
                // delay ran out.
                if (isShowing()) {
                    if (listener != null) {
                        listener.onDelayComplete();
                    }
                    dismissWithDelay();
                }
            }
        }, delayMillis);
    }

    @Override
    public void onStart() {
        try {
            // Gives a transparent background and full-screen size; a failure here is printed and
            // the window keeps its default settings.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public synchronized void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissWithDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(new DismissRunnable(this), 1000);
    }

    public interface LoadingDialogListener {

        void onDelayComplete();
    }

}
