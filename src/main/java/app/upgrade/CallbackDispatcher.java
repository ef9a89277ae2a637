/*
 * Routes several unrelated callbacks through one class: each instance stores a target object and a
 * kind code, and each interface method casts target to the type it needs. Only the two onResult
 * overloads switch on kind. The other methods assume target already has their one type, so a wrong
 * pairing fails with ClassCastException. The update-result path refreshes stored prompt state and
 * the camera screen's upgrade badge. performRequest POSTs one gzip-compressed JSON batch over HTTP
 * and turns connection and encoding failures into status-only responses instead of throwing.
 */
package app.upgrade;

import android.content.Context;
import android.util.Log;

import app.ads.AdConfig;

import app.callbacks.BaseUpgrade;
import app.callbacks.UpgradeManager;
import app.callbacks.UpgradeSettings;

import app.camera.CameraController;
import app.camera.CameraPresenter;
import app.camera.module.CameraUiHost;
import app.camera.module.PanelApi;
import app.camera.overlay.AspectRatioHelper;
import app.camera.overlay.BatteryCheckTask;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import backend.HttpBackend;

import camera.CameraDevice;

import crash.NativeComponent;
import crash.NativeComponentProxy;

import app.inject.Deferred;
import app.inject.Provider;

import encoding.DataEncoder;
import encoding.EncodingException;

import json.JsonDataEncoder;

import listeners.UpdateResultCallback;

import logging.TransportLog;

import model.BatchRequest;
import model.BatchResponse;
import model.ResponseParser;

import prefs.PreferenceStore;

import session.AppSession;

import app.sync.SynchronizationGuard;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import updates.CameraUpgradeChecker;

import app.upload.Uploader;

import workers.WorkerPools;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import lib.commons.utils.AppContext;
import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;

