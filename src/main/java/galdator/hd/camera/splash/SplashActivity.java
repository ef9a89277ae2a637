/*
 * Runs the launch screen: onCreate falls back to EntranceCrashHandleActivity when Decoder.loaded
 * is false or setup throws, and otherwise branches on the first-user result. First-time users get
 * the consent preload, session and update start, a welcome ad request and the inflated welcome
 * layer; continueLaunch later shows the welcome ad and calls finishProgress, which leads to
 * runPendingAction. Returning users go straight to navigateToCamera. Navigation stored in
 * pendingAction is gated by the resumed flag and, on devices matched by isDelayedDevice, also by
 * window focus and elapsed time. onResume, onWindowFocusChanged and scheduleNavigation coordinate
 * this through the shared fields.
 */
package galdator.hd.camera.splash;

import kotlin.coroutines.CoroutineContext;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.feedback.ActionRunnable;
import adcallback.AdLoadCallback;
import app.ads3.NewUserFullAd;
import ui.dialog.BaseActivity;
import app.callbacks.ActionCallback;
import app.callbacks.UpgradeManager;
import app.ads.AdConfig;
import consent.ConsentManager;
import consent.ConsentUpdateFailureListener;
import consent.ConsentUpdateSuccessListener;
import app.device.ActivityHelper;
import app.device.ClickUtils2;
import app.device.DispatchTask;
import app.debug.ButtonClickListener;
import app.promo.PromoFormCallback;
import app.promo.PromoterHelper;
import app.tracker.EventReporter;
import app.upgrade.AppUpgrade;
import com.google.android.gms.internal.consent_sdk.zzc;

import log.Logger;

import coroutines.CoroutineUtils;

import java.util.Locale;
import java.util.Objects;

import feedback.FeedbackConstants;

import lib.commons.utils.HandlerUtils;

import ltd.sd.decode.Decoder;

import kotlinx.coroutines.CoroutineScope;

import tasks.PostRunnable;

import session.AppSession;

import galdator.hd.camera.R;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraAppImpl;

/**
 * App startup screen.
 *
 * <p>启动页（Splash）负责：
 * <ul>
 *   <li>首次启动：展示 Welcome 欢迎层并加载新用户欢迎广告</li>
 *   <li>SDK 初始化：GDPR 同意、会话管理、更新检查</li>
 *   <li>非首次启动：直接进入相机</li>
 *   <li>Android 11–12L（API 30–32）的部分厂商设备：获得窗口焦点后延迟再执行跳转</li>
 * </ul>
 */
public class SplashActivity extends BaseActivity implements CoroutineScope {

    /** 日志标签。 */
    public static final String logTag = AdConfig.decodeString("", "");

    // ── 视图 ──────────────────────────────────────────────────────────────

    /** Welcome 欢迎层容器（首次启动时显示）。 */
    public View welcomeView;

    /** 页面级协程作用域。 */
    public final CoroutineScope scope = CoroutineUtils.mainScope();

    /** 进度条。 */
    public ProgressBar progressBar;
    /** 状态文字。 */
    public TextView statusText;
    /** 计时器，onDestroy 时取消。 */
    public CountDownTimer countDownTimer;
    /** 进度是否处于 pending 状态（为 false 时 finishProgress 不执行）。 */
    public boolean progressPending = false;

    // ── 广告 ──────────────────────────────────────────────────────────────

    /** 是否为首次启动（决定是否展示 Welcome 层 + 广告）。 */
    public boolean adEnabled = true;

    public boolean startClicked = false;

    // ── 延迟设备 ──────────────────────────────────────────────────────────

    /** 窗口是否拥有焦点（仅在延迟设备上记录）。 */
    public boolean windowFocused = false;

    /** 获得焦点的时间戳，用于计算延迟跳转的剩余时间。 */
    public long focusGainedTime = 0;

    /** 待执行的跳转任务。 */
    public Runnable pendingAction = null;

    /** Activity 是否处于 resumed 状态（onPause 后不执行跳转）。 */
    public boolean resumed = true;

