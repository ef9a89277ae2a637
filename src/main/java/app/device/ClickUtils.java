/*
 * Installs click listeners that drop a repeated tap arriving within a delay of the last accepted
 * one. setDebouncedClickListener does the work and the other setters only pick the delay. The
 * delay and the time of the last accepted tap live in the view's own tags, so each view keeps its
 * own state and a later call replaces the delay. setSuspendClick instead ignores taps while the
 * coroutine started by the previous tap is still active.
 */
package app.device;

import android.view.View;

import java.io.File;

import galdator.hd.camera.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Click listeners that ignore a repeated tap within a delay (600 ms unless given). The delay and
 * the last accepted tap are kept in the view's tags triggerDelayKey and triggerLastTimeKey.
 */
public class ClickUtils {
    private static final long DEFAULT_DELAY = 600L;

    public static void setDebouncedClickListener(View view, long delay, Function1<? super View, ?> action) {
        // Stored on the view so the listener reads the current delay at each click.
        view.setTag(R.id.triggerDelayKey, delay);
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            Object lastTag = v.getTag(R.id.triggerLastTimeKey);
            // With no accepted tap yet the last time is 0, so the first tap always passes.
            long last = lastTag != null ? (Long) lastTag : 0L;
            Object delayTag = v.getTag(R.id.triggerDelayKey);
            // Without a delay tag the wait is -1 and no tap is ever dropped.
            long wait = delayTag != null ? (Long) delayTag : -1L;
            // With a 600 ms delay and a tap accepted at 1000, a tap at 1400 (gap 400) is dropped
            // and one at 1700 (gap 700) runs. The absolute value also lets a tap pass after the
            // clock moves backwards by at least the delay.
            if (Math.abs(now - last) < wait) {
                return;
            }
            // Only accepted taps update the time, so a stream of quick taps keeps measuring from
            // the last one that ran.
            v.setTag(R.id.triggerLastTimeKey, now);
            action.invoke(v);
        });
    }

    private static long delayOf(long delay, int defaults) {
        // Bit 1 of defaults means the caller's delay is replaced by the 600 ms default.
        return (defaults & 1) != 0 ? DEFAULT_DELAY : delay;
    }

    public static void setDebouncedClick(View view, long delay, Function1<? super View, ?> action) {
        setDebouncedClickListener(view, delay, action);
    }

    public static void setDebouncedClick(View view, long delay, Function1<? super View, ?> action, int defaults) {
        setDebouncedClickListener(view, delayOf(delay, defaults), action);
    }

    public static void setClickListener(View view, long delay, Function1<? super View, ?> action, int defaults) {
        setDebouncedClickListener(view, delayOf(delay, defaults), action);
    }

    public static void setOnClick(View view, long delay, Function1<? super View, ?> action, int defaults) {
        setDebouncedClickListener(view, delayOf(delay, defaults), action);
    }

    public static void setOnSafeClick(View view, long delay, Function1<? super View, ?> action, int defaults) {
        setDebouncedClickListener(view, delayOf(delay, defaults), action);
    }

    public static void bindClick$default(View view, long delay, Function1<? super View, ?> action, int defaults) {
        setDebouncedClickListener(view, delayOf(delay, defaults), action);
    }

    public static void bindClickWithDelay(View view, long delay, Function1<? super View, ?> action) {
        setDebouncedClickListener(view, delay, action);
    }

    public static void setThrottledClick(View view, long delay, Function1<? super View, ?> action) {
        setDebouncedClickListener(view, delay, action);
    }

    public static void setOnDebounceClick(View view, long delay, Function1<? super View, ?> action) {
        setDebouncedClickListener(view, delay, action);
    }

    public static void debounceClick(View view, Function1<? super View, ?> action) {
        setDebouncedClickListener(view, DEFAULT_DELAY, action);
    }

    public static void setSafeClickListener(View view, View.OnClickListener listener) {
        ClickUtils2.setSafeClickListener(view, listener);
    }

    public static void setSuspendClick(View view, CoroutineScope scope,
                                       Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        // One-element array so the lambda can replace the job it started.
        Job[] running = new Job[1];
        view.setOnClickListener(v -> {
            // While the last launched job is active, taps are ignored; once it finishes or is
            // cancelled the next tap starts a new one.
            if (running[0] != null && running[0].isActive()) {
                return;
            }
            running[0] = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        });
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
