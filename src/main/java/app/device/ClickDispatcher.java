/*
 * Runs one of two click behaviours, chosen by the type given at construction; target and arg hold
 * the objects that case needs. Type 0 runs a function on a view only when the time since that
 * view's last accepted click, kept in a view tag, is at least the delay kept in another view tag.
 * Any other type looks up the value matching the timer popup's number picker, saves it to
 * preferences, reports it as an event and dismisses the popup.
 */
package app.device;

import android.view.View;

import app.ads.AdConfig;
import app.popup.TimerPopup;
import app.tracker.EventReporter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.R;
import galdator.hd.camera.widget.NumberPickerView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object arg;

    public ClickDispatcher(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void onClick(View dummy) {
        int i = this.type;
        if (i == 0) {
            View view = (View) this.target;
            Function1 action = (Function1) this.arg;
            Intrinsics.checkNotNullParameter(view, AdConfig.decodeString("", ""));
            Intrinsics.checkNotNullParameter(action, AdConfig.decodeString("", ""));
            long delay;
            boolean hasDebounce = true;
            long now = System.currentTimeMillis();
            long last;
            if (view.getTag(R.id.triggerLastTimeKey) != null) {
                Object tag = view.getTag(R.id.triggerLastTimeKey);
                Intrinsics.checkNotNull(tag, AdConfig.decodeString("", ""));
                last = (Long) tag;
            } else {
                last = 0;
            }
            if (view.getTag(R.id.triggerDelayKey) != null) {
                Object tag = view.getTag(R.id.triggerDelayKey);
                Intrinsics.checkNotNull(tag, AdConfig.decodeString("", ""));
                delay = (Long) tag;
            } else {
                delay = -1;
            }
            // Example: with last 1000, delay 600 and now 1400, the gap 400 is below 600, so the
            // click is dropped and the stored time stays 1000. At now 1700 the gap is 700, so 1700
            // is stored and the action runs. With no delay tag the delay is -1, and no absolute
            // value is below -1, so every click runs.
            if (Math.abs(now - last) < delay) {
                hasDebounce = false;
            } else {
                view.setTag(R.id.triggerLastTimeKey, Long.valueOf(now));
            }
            if (hasDebounce) {
                action.invoke(view);
            }
        } else {
            TimerPopup this$0 = (TimerPopup) this.target;
            NumberPickerView picker = (NumberPickerView) this.arg;
            String result = this$0.values[this$0.indexOf(this$0.entries, picker.getContentByCurrValue())];
            ConfigManager instance = ConfigManager.getInstance();
            String key = AdConfig.decodeString("", "");
            instance.preferences.edit().putString(key, result).apply();
            Intrinsics.checkNotNullParameter(result, AdConfig.decodeString("", ""));
            EventReporter.INSTANCE.reportEvent(AdConfig.moduleName, AdConfig.moduleName + AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + result);
            this$0.popupWindow.dismiss();
        }
    }
}