    /**
     * Delegates to scope, so coroutines started with this activity as their CoroutineScope share
     * that scope's context.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    // ── 生命周期 ──────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any Exception thrown during setup, including one from the SDK or consent helpers below,
        // ends in the crash-handling activity instead of a half-built splash.
        try {
            PromoterHelper.init(SplashActivity.this);
            // The theme is set before super.onCreate and setContentView, so the layout inflates
            // with it.
            setTheme(R.style.Theme_Camera_Main);
            super.onCreate(savedInstanceState);
            ActivityHelper.initActivity(this);
            setContentView(R.layout.activity_splash);

            // Returning here stops consent, session, ad and navigation work from starting at all.
            if (!Decoder.loaded) {
                startActivity(new Intent(SplashActivity.this, EntranceCrashHandleActivity.class));
                finish();
                return;
            }

            // 判断是否首次启动（用于决定是否展示 Welcome + 广告）
            adEnabled = ((CameraAppImpl) getApplication()).isFirstUser(true);

            // navigateToCamera reports the same pass_rate event with an extra "_"-joined part, so
            // the two events share a prefix.
            EventReporter.INSTANCE.reportEvent(
                    "pass_rate",
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "") + (adEnabled ? AdConfig.decodeString("", "") : AdConfig.decodeString("", "")));

            if (adEnabled) {
                // 首次启动：标记用户状态 → 预加载 GDPR → 初始化 SDK → 加载广告 → 展示 Welcome
                ((CameraAppImpl) getApplication()).setFirstUser(false);
                preloadConsent();
                initSdks();
                loadAd3();
                // The first-launch branch ends without navigating; the camera opens only after
                // finishProgress reaches runPendingAction.
                showWelcome();
            } else {
                // 非首次：预加载 GDPR → 初始化 SDK → 迁移版本号 → 跳转
                preloadConsent();
                initSdks();
                ((CameraAppImpl) getApplication()).migrateFirstUserVersion();
                // Returning users skip pendingAction, so neither the resumed flag nor window focus
                // delays this jump.
                navigateToCamera();
            }
        } catch (Exception e) {
            // The crash screen replaces the splash; finish() keeps the user from returning to a
            // half-initialised splash.
            startActivity(new Intent(SplashActivity.this, EntranceCrashHandleActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set before the branch, so a navigation that arrived while paused can now
        // proceed. Delayed devices only retry scheduling, which still waits for focus. Other
        // devices run the stored action once and clear it.
        resumed = true;
        if (isDelayedDevice()) {
            scheduleNavigation();
        } else if (resumed && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void onPause() {
        // Clearing focus state makes scheduleNavigation refuse until the activity is resumed and
        // focus is regained. The focus wait then restarts from the new focus time.
        resumed = false;
        windowFocused = false;
        focusGainedTime = 0;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A failing cancel is logged rather than thrown, so super.onDestroy always runs.
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception e) {
            Logger.error(logTag, AdConfig.decodeString("", ""), e, true);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is tracked only on delayed devices. That is enough, because scheduleNavigation is
        // only called when isDelayedDevice is true.
        if (isDelayedDevice()) {
            if (hasFocus) {
                windowFocused = true;
                // The timestamp is taken before scheduling, so the first focus gives the full
                // delay; for example, 1000 ms remain when 0 ms have passed.
                focusGainedTime = System.currentTimeMillis();
                scheduleNavigation();
            } else {
                windowFocused = false;
                focusGainedTime = 0;
            }
        }
    }

    // ── 页面跳转 ──────────────────────────────────────────────────────────

    /**
     * 跳转到相机主界面（CameraActivity）。
     *
     * <p>进入相机前移除所有 Handler 消息（取消延迟跳转），然后上报
     * pass_rate 事件，启动 CameraActivity，并调用 finish()。
     *
     * <p>若 Activity 已结束或销毁，则跳过。
     */
    public final void navigateToCamera() {
        if (!isFinishing() && !isDestroyed()) {
            // Removing every pending callback on the shared handler also drops a posted delayed
            // navigation, so CameraActivity is not started a second time.
            HandlerUtils.handler.removeCallbacksAndMessages(null);
            EventReporter.INSTANCE.reportEvent(
                    "pass_rate",
                    AdConfig.decodeString("", ""),
                    AdConfig.decodeString("", "") + (adEnabled ? AdConfig.decodeString("", "") : AdConfig.decodeString("", ""))
                            + "_" + AdConfig.decodeString("", ""));
            Logger.debug(logTag, AdConfig.decodeString("", ""));
            startActivity(new Intent(SplashActivity.this, CameraActivity.class));
            finish();
        } else {
            Logger.debug(logTag, AdConfig.decodeString("", ""));
        }
    }

    // ── 广告加载 ──────────────────────────────────────────────────────────

