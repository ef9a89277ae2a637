/*
 * Builds and shows one toast. It first hands cancellation of the previous toast to the UI thread,
 * then picks a toast implementation and records it weakly in ToastUtils.weakToast so that
 * ToastCancelTask can reach it later. Next it fills in either the caller's view or the default
 * message view, styled from the ToastUtils settings, and finally shows the toast for the given
 * duration.
 */
package app.device;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.ads.AdConfig;
import androidx.core.app.NotificationManagerCompat;
import lib.commons.utils.AppContext;
import lib.commons.utils.ThreadUtils;
import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public final class ToastShowTask implements Runnable {
    public final ToastUtils toast;
    public final View view;
    public final CharSequence text;
    public final int duration;

    public ToastShowTask(ToastUtils toast, View view, CharSequence text, int duration) {
        this.toast = toast;
        this.view = view;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public final void run() {
        ToastUtils toast = this.toast;
        View view = this.view;
        CharSequence text = this.text;
        int duration = this.duration;
        ThreadUtils.runOnUiThread(ToastCancelTask.INSTANCE);
        ToastUtils.BaseToast toastWithCallback;
        // The system toast is only used while notifications are enabled
        if (!toast.notUseSystemToast && NotificationManagerCompat.from(AppContext.getApp()).areNotificationsEnabled()) {
            toastWithCallback = new ToastUtils.SystemToast(toast);
        } else if (Build.VERSION.SDK_INT < 25) {
            toastWithCallback = new ToastUtils.WindowManagerToast(toast, 2005);
        } else {
            toastWithCallback = new ToastUtils.ActivityToast(toast);
        }
        ToastUtils.weakToast = new WeakReference<>(toastWithCallback);
        if (view != null) {
            // A caller-supplied view becomes the toast's view as it is. Only the rounded
            // background may be applied to it, and none of the text settings below.
            if (toast.isRoundRectBg) {
                view.setBackgroundResource(R.drawable.utils_toast_bg);
            }
            toastWithCallback.toastView = view;
            toastWithCallback.toast.setView(view);
        } else {
            toastWithCallback.toastView = toastWithCallback.toast.getView();
            // The default view is kept only if it contains an android.R.id.message TextView,
            // because the text and styling below look that view up. Otherwise the library layout
            // is inflated.
            if (toastWithCallback.toastView == null || toastWithCallback.toastView.findViewById(android.R.id.message) == null) {
                toastWithCallback.setToastView(((LayoutInflater) AppContext.getApp().getSystemService(AdConfig.decodeString("", ""))).inflate(R.layout.utils_toast_view, null));
            }
            ImageView leftIconView = (ImageView) toastWithCallback.toastView.findViewById(R.id.utvLeftIconView);
            int iconRes = toastWithCallback.utils.iconRes;
            // Each style setting uses -1 to mean unset, so only configured values override the
            // view's own.
            if (iconRes != -1) {
                leftIconView.setImageResource(iconRes);
                leftIconView.setVisibility(View.VISIBLE);
            }
            TextView textView = toastWithCallback.toastView.findViewById(android.R.id.message);
            textView.setText(text);
            int textAppearance = toastWithCallback.utils.textAppearance;
            if (textAppearance != -1) {
                textView.setTextAppearance(textAppearance);
            }
            int textAlignment = toastWithCallback.utils.textAlignment;
            if (textAlignment != -1) {
                textView.setTextAlignment(textAlignment);
            }
            Objects.requireNonNull(toastWithCallback.utils);
            int textSize = toastWithCallback.utils.textSize;
            if (textSize != -1) {
                textView.setTextSize(textSize);
            }
            int paddingLeft = toastWithCallback.utils.paddingLeft;
            // Padding is applied only when both left and right are set, and top and bottom keep
            // the view's current values.
            if (!(paddingLeft == -1 || toastWithCallback.utils.paddingRight == -1)) {
                textView.setPadding(paddingLeft, textView.getPaddingTop(), toastWithCallback.utils.paddingRight, textView.getPaddingBottom());
            }
            Objects.requireNonNull(toastWithCallback.utils);
            Objects.requireNonNull(toastWithCallback.utils);
            // In a right-to-left layout, the styled view is replaced by the result of
            // getToastViewSnapshot(-1), which becomes the toast's view.
            if (AppContext.getApp().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                toastWithCallback.toastView = toastWithCallback.getToastViewSnapshot(-1);
                toastWithCallback.toast.setView(toastWithCallback.toastView);
            }
        }
        toastWithCallback.show(duration);
    }
}