public final class CallbackDispatcher implements UpdateResultCallback,
        SynchronizationGuard.CriticalSection,
        Deferred.DeferredHandler,
        Continuation,
        AppContext.Callback,
        CameraDevice.StateListener {

    /**
     * Selects the branch in onResult(boolean), where 0 or anything else applies, and in
     * onResult(Object), where 6, 7 or anything else applies. The other interface methods ignore
     * it.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(boolean hasUpdate) {
        switch (kind) {
            case 0:
                UpgradeChecker checker = (UpgradeChecker) target;
                Intrinsics.checkNotNullParameter(checker, "this$0");
                CameraUpgradeChecker cameraChecker = (CameraUpgradeChecker) checker;
                boolean showUpgrade = false;
                if (hasUpdate) {
                    // An update that is already downloaded turns AdConfig.enabled off before it is
                    // handed to startUpdate on the checker's host activity.
                    if (cameraChecker.getManager().isUpdateReady()) {
                        AdConfig.enabled = false;
                        cameraChecker.startUpdate(cameraChecker.getHostActivity());
                    }
                    if (cameraChecker.getManager().isUpdateAvailable()) {
                        Context appContext2 = cameraChecker.context;
                        if (appContext2 != null) {
                            // The availability value from the manager is compared with the int
                            // stored under "pi_lcac". Only a different value triggers the reset
                            // below, so repeated results with the same value keep the user's
                            // reminder and skip counts.
                            int cacheIntervalVal = cameraChecker.getManager().getUpdateAvailability();
                            UpgradeSettings.Companion settingsFactory = UpgradeSettings.Companion;
                            UpgradeSettings settings = settingsFactory.getInstance(appContext2);
                            PreferenceStore.Companion storeFactory = PreferenceStore.Companion;
                            // A changed value resets the stored prompt state.
                            if (cacheIntervalVal != storeFactory.getInstance(settings.context).preferences.getInt("pi_lcac", 0)) {
                                // The new value is stored first, so the next result with the same
                                // value skips this block. Then the remind interval becomes 100000,
                                // the remind and skip counts and last remind time become 0,
                                // "pi_lmdsooat" becomes -2, and ignored is cleared.
                                PreferenceStore.putInt(storeFactory.getInstance(settingsFactory.getInstance(appContext2).context), "pi_lcac", cacheIntervalVal, false, 4);
                                settingsFactory.getInstance(appContext2).setRemindInterval(100000);
                                settingsFactory.getInstance(appContext2).setRemindCount(0);
                                settingsFactory.getInstance(appContext2).setSkipCount(0);
                                settingsFactory.getInstance(appContext2).setLastRemindTime(0);
                                PreferenceStore.putInt(storeFactory.getInstance(settingsFactory.getInstance(appContext2).context), "pi_lmdsooat", -2, false, 4);
                                settingsFactory.getInstance(appContext2).setIgnored(false);
                            }
                        }
                    }
                }
    
                Logger.log(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + hasUpdate);
    
                // UI work is skipped once the activity is finishing or destroyed, so a late result
                // never touches a dead screen. The stored-preference work above has already run
                // either way.
                if (!cameraChecker.activity.isFinishing() && !cameraChecker.activity.isDestroyed()) {
                    BaseUpgrade homeActivityInterstitialAd = cameraChecker;
                    if (homeActivityInterstitialAd != null) {
                        UpgradeManager upgradeManager = homeActivityInterstitialAd.getManager();
                        // Any of the four manager states sets the badge flag. For example, a
                        // download in progress with isUpdateAvailable false still gives
                        // showUpgrade true.
                        if (upgradeManager.isUpdateAvailable()
                                || upgradeManager.isPending()
                                || upgradeManager.isDownloading()
                                || upgradeManager.isUpdateReady()) {
                            showUpgrade = true;
                        }
                        Logger.log(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + showUpgrade);
                        // The flag goes into AppSession first. The panel's visibility comes from
                        // AppSession.shouldShowUpgrade for this activity, not from showUpgrade
                        // directly, and it changes only when a mode panel is present.
                        AppSession.setUpgradeAvailable(showUpgrade);
    
                        CameraActivity homeActivity = cameraChecker.activity;
                        PanelApi panel = homeActivity.moduleManager.currentModePanel;
                        if (panel != null) {
                            boolean visible = AppSession.shouldShowUpgrade(homeActivity);
                            ((CameraUiHost) panel).setUpgradeVisible(visible);
                        }
    
                        // Requested after every result that reaches this point, whether or not an
                        // upgrade is shown.
                        cameraChecker.activity.requestInterstitialAd();
                    }
                }
                return;
            default:
                // A true result restarts the upgrade with the manager's own pendingFlag. A false
                // result does nothing.
                UpgradeManager pendingManager = (UpgradeManager) target;
                if (hasUpdate) {
                    pendingManager.startUpgrade(pendingManager.pendingFlag);
                }
                return;
        }
    }

    @Override
    public void onStateChanged(boolean firstState, boolean secondState) {
        AspectRatioHelper fsMode = (AspectRatioHelper) target;
        String TAG = AspectRatioHelper.TAG;
        Objects.requireNonNull(fsMode);
        String TAG2 = AspectRatioHelper.TAG;
        Logger.log(TAG2, AdConfig.decodeString("", "") + firstState + AdConfig.decodeString("", "") + secondState);
        fsMode.closeSession();
        Logger.log(TAG2, AdConfig.decodeString("", ""));
        fsMode.reopenSession();
    }

    @Override
    public void handle(Provider deferred) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        Objects.requireNonNull(proxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.component.set((NativeComponent) deferred.get());
    }

    @Override
    public Object execute() {
        ((Uploader) target).clientHealthMetricsStore.resetMetrics();
        return null;
    }

    /**
     * Target is the HttpBackend, which supplies the read timeout and encoder, and obj is its
     * Request. Results map as follows: a refused connection or unknown host gives 500, any other
     * write or encoding failure gives 400, 301/302/307 returns the Location URL, any other non-200
     * returns only the code, and 200 returns the parsed nextRequestMillis. Read-side IOExceptions
     * propagate.
     */
    public Object performRequest(Object obj) throws IOException {
        HttpBackend backend = (HttpBackend) target;
        HttpBackend.Request request = (HttpBackend.Request) obj;
        Objects.requireNonNull(backend);
        TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30000 ms, or 30 s. The read timeout comes from the
        // backend instance.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed automatically, so the 301/302/307 branch below can return the
        // new Location to the caller.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = request.apiKey;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Leaving this block closes the gzip stream, which writes the gzip trailer before the
        // response code is read.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
             GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = backend.encoder;
            BatchRequest body = request.body;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
            ((JsonDataEncoder) encoder).encode(body, bufferedWriter);
        } catch (ConnectException | UnknownHostException openError) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", openError);
            return new HttpBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException encodeError) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new HttpBackend.Response(400, null, 0L);
        }

        int responseCode = httpURLConnection.getResponseCode();
        TransportLog.debug("CctTransportBackend", "Status Code: %d", responseCode);
        TransportLog.verbose("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        TransportLog.verbose("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));

        // A 301, 302 or 307 comes back with a URL built from the Location header and a
        // nextRequestMillis of 0.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new HttpBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        if (responseCode != 200) {
            return new HttpBackend.Response(responseCode, null, 0L);
        }
        HttpBackend.Response response;
        try (InputStream inputStream = httpURLConnection.getInputStream()) {
            // The body is decompressed only when the server's Content-Encoding is exactly "gzip".
            // Otherwise the raw stream is parsed.
            InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                BatchResponse batchResponse = (BatchResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream)));
                response = new HttpBackend.Response(responseCode, null, batchResponse.nextRequestMillis);
            } catch (Throwable readError) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable closeError) {
                        readError.addSuppressed(closeError);
                    }
                }
                throw readError;
            }
            // Closing the wrapper also closes the underlying stream. The outer try-with-resources
            // then closes inputStream as well.
            if (gZIPInputStream != null) {
                gZIPInputStream.close();
            }
        }
        return response;
    }

    @Override
    public Object then(Task completedTask) {
        CountDownLatch countDownLatch = (CountDownLatch) target;
        ExecutorService executorService = WorkerPools.COMMON;
        countDownLatch.countDown();
        return null;
    }

    @Override
    public void onResult(Object obj) {
        switch (kind) {
            case 6:
                CameraActivity cameraActivity = (CameraActivity) target;
                CameraPresenter presenter = new CameraPresenter(cameraActivity.moduleManager);
                cameraActivity.activeModuleView = presenter;
                cameraActivity.setPickerEnabled(true);
                return;
            case 7:
                AppContext.Callback callback = (AppContext.Callback) target;
                Boolean bool = (Boolean) obj;
                String TAG = CameraController.TAG;
                if (callback != null) {
                    callback.onResult(bool);
                    return;
                }
                return;
            default:
                BatteryCheckTask task = (BatteryCheckTask) target;
                ToastUtils.show(task.camera.getHostContext().getResources().getString(R.string.video_power_critical));
        }
    }
}