    /**
     * 加载新用户欢迎全屏广告（NewUserFullAd）。
     *
     * <p>仅当 {@link FeedbackConstants#isWelcomeAdEnabled} 返回 true 时加载。
     */
    public final void loadAd3() {
        NewUserFullAd newUserFullAd = NewUserFullAd.Companion.getInstance();
        AdLoadCallback adLoadCallback = new AdLoadCallback(this, 7);

        Logger.debug(newUserFullAd.tag, "");
        // The welcome ad is requested only when this check passes; otherwise nothing is loaded
        // here.
        if (FeedbackConstants.isWelcomeAdEnabled(this)) {
            Logger.debug(newUserFullAd.tag, "loadAd(): Welcome");
            newUserFullAd.loadAd(this, adLoadCallback);
        } else {
            Logger.debug(newUserFullAd.tag, "Not load ad!");
        }
    }

    /** After the start button (and its countdown): shows the welcome ad if one is ready, then finishes the progress. */
    public final void continueLaunch() {
        // The countdown is cancelled and nulled, so onDestroy finds nothing left to cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // progressPending acts as a one-shot latch. A second call before finishProgress runs
        // returns here, so the ad is not shown twice.
        if (progressPending) {
            return;
        }
        progressPending = true;
        // finishProgress runs from the callback whether or not the ad was shown, because the shown
        // flag is ignored.
        NewUserFullAd.Companion.getInstance().showWelcomeAd(this, shown -> finishProgress());
    }

    // ── 跳转调度 ──────────────────────────────────────────────────────────

