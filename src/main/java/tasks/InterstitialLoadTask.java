/*
 * Runs as a coroutine body. invoke builds a fresh instance through create and runs invokeSuspend,
 * which reads the launch counter from the interstitial store. Below interval, it adds one and
 * reports false to result. At or past interval, the ad loads with listener and result while the
 * activity is alive.
 */
package tasks;

import android.app.Activity;

import adevents.DismissListener;
import app.device.ConfigManager;
import component.BaseComponent;
import function.OneArgFunction;
import function.TwoArgFunction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import session.AppSession;

/** Once enough launches have passed since the interstitial last showed, shows it under the listener; the result hears whether it showed. */
public final class InterstitialLoadTask extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
    public final Activity activity;
    public final int interval;
    public final BaseComponent ad;
    public final DismissListener listener;
    public final OneArgFunction result;

    public InterstitialLoadTask(Activity activity, int interval, BaseComponent ad, DismissListener listener,
                                OneArgFunction result, Continuation<?> continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.interval = interval;
        this.ad = ad;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((InterstitialLoadTask) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new InterstitialLoadTask(activity, interval, ad, listener, result, continuation);
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        ConfigManager prefs = ConfigManager.get(AppSession.PREFS_NAME);
        int launches = prefs.getInt(AppSession.LAST_SHOW_KEY, 0);
        // With interval 3 and a stored 2, this writes 3 and reports false; on the next run 3 is
        // not below 3, so the ad loads. The counter is not reset here.
        if (launches < interval) {
            prefs.putInt(AppSession.LAST_SHOW_KEY, launches + 1, false);
            result.invoke(Boolean.FALSE);
        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
            ad.load(activity, listener, result);
        }
        return Unit.INSTANCE;
    }
}
