/*
 * Bundles five unrelated callbacks into one class, and each interface method casts the two
 * constructor arguments to the types it needs, so an instance only works for the callback its
 * arguments were built for. The methods pause a timed session and show a toast, forward an
 * ad-shown notification and release the ad, record dropped log events for invalid payloads, report
 * a failed update check, and store the Remote Config fetch outcome in metadata once a fetch task
 * completes. No state is shared between the methods beyond the owner and listener fields.
 */
package app.callbacks;

import app.ads.AdConfig;
import app.ads.helper.FullScreenAdHelper;
import app.ads2.StatefulAdTracker;
import logging.Logger;
import app.camera.overlay.AspectRatioHelper;
import app.metrics.LogEventDropped;
import app.remote.FetchThrottledException;
import app.sync.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import app.upload.Uploader;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lib.commons.utils.AppContext;
import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public final class FetchStatusHandler implements OnFailureListener, SynchronizationGuard.CriticalSection, Continuation,
        StatefulAdTracker.ShowCallback, AppContext.Callback {
    /**
     * The object whose fields the callback reads or changes; it is cast to a different type in
     * each method (AspectRatioHelper, FullScreenAdHelper, Uploader, UpgradeManager or
     * ConfigFetchHandler), so a wrong pairing fails with ClassCastException.
     */
    public final Object owner;
    /**
     * Second argument whose role depends on the method: a downstream callback, a map of dropped
     * counts, or the fetch Date.
     */
    public final Object listener;

    public FetchStatusHandler(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        AspectRatioHelper this$0 = (AspectRatioHelper) owner;
        AppContext.Callback callback = (AppContext.Callback) listener;
        Boolean bool = (Boolean) result;
        this$0.paused = true;
        // Elapsed time is measured from the last resume, so this is correct only if a resume set
        // lastResumeTime first; for example lastResumeTime 10_000 and now 13_500 gives an offset
        // of 3_500 ms, which is added to activeDuration.
        long offset = System.currentTimeMillis() - this$0.lastResumeTime;
        this$0.activeDuration += offset;
        String logTag = AspectRatioHelper.TAG;
        Logger.log(logTag, AdConfig.decodeString("", "") + offset);
        Logger.log(logTag, AdConfig.decodeString("", "") + this$0.activeDuration);
        ToastUtils.show(this$0.getContext(), R.string.fb_paused);
        // The callback is optional and receives the same Boolean unchanged.
        if (callback != null) {
            callback.onResult(bool);
        }
    }

    @Override
    public void notifyAdShown(boolean shown) {
        FullScreenAdHelper this$0 = (FullScreenAdHelper) owner;
        FullScreenAdHelper.FullScreenAdCallback callback = (FullScreenAdHelper.FullScreenAdCallback) listener;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Logger.log("FullScreenAdHelper", "Ad has shown: " + shown);
        // The caller hears the outcome before the helper's own state changes.
        if (callback != null) {
            callback.onResult(shown);
        }
        this$0.showing = true;
        // The ad reference is dropped only when no load is in progress, so a load that is still
        // running keeps its ad object.
        if (!this$0.loading) {
            this$0.ad = null;
        }
    }

    @Override
    public Object execute() {
        Uploader this$0 = (Uploader) owner;
        Map map = (Map) listener;
        Objects.requireNonNull(this$0);
        // Each entry maps a String key to an Integer count and produces one dropped-event record
        // with reason INVALID_PAYLOD; an empty map records nothing.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this$0.clientHealthMetricsStore.recordLogEventDropped(
                    ((Integer) entry.getValue()).intValue(),
                    LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey());
        }
        return null;
    }

    @Override
    public void onFailure(Exception exception) {
        UpgradeManager this$0 = (UpgradeManager) owner;
        UpgradeManager.UpdateInfoCallback callback = (UpgradeManager.UpdateInfoCallback) listener;
        this$0.log("check update fail");
        // Passing null tells the caller that no update info is available; the callback is
        // dereferenced without a check, so it must not be null.
        callback.onUpdateInfo(null);
    }

    @Override
    public Object then(Task updateTask) {
        ConfigFetchHandler fetcher = (ConfigFetchHandler) owner;
        Date timestamp = (Date) listener;
        int[] backoffMinutes = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        Objects.requireNonNull(fetcher);
        // Status -1 and the fetch time are stored on success; a throttled failure stores 2 and any
        // other failure stores 1. A failed task whose exception is null leaves the metadata
        // untouched.
        if (updateTask.isSuccessful()) {
            ConfigMetadataClient cache = fetcher.frcMetadata;
            // Every write takes frcInfoLock so that it cannot interleave with other access to the
            // same metadata preferences.
            synchronized (cache.frcInfoLock) {
                cache.frcMetadata.edit()
                        .putInt("last_fetch_status", -1)
                        .putLong("last_fetch_time_in_millis", timestamp.getTime())
                        .apply();
            }
        } else {
            Exception ex = updateTask.getException();
            if (ex != null) {
                if (ex instanceof FetchThrottledException) {
                    ConfigMetadataClient cache = fetcher.frcMetadata;
                    synchronized (cache.frcInfoLock) {
                        cache.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient cache = fetcher.frcMetadata;
                    synchronized (cache.frcInfoLock) {
                        cache.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The original task is returned, so later steps in the chain see the fetch's own result or
        // failure.
        return updateTask;
    }
}