    /**
     * 设置待执行的跳转操作，根据设备类型立即/延迟执行。
     *
     * <p>跳转策略：
     * <ul>
     *   <li>延迟设备：走 {@link #scheduleNavigation()}</li>
     *   <li>其他设备 + resumed：直接执行</li>
     *   <li>resumed=false（已 onPause）：不执行，等待 onResume 重新触发</li>
     * </ul>
     */
    public final void runPendingAction() {
        // Each call stores a fresh DispatchTask. Off delayed devices it runs at once when resumed
        // and is then cleared; while paused it stays stored for onResume.
        pendingAction = new DispatchTask(this, 4);
        if (isDelayedDevice()) {
            scheduleNavigation();
        } else if (resumed && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    /**
     * Posts the pending navigation once the activity is resumed and focused,
     * waiting until 2.5 s (one manufacturer) or 1 s have passed since focus was gained.
     */
    public final void scheduleNavigation() {
        // All three conditions must hold. Whichever is missing is supplied later, when onResume or
        // onWindowFocusChanged calls this method again.
        if (!resumed || pendingAction == null || !windowFocused) {
            return;
        }

        // Math.abs keeps the gap positive if the wall clock moves backwards after focus was
        // gained.
        long timeSinceFocusGained =
                Math.abs(System.currentTimeMillis() - focusGainedTime);
        // The manufacturer name is lower-cased with Locale.US, so the match does not depend on the
        // device locale.
        long delayMs =
                AdConfig.decodeString("", "").equals(Build.MANUFACTURER
                        .toLowerCase(
                            Locale.US)) ? 2500L
                : 1000L;
        // Example: with a 1000 ms delay and focus gained 300 ms ago, 700 ms remain; after 1200 ms
        // the result is 0 and the action posts at once.
        long remainingDelay = timeSinceFocusGained < delayMs
                ? delayMs - timeSinceFocusGained
                : 0L;
        // Clearing the queue first means repeated calls, such as one from resume and one from
        // focus, leave a single posted navigation.
        HandlerUtils.handler.removeCallbacksAndMessages(null);
        HandlerUtils.handler.postDelayed(new ActionRunnable(this, 3),
                remainingDelay);
    }

    // ── Welcome 欢迎层 ────────────────────────────────────────────────────

    /**
     * 展示首次启动的 Welcome 欢迎层，并上报 permissions 事件。
     */
    public final void showWelcome() {
        EventReporter.reportEventWithDefaults(
                EventReporter.INSTANCE, "permissions",
                AdConfig.decodeString("", ""), null, 4);
        // A ViewStub can be inflated only once, after which it leaves the hierarchy. A second call
        // would therefore find no stub here.
        welcomeView = ((ViewStub) findViewById(R.id.stub_welcome)).inflate();
        ((TextView) findViewById(R.id.tv_welcome_title))
                .setText(getString(R.string.welcome_to_x,
                        getString(R.string.xpro_camera)));
        ClickUtils2.setSafeClickListener(
                findViewById(R.id.fl_start_now),
                new ButtonClickListener(this, 5));
    }

    // ── SDK 初始化 ────────────────────────────────────────────────────────

    /**
     * 启动会话并检查更新，结果通过 {@link ActionCallback} 回调。
     */
    public final void initSdks() {
        // 启动会话
        AppSession.startSession(this, ((CameraAppImpl) getApplication()).getFirstUserVersion());
        // Session refresh follows startSession, which receives the stored first-user version.
        AppSession.refreshSession();

        CoroutineScope coroutineScope = scope;

        // This only fails fast with a NullPointerException if the upgrade singleton is missing;
        // onCreate's catch then takes over.
        Objects.requireNonNull(AppUpgrade.getInstance());
        Context context = getApplicationContext();

        // 调用 UpgradeManager.checkUpdate()，传入 ActionCallback
        new UpgradeManager().checkUpdate(context, new ActionCallback(coroutineScope, this));
    }

    /**
     * 预加载 GDPR 同意状态（ConsentManager 单例）。
     *
     * <p>请求更新同意信息，结果与初始化异常均通过 {@link PromoFormCallback} 回调。
     */
    public final void preloadConsent() {
        Logger.debug("PromoterHelper", "preloadGdpr");

        // Preload consent SDK status
        ConsentManager consentManager = ConsentManager.getInstance();
        PromoFormCallback promoFormCallback = new PromoFormCallback(this);
        Objects.requireNonNull(consentManager);
        Context context = getApplicationContext();
        // The same PromoFormCallback receives the success listener, the failure listener and the
        // exception path below.
        consentManager.formCallback = promoFormCallback;
        try {
            Logger.getInstance().info("ConsentManager init...");
            m8.d_2.a_2 builder = new m8.d_2.a_2();
            builder.a = false;
            // consentInformation is stored on the manager before the request, so the listeners can
            // read it when they fire.
            consentManager.consentInformation = zzc.zza(context).zzb();
            consentManager.consentInformation.requestConsentInfoUpdate(this, new m8.d_2(builder),
                    new ConsentUpdateSuccessListener(consentManager, context, promoFormCallback),
                    new ConsentUpdateFailureListener(consentManager, context, promoFormCallback));
        } catch (Throwable throwable) {
            // A Throwable here is reported as a failed form load carrying "init exception " plus
            // its message. Consent errors therefore never reach onCreate's catch.
            Logger.getInstance().logThrowable(throwable);
            promoFormCallback.onFormLoadFailed("init exception " + throwable.getMessage());
        }
    }

    // ── 进度与状态 ────────────────────────────────────────────────────────

    /**
     * 完成进度条展示并继续跳转。
     *
     * <p>本方法仅当 {@link #progressPending} 为 true 时生效。有状态文字时显示就绪文字并投递后续任务，
     * 否则直接调用 {@link #runPendingAction()}。
     */
    public final void finishProgress() {
        // This pairs with continueLaunch's latch: only the first call after it was set does any
        // work.
        if (!progressPending) {
            return;
        }
        progressPending = false;
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            // The bar is forced to 100 regardless of the progress it showed before.
            progressBar.setProgress(100);
        }
        TextView textView = statusText;
        if (textView != null) {
            // With a status view, the ready text is shown and PostRunnable is queued on that view,
            // and the method returns. Without one, navigation starts directly.
            textView.setText(R.string.camera_ready);
            statusText.post(new PostRunnable(this, 8));
            return;
        }
        runPendingAction();
    }

    // ── 辅助方法 ──────────────────────────────────────────────────────────

    /**
     * 判断当前设备是否为「延迟设备」（跳转需等待窗口焦点后延迟执行）。
     *
     * <p>条件同时满足：
     * <ul>
     *   <li>API 30 至 API 32 之间</li>
     *   <li>设备厂商为指定的几家之一</li>
     * </ul>
     *
     * @return true 表示需要走延迟跳转路径
     */
    public final boolean isDelayedDevice() {
        int sdk = Build.VERSION.SDK_INT;
        // The range is inclusive: API 30 through 32 can match, and every other level returns
        // false.
        if (sdk < Build.VERSION_CODES.R || sdk > Build.VERSION_CODES.S_V2) {
            return false;
        }
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.US);
        // The manufacturer is lower-cased with Locale.US and compared for exact equality against
        // each listed name.
        return AdConfig.decodeString("", "").equals(manufacturer)
                || AdConfig.decodeString("", "").equals(manufacturer)
                || AdConfig.decodeString("", "").equals(manufacturer)
                || AdConfig.decodeString("", "").equals(manufacturer)
                || AdConfig.decodeString("", "").equals(manufacturer);
    }
}
