/*
 * Hosts the camera screen and routes every lifecycle, key and touch event to the view of the
 * current capture module. onCreate does several things: it runs two integrity checks, reports
 * launch events for certain intent actions and builds the module picker's tabs. It then creates
 * the CameraController and picks the module view, PanoramaController for SPECIAL_MODULE and
 * CameraPresenter otherwise, before starting the rating, welcome-ad and interstitial flows. The
 * paused flag, set in onPause and cleared in onResume, makes selectModule defer a switch through
 * pendingModule. Day-based counters kept in SettingsPrefs decide when rating, feedback and exit-ad
 * dialogs appear on launch and on back.
 */
package galdator.hd.camera.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import adevents.AdInfo;
import adevents.DismissListener;

import app.ads.helper.FullScreenAdHelper;
import app.ads.helper.NativeCardAdHelper;

import app.ads3.DetailBannerAd;
import app.ads3.EntranceFullAd;
import app.ads3.ExitCardAdProvider;
import app.ads3.NewUserFullAd;
import app.ads3.PreviewBannerAd;

import coroutines.CoroutineUtils;

import ui.dialog.BaseActivity;

import text.CharsetHolder;

import app.ads.AdConfig;

import consent.ConsentDismissListener;
import consent.ConsentListener;
import consent.ConsentManager;

import consent2.ConsentForm;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import debug.DebugSwitch;

import dialogs.ReturnPromptDialog;

import dialog.CancelClickHandler;
import dialog.KeyCancelDialog;

import app.feedback.FeedbackDialog;

import gallery.GalleryClickListener;

import handlers.AdLoadCallback;
import stabilizer.StabilizerCallback;

import app.camera3.BooleanLogger;
import app.camera3.CameraComponent;
import app.camera3.PermissionHelper;
import helpers.ReturnAdCallback;
import helpers.WelcomeAdCallback;

import integrity.ChecksumVerifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lib.commons.utils.Callbacks;
import lib.commons.utils.TaskRunner;
import lib.commons.utils.ToastUtils;

import listeners.ModuleSwitchCallback;

import logging.Logger;

import app.camera.CameraController;
import app.camera.CameraPresenter;
import app.camera.CameraPreviewListener;
import app.camera.PanoramaController;
import app.camera.ScanMediaTask;

import app.camera.module.CameraUiHost;
import app.camera.module.PanelApi;
import app.camera.module.PendingActionRunnable;

import permissiondialog.PermissionGuideDialog;

import adconfig.DebugSettings;
import feedback.FeedbackConstants;
import feedback.FeedbackPrefs;
import prefs.SettingsPrefs;

import promoter.ConsentResultHandler;
import app.promo.PromoterHelper;
import updates.CameraUpgradeChecker;

import app.feedback3.RateFeedback;

import rating.RateDialog;

import prefs.PrefsStore;

import security.SignatureVerifier;

import session.AppSession;
import component.BaseComponent;

import settings.AppSettings;

import tasks.InterstitialLoadTask;

import app.tracker.EventReporter;

import app.device.ClickUtils;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import util.WindowUtils;

import galdator.hd.camera.R;
import galdator.hd.camera.widget.ModulePicker;

public class CameraActivity extends BaseActivity implements ModulePicker.ModuleSelectedListener, CoroutineScope {
    /**
     * Tag used for every Logger call in this activity; like all the constants below, it is
     * assigned once in the static block.
     */
    public static final String LOG_TAG;

    /**
     * Module identifiers, added to the picker in a fixed order at the Collections.addAll call in
     * onCreate; that order is the left-to-right tab order.
     */
    public static final String KEY_ENTRY_TAG;
    public static final String MODULE_NAME_2;
    public static final String MODULE_NAME_1;
    public static final String MODULE_NAME_0;
    /**
     * Also written into the default ConfigManager prefs when onCreate sees one of the launch
     * intent actions.
     */
    public static final String DEFAULT_MODULE;
    public static final String MODULE_NAME_3;
    /**
     * The only module that isSpecialModule accepts; it gets a PanoramaController instead of a
     * CameraPresenter.
     */
    public static final String SPECIAL_MODULE;
    public static final String MODULE_NAME_4;

    public ViewGroup contentContainer;
    public ModulePicker modulePicker;
    public ImageButton galleryButton;

    /**
     * Name of the module now shown; selectModule returns early when asked for this same name.
     */
    public String currentModule;
    /**
     * Receives forwarded lifecycle, back, key and touch events. selectModule sets it to null when
     * leaving the special module, which is why every forwarding call checks for null.
     */
    public CameraPreviewListener activeModuleView;
    /**
     * Created and preloaded at the end of onCreate, shown when permission request 4097 returns,
     * and destroyed in onDestroy.
     */
    public BaseComponent interstitialAd;
    public app.camera.CameraAction cameraAction;
    public CameraController moduleManager;
    public PermissionHelper permissionHelper;
    /**
     * Exit card-ad dialog, built on the first back press that needs it and reused on later ones.
     */
    public KeyCancelDialog exitDialog = null;
    /**
     * Feedback dialog created on back; kept so onDestroy can dismiss it if it is still open.
     */
    public FeedbackDialog pendingAdDialog = null;
    /**
     * True from onPause until onResume; while set, selectModule only records the requested module.
     */
    public boolean paused;
    public CameraUpgradeChecker upgradeChecker;
    /**
     * Scope behind getCoroutineContext and the interstitial load task launched in
     * requestInterstitialAd.
     */
    public final CoroutineScope scope = CoroutineUtils.mainScope();

    static {
        // Each constant is computed once here, before any instance exists, so the values are ready
        // when onCreate and the lifecycle methods read them.
        LOG_TAG = AdConfig.decodeString("", "");
        KEY_ENTRY_TAG = AdConfig.decodeString("", "");
        MODULE_NAME_2 = AdConfig.decodeString("", "");
        MODULE_NAME_1 = AdConfig.decodeString("", "");
        MODULE_NAME_0 = AdConfig.decodeString("", "");
        DEFAULT_MODULE = AdConfig.decodeString("", "");
        MODULE_NAME_3 = AdConfig.decodeString("", "");
        SPECIAL_MODULE = AdConfig.decodeString("", "");
        MODULE_NAME_4 = AdConfig.decodeString("", "");
        AdConfig.decodeString("", "G58VedoB");
    }

    /**
     * Module requested while paused; onResume switches to it and then clears it.
     */
    public String pendingModule;

    /**
     * Handed to PromoterHelper.consentCallback just before onResume shows the consent form.
     */
    public final Callbacks.Callback<Boolean> resultCallback = new AdLoadCallback(this, 7);


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Promoter setup and the application initializer run before super.onCreate and before the
        // layout is inflated.
        PromoterHelper.init(this);
        ((CameraAppImpl) getApplication()).getAppInitializer().initialize();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // On every other launch only a random prefix of the signature is compared.
        try {
            // Compares a 31-character slice (indices 2199 to 2229) of the signature string with
            // the expected bytes. When the current millisecond is even, only a random leading run
            // is checked: end is drawn from 0 to actual.length / 2 (15 here), and indices 0
            // through end inclusive are compared. When it is odd, the full arrays must match.
            byte[] actual = SignatureVerifier.getSignature(this).substring(2199, 2230).getBytes(CharsetHolder.DEFAULT);
            byte[] expected = "".getBytes(CharsetHolder.DEFAULT);
            if (System.currentTimeMillis() % 2 == 0) {
                int end = SignatureVerifier.random.nextInt(0, actual.length / 2);
                int i = 0;
                while (true) {
                    if (i > end) {
                        break;
                    }
                    // A single differing byte ends the check; fail() runs and the thrown
                    // NullPointerException leaves onCreate.
                    if (actual[i] != expected[i]) {
                        SignatureVerifier.fail();
                        throw null;
                    }
                    i++;
                }
            } else if (!(Arrays.equals(expected, actual))) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }

        try {
            // Same scheme as the signature check, applied to the 31-character slice 180 to 210 of
            // the checksum string.
            byte[] actual = ChecksumVerifier.getSignature(this).substring(180, 211).getBytes(CharsetHolder.DEFAULT);
            byte[] expected = "".getBytes(CharsetHolder.DEFAULT);
            if (System.currentTimeMillis() % 2 == 0) {
                int end = ChecksumVerifier.random.nextInt(0, actual.length / 2);
                int i = 0;
                while (true) {
                    if (i > end) {
                        break;
                    }
                    if (actual[i] != expected[i]) {
                        ChecksumVerifier.fail();
                        throw null;
                    }
                    i++;
                }
            } else {
                if (!Arrays.equals(expected, actual)) {
                    ChecksumVerifier.fail();
                    throw null;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            ChecksumVerifier.fail();
            throw null;
        }

        Logger.log(LOG_TAG, AdConfig.decodeString("", ""));

        // A recreated activity only logs, so launch reporting and session updates below happen
        // only on a fresh start.
        if (savedInstanceState != null) {

            Logger.log(LOG_TAG, AdConfig.decodeString("", ""));

        } else {

            String action = getIntent().getAction();
            // Session and launch reporting run only when the intent action is one of these four
            // values.
            if (AdConfig.decodeString("", "").equals(action)
                    || AdConfig.decodeString("", "").equals(action)
                    || AdConfig.decodeString("", "").equals(action)
                    || AdConfig.decodeString("", "").equals(action)
            ) {

                Logger.log(LOG_TAG, AdConfig.decodeString("", ""));

                ConfigManager.getDefault().prefs.edit().putString(AdConfig.decodeString("", ""), DEFAULT_MODULE).apply();
                CameraAppImpl appImpl = (CameraAppImpl) getApplication();
                // A session is started only for a first-time user, but it is refreshed on every
                // qualifying launch.
                boolean isFirst = appImpl.isFirstUser(false);
                if (isFirst) {
                    AppSession.startSession(this, appImpl.getVersionCode());
                }
                AppSession.refreshSession();
                // The event label is a fixed prefix, then the user-type word, an underscore and a
                // fixed suffix.
                String userType = isFirst ? AdConfig.decodeString("", "") : AdConfig.decodeString("", "");
                String suffix = AdConfig.decodeString("", "");
                EventReporter.INSTANCE.reportEvent(
                        "pass_rate",
                        AdConfig.decodeString("", ""),
                        AdConfig.decodeString("", "")
                                + userType
                                + "_"
                                + suffix);
            }
        }

        contentContainer = (ViewGroup) findViewById(R.id.camera_root);
        ModulePicker picker = (ModulePicker) findViewById(R.id.module_picker);
        modulePicker = picker;
        // Eight module names; the picker turns each one into one tab view inside a horizontal
        // container built here.
        List<String> modules = new ArrayList<>();
        Collections.addAll(modules, MODULE_NAME_0, MODULE_NAME_1, MODULE_NAME_2, KEY_ENTRY_TAG, DEFAULT_MODULE, MODULE_NAME_3, MODULE_NAME_4, SPECIAL_MODULE);
        picker.items = modules;
        picker.container = new LinearLayout(picker.getContext());
        picker.container.setOrientation(LinearLayout.HORIZONTAL);
        picker.addView(picker.container, new LinearLayout.LayoutParams(-2, -2));
        for (CharSequence sequence : picker.items) {
            // Only one item name is eligible for the badge variant; every other item takes the
            // plain path below.
            if (AdConfig.decodeString("", "").contentEquals(sequence)) {
                // Items not yet seen often enough get a red dot next to the title.
                ConfigManager badgePrefs = ConfigManager.get(AdConfig.decodeString("", ""));
                // The badge shows while a stored counter is below 36 and a stored flag (default
                // true) is set. For example, a counter of 35 shows the dot and 36 hides it; a
                // missing counter reads 0, so a fresh install shows it.
                boolean showBadge = badgePrefs.prefs.getLong(AdConfig.decodeString("", ""), 0L) < 36L
                        && ConfigManager.get(AdConfig.decodeString("", "")).prefs.getBoolean(AdConfig.decodeString("", ""), true);
                if (showBadge) {
                    int textSize = picker.getResources().getDimensionPixelSize(R.dimen.sp_14);
                    int horizontalPadding = picker.getResources().getDimensionPixelSize(R.dimen.dp_16);
                    int verticalPadding = picker.getResources().getDimensionPixelSize(R.dimen.dp_10);
                    // The badge variant wraps the title and a dp_6 square red dot in a horizontal
                    // layout. Padding, click listener and id go on the wrapper, so a tap on either
                    // the title or the dot selects the module.
                    LinearLayout layout = new LinearLayout(picker.getContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    TextView titleView = new TextView(picker.getContext());
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    titleView.setTextColor(picker.textColor);
                    titleView.setIncludeFontPadding(false);
                    int titleRes = picker.getModuleTitleRes(sequence);
                    // A result of -1 means no title resource, and the view keeps no text.
                    if (titleRes != -1) {
                        titleView.setText(titleRes);
                    }
                    layout.addView(titleView, new LinearLayout.LayoutParams(-2, -2));
                    View dotView = new View(picker.getContext());
                    dotView.setBackgroundResource(R.drawable.shape_red_point);
                    int dotSize = picker.getResources().getDimensionPixelSize(R.dimen.dp_6);
                    layout.addView(dotView, new LinearLayout.LayoutParams(dotSize, dotSize));
                    layout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    ClickUtils2.setSafeClickListener(layout, picker);
                    // The tab's id is the module name's hashCode(), for both the badge and the
                    // plain variant.
                    layout.setId(sequence.hashCode());
                    picker.container.addView(layout, new LinearLayout.LayoutParams(-2, -2));
                    // Skips the plain-tab code so the badged item is not added twice.
                    continue;
                }
            }
            // Plain variant: the TextView itself carries the padding, click listener and id.
            int textSize = picker.getResources().getDimensionPixelSize(R.dimen.sp_14);
            int horizontalPadding = picker.getResources().getDimensionPixelSize(R.dimen.dp_16);
            int verticalPadding = picker.getResources().getDimensionPixelSize(R.dimen.dp_10);
            TextView titleView = new TextView(picker.getContext());
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleView.setTextColor(picker.textColor);
            titleView.setIncludeFontPadding(false);
            int titleRes = picker.getModuleTitleRes(sequence);
            if (titleRes != -1) {
                titleView.setText(titleRes);
            }
            titleView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            ClickUtils2.setSafeClickListener(titleView, picker);
            titleView.setId(sequence.hashCode());
            picker.container.addView(titleView, new LinearLayout.LayoutParams(-2, -2));
        }
        modulePicker.setModuleSelectedListener(this);

        galleryButton = (ImageButton) findViewById(R.id.gallery);
        permissionHelper = new PermissionHelper(this);
        // The preview banner singleton is given this activity's banner container.
        PreviewBannerAd.Companion.getInstance().adContainer = (LinearLayout) findViewById(R.id.preview_banner);


        ClickUtils2.setSafeClickListener(galleryButton, new GalleryClickListener(this, 1));

        // The controller is built before the media scan and the module view, since both take it.
        moduleManager = new CameraController(this, contentContainer, modulePicker);

        // The media scan starts only if the required permissions are already granted at creation.
        if (PermissionHelper.hasRequiredPermissions(this)) {
            // Don't scan until the permissions are present.
            TaskRunner.execute(
                    new ScanMediaTask(moduleManager)
            );
        }

        // The saved module decides which view class is attached; PanoramaController is created
        // without the controller.
        currentModule = moduleManager.cameraModule.getSavedModule();
        if (isSpecialModule(currentModule)) {
            activeModuleView = new PanoramaController();
        } else {
            activeModuleView = new CameraPresenter(moduleManager);
        }
        activeModuleView.attachViews(this, contentContainer, modulePicker, false);

        modulePicker.setItem(currentModule);

        // AdConfig.moduleName is set first because the event below reads it for both its name and
        // its label.
        AdConfig.setModuleName(currentModule);
        EventReporter.logEvent(EventReporter.INSTANCE, AdConfig.moduleName, AdConfig.moduleName + AdConfig.decodeString("", ""), null, 4);

        SettingsPrefs settingsPrefs = AppSettings.get();
        // Counts launch days: the count goes up only when isNewDay says the last launch time is on
        // an earlier day, while the timestamp is refreshed on every launch. For example, a stored
        // count of 3 and a new day give 4, which meets the threshold below.
        int launchCount = settingsPrefs.prefs.getInt(AdConfig.decodeString("", ""), 0);
        long lastLaunchTime = settingsPrefs.prefs.getLong(AdConfig.decodeString("", ""), 0L);
        RateFeedback rateFeedback = RateFeedback.instance;
        if (rateFeedback.isNewDay(lastLaunchTime)) {
            launchCount++;
            settingsPrefs.prefs.edit().putInt(AdConfig.decodeString("", ""), launchCount).apply();
        }
        settingsPrefs.prefs.edit().putLong(AdConfig.decodeString("", ""), System.currentTimeMillis()).apply();
        int ratePopCount = settingsPrefs.prefs.getInt(AdConfig.decodeString("", ""), 0);
        // The rating prompt needs at least 4 counted days and fewer than 2 earlier prompts. The
        // prompt count goes up only when tryShow reports it was shown.
        if (launchCount >= 4 && ratePopCount < 2 && rateFeedback.tryShow(this, true, true, false, shouldSkipAd())) {
            settingsPrefs.prefs.edit().putInt(AdConfig.decodeString("", ""), ratePopCount + 1).apply();
        }
        // A new-user full-screen ad that is already loaded and not expired is shown straight away.
        if (NewUserFullAd.Companion.getInstance().hasAd2() && !NewUserFullAd.Companion.getInstance().isAdExpired2(this)) {
            NewUserFullAd.Companion.getInstance().showAd(this, DebugSettings.Companion.getInstance().getShowIds(), null);
        }
        (interstitialAd = new CameraComponent(this)).preload(this);
    }

    /**
     * Handles three request codes. Code 1010 builds a RateDialog. Code 18 tries the rating dialog
     * when a stored flag is set, then falls back to the welcome ad with WelcomeAdCallback. Code 17
     * tears down the detail banner, then tries the rating dialog and falls back to the welcome ad
     * with ReturnAdCallback. Any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NewUserFullAd welcomeAd;
        FullScreenAdHelper.FullScreenAdCallback adCallback;
        if (requestCode != 17) {
            if (requestCode != 18) {
                if (requestCode != 1010) {
                    return;
                }
                // The RateDialog instance is not kept after construction.
                new RateDialog(this, true, R.string.calculator2_ask_rating, R.string.feedback_has_been_received, false);
                return;
            }
            // For code 18, the rating dialog is tried only when this stored boolean (default
            // false) is set. A shown rating dialog takes the place of the welcome ad.
            if (AppSettings.get()
                    .prefs
                    .getBoolean(AdConfig.decodeString("", ""), false)
                    && RateFeedback.instance.showRateDialog(this, shouldSkipAd())) {
                return;
            }
            welcomeAd = NewUserFullAd.Companion.getInstance();
            adCallback = new WelcomeAdCallback(this);
        } else {
            // The detail banner singleton drops its view, its container and its listeners, so it
            // keeps no views from the screen that returned.
            DetailBannerAd bannerAd = DetailBannerAd.Companion.getInstance();
            bannerAd.logDestroy();
            bannerAd.destroyView(this);
            bannerAd.container = null;
            bannerAd.listeners.clear();
            if (RateFeedback.instance.showRateDialog(this, shouldSkipAd())) {
                return;
            }
            welcomeAd = NewUserFullAd.Companion.getInstance();
            adCallback = new ReturnAdCallback(this);
        }
        // Reached only when no rating dialog was shown; both branches share this call with their
        // own callbacks.
        welcomeAd.showWelcomeAd(this, adCallback);
    }

    /**
     * Back is offered in turn to the module view, the rating dialog, the exit-day rating prompt,
     * the feedback dialog and the exit card ad. The first that handles it consumes the key. If
     * none does, the key falls through to the module's onKeyDown and the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.log(LOG_TAG, AdConfig.decodeString("", "")
                + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean back;
            if (activeModuleView == null || !activeModuleView.onBackPressed()) {
                //处理退出拦截统计打开反馈卡片
                SettingsPrefs settingsPrefs = AppSettings.get();
                // Same day-based counting as the launch counter in onCreate, here counting days on
                // which back was pressed.
                int exitCount = settingsPrefs.prefs.getInt(AdConfig.decodeString("", ""), 0);
                long lastExitTime = settingsPrefs.prefs.getLong(AdConfig.decodeString("", ""), 0L);
                RateFeedback rateFeedback = RateFeedback.instance;
                if (rateFeedback.isNewDay(lastExitTime)) {
                    exitCount++;
                    settingsPrefs.prefs.edit().putInt(AdConfig.decodeString("", ""), exitCount).apply();
                }
                settingsPrefs.prefs.edit().putLong(AdConfig.decodeString("", ""), System.currentTimeMillis()).apply();
                boolean showAppRateDialog;
                // Unlike the other calls, this one passes true for the last argument instead of
                // shouldSkipAd().
                if (!rateFeedback.showRateDialog(this, true)) {
                    int exitPopCount = settingsPrefs.prefs.getInt(AdConfig.decodeString("", ""), 0);
                    // The exit-day prompt is tried only with at least 2 counted days and fewer
                    // than 2 earlier prompts. A successful tryShow increments the prompt count in
                    // the else branch.
                    if (exitCount < 2 || exitPopCount >= 2 || !rateFeedback.tryShow(this, true, false, true, true)) {
                        //非调试模式下 判断退出弹窗前反馈卡片弹出是否需要限制
                        if (!DebugSwitch.getInstance().isDisabled(FeedbackPrefs.FeedbackSource.EXIT) && !DebugSwitch.getInstance().isLimited()) {
                            String showTime = PrefsStore.getString(FeedbackConstants.SHOW_TIME_KEY, "");
                            Logger.log(FeedbackConstants.TAG, AdConfig.decodeString("", "") + showTime);
                            // The threshold defaults to 3 when the stored text is empty or not a
                            // number; a parse failure is only logged. The dialog opens when 0 <
                            // threshold <= exitCount minus a stored baseline. For example,
                            // threshold 3, exitCount 5 and baseline 1 give 3 <= 4, so it shows; a
                            // stored "0" never shows it.
                            int unusedTimes = 3;
                            try {
                                if (!showTime.isEmpty()) {
                                    unusedTimes = Integer.parseInt(showTime);
                                }
                            } catch (Exception e2) {
                                Logger.logError(
                                        FeedbackConstants.TAG,
                                        AdConfig.decodeString("", "")
                                                + showTime,
                                        e2,
                                        false
                                );
                            }
                            if (unusedTimes > 0
                                    && unusedTimes <= exitCount - AppSettings.get().prefs.getInt(AdConfig.decodeString("", ""), 0)) {
                                pendingAdDialog = new FeedbackDialog(this, FeedbackPrefs.FeedbackSource.EXIT);
                                showAppRateDialog = true;
                            } else {
                                showAppRateDialog = false;
                            }
                        } else {
                            showAppRateDialog = false;
                        }
                    } else {
                        settingsPrefs.prefs.edit().putInt(AdConfig.decodeString("", ""), exitPopCount + 1).apply();
                        showAppRateDialog = true;
                    }
                } else {
                    showAppRateDialog = true;
                }
                // Reached when no rating or feedback dialog took the back press.
                if (!showAppRateDialog) {
                    NativeCardAdHelper adHelper = ExitCardAdProvider.Companion.getInstance();
                    // The exit ad dialog needs a non-premium user and an ad view already loaded,
                    // which onResume requests each time.
                    if (!DebugSwitch.isPremium() && adHelper.adView != null) {
                        if (exitDialog == null) {
                            StabilizerCallback exitCallback = new StabilizerCallback(this);
                            KeyCancelDialog keyCancelDialog = new KeyCancelDialog(this, adHelper, exitCallback);
                            keyCancelDialog.setContentView(R.layout.layout_bottom_dialog_exit_card_ad);
                            Window window = keyCancelDialog.getWindow();
                            if (window != null) {
                                WindowUtils.applyStatusBarStyle(window, false);
                            }
                            keyCancelDialog.setCancelable(true);
                            LinearLayout adLayout = (LinearLayout) keyCancelDialog.findViewById(R.id.ll_ad_layout);
                            if (adLayout != null) {
                                // The dialog's model gets the ll_ad_layout container, is loaded
                                // with the dialog's activity and is attached. All of this is
                                // skipped when the layout or the model is missing.
                                NativeCardAdHelper dialogAdHelper = keyCancelDialog.model;
                                if (dialogAdHelper != null) {
                                    Activity activity = keyCancelDialog.activity;
                                    dialogAdHelper.container = adLayout;
                                    dialogAdHelper.loadAd(activity);
                                    dialogAdHelper.attachView();
                                }
                            }
                            View tvExit = keyCancelDialog.findViewById(R.id.tv_bt_exit);
                            if (tvExit != null) {
                                // The exit button closes through CancelClickHandler, with a 0 ms
                                // click delay.
                                ClickUtils.setOnClick(tvExit, 0L, new CancelClickHandler(keyCancelDialog), 1);
                            }
                            exitDialog = keyCancelDialog;
                        }
                        // Avoids calling show() on a dialog that is already visible after a
                        // repeated back press.
                        if (!exitDialog.isShowing()) {
                            exitDialog.show();
                        }
                        back = true;
                    } else {
                        // No ad is ready, so back falls through to the module's onKeyDown and then
                        // the default back handling.
                        back = false;
                    }
                } else {
                    back = true;
                }
            } else {
                back = true;
            }
            if (back) {
                return true;
            }
        }

        // Non-back keys, and back presses nobody consumed, are offered to the module before the
        // default handling.
        if (activeModuleView != null) {
            if (activeModuleView.onKeyDown(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log(LOG_TAG, AdConfig.decodeString("", "") + requestCode);

        switch (requestCode) {
            case 0: {
                // Request 0 also asks for the interstitial, because the permission checks in
                // requestInterstitialAd may now pass.
                permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
                requestInterstitialAd();
                break;
            }
            case 4097: {
                // Request 4097 shows the preloaded interstitial and is not passed to the
                // permission helper.
                if (interstitialAd != null) {
                    interstitialAd.show(this, interstitialAd.getAdConfig());
                }
                break;
            }
            default: {
                permissionHelper.onRequestPermissionsResult(requestCode, grantResults);
                break;
            }
        }
    }

    /*
     * Saves the state of the activity to the saved instance state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each flag is written to the bundle only when it is true; the vignette flag also saves
        // its int value, with 50 when none is stored.
        super.onSaveInstanceState(outState);

        ConfigManager configManager = ConfigManager.getDefault();


        if (configManager.getBoolean("BLUR", false)) {
            outState.putBoolean("BLUR", true);
        }

        if (configManager.getBoolean("REDUCTION", false)) {
            outState.putBoolean("REDUCTION", true);
        }

        if (configManager.getBoolean("VIGNETTE", false)) {
            outState.putBoolean("VIGNETTE", true);
            outState.putInt(
                    "VIGNETTE" + AdConfig.decodeString("", ""),
                    configManager.getInt("VIGNETTE" + AdConfig.decodeString("", ""),
                            50)
            );
        }

    }

    /*
     * Restores the saved instance state into the current activity.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Only flags saved as true are written back, so a missing or false entry leaves the
        // current config unchanged.
        if (savedInstanceState.getBoolean("BLUR", false)) {
            ConfigManager.getDefault().putBoolean("BLUR", true, false);
        }

        if (savedInstanceState.getBoolean("REDUCTION", false)) {
            ConfigManager.getDefault().putBoolean("REDUCTION", true, false);
        }


        // The vignette value falls back to 50 when the bundle lacks it, matching the default used
        // on save.
        if (savedInstanceState.getBoolean("VIGNETTE", false)) {
            ConfigManager.getDefault().putBoolean("VIGNETTE", true, false);
            ConfigManager.getDefault().putInt(
                    "VIGNETTE" + AdConfig.decodeString("", ""),
                    savedInstanceState.getInt("VIGNETTE" + AdConfig.decodeString("", ""), 50),
                    false
            );
        }

    }

    @Override
    public void onResume() {
        Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        // Cleared first so the pending selectModule call below switches modules instead of
        // deferring again.
        paused = false;

        if (modulePicker != null) {
            modulePicker.setEnabled(true);
        }
        if (activeModuleView != null) {
            // The module's onStart runs before super.onResume and its reset after it.
            activeModuleView.onStart();
        }
        super.onResume();
        if (activeModuleView != null) {
            activeModuleView.reset();
        }
        // Applies a module chosen while paused.
        if (pendingModule != null) {
            // A module selected while paused is switched to now.
            selectModule(pendingModule);
            pendingModule = null;
        }
        // The current mode panel, cast to CameraUiHost, is updated with the session's enabled
        // state.
        PanelApi mode = moduleManager.currentModePanel;
        if (mode != null) {
            boolean enabled = AppSession.isEnabled(this);
            ((CameraUiHost) mode).updateState(enabled);
        }
        if (upgradeChecker == null) {
            upgradeChecker = new CameraUpgradeChecker(this);
        }
        upgradeChecker.checkUpgrade(this);

        //原生信息流广告
        ExitCardAdProvider.Companion.getInstance().loadAd(this);

        // breq is true while a welcome ad is loading or is loaded and unexpired. The entrance ad
        // is requested only when breq is false.
        boolean breq;
        NewUserFullAd newbieFullAd = NewUserFullAd.Companion.getInstance();
        if (newbieFullAd.loading) {
            Logger.log(newbieFullAd.tag, "Loading welcome ad.");
            breq = true;
        } else {
            Logger.log(newbieFullAd.tag, "Welcome ad is loaded: " + newbieFullAd.hasAd2());
            Logger.log(newbieFullAd.tag, "Welcome ad is expired: " + newbieFullAd.isAdExpired2(this));
            breq = newbieFullAd.hasAd2() && !newbieFullAd.isAdExpired2(this);
        }
        if (!breq) {
            EntranceFullAd.Companion.getInstance().loadEntranceAd(this);
        }
        // The consent form is shown only when permissions are granted, the promoter switch is on
        // and consent has not been given yet.
        boolean showConsentDialog = false;
        if (!PermissionHelper.hasRequiredPermissions(this)) {
            // 没有获取权限时,暂不处理.
            Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        } else if (!PromoterHelper.isEnabled()) {
            // 开关关闭.
            Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        } else if (PromoterHelper.isConsentGiven(this)) {
            // 已经点击过同意.下一步.
            Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        } else {
            showConsentDialog = true;
            Logger.log(LOG_TAG, AdConfig.decodeString("", "mHRYOSWD"));
        }
        if (showConsentDialog) {
            // The callback is registered before the form appears, so it is in place when the user
            // answers.
            PromoterHelper.consentCallback = resultCallback;

            ConsentManager consentManager = ConsentManager.getInstance();
            Context applicationContext = getApplicationContext();
            try {
                ConsentForm consentForm = consentManager.consentForm;
                // When there is no form, or showing it throws, the manager's listener (if any)
                // gets onError with a message and the exception is recorded.
                if (consentForm != null) {
                    consentForm.show(this, new ConsentDismissListener(consentManager, applicationContext));
                } else {
                    ConsentListener listener = consentManager.listener;
                    if (listener != null) {
                        ((ConsentResultHandler) listener).onError("consentForm is null");
                    }
                }
            } catch (Throwable e) {
                Logger.getInstance().recordException(e);
                ConsentListener listener = consentManager.listener;
                if (listener != null) {
                    ((ConsentResultHandler) listener).onError("showConsentForm exception " + e.getMessage());
                }
            }
        }

        SettingsPrefs settingsPrefs = AppSettings.get();
        // While the consent form is up, the settings flag is cleared and the remaining one-shot
        // prompts wait for a later resume.
        if (showConsentDialog) {
            settingsPrefs.setSettingsOpened(false);
            return;
        }
        // Returning from settings shows the return prompt once; the flag is cleared before the
        // dialog is shown.
        boolean isJustOpenSettings = settingsPrefs.prefs.getBoolean(AdConfig.decodeString("", ""), false);
        if (isJustOpenSettings) {
            settingsPrefs.setSettingsOpened(false);
            new ReturnPromptDialog().show(this);
        }
        SettingsPrefs settingsPrefs2 = AppSettings.get();
        if (
                settingsPrefs2.prefs.getBoolean(AdConfig.decodeString("", ""), false)
        ) {
            // Each one-shot flag is cleared before its action, so a failing toast or panel action
            // is not retried on the next resume.
            settingsPrefs2.setNoMediaPending(false);
            if (!isFinishing() && !isDestroyed()) {

                try {
                    ToastUtils.show(getString(R.string.no_image_or_video), 0, ToastUtils.DEFAULT_STYLE);
                } catch (Exception e2) {
                    Logger.logError(
                            LOG_TAG,
                            AdConfig.decodeString("",
                                    "") + e2.getMessage(),
                            e2,
                            true
                    );
                }
            }
        }
        if (settingsPrefs2.prefs.getBoolean(AdConfig.decodeString("", ""), false)) {
            settingsPrefs2.setPanelActionPending(false);
            if (!isFinishing() && !isDestroyed()) {
                try {
                    // Posting to the thumbnail button runs the pending panel action on the main
                    // thread after the current work. Any exception, including from the cast, is
                    // logged.
                    CameraUiHost mode2 = (CameraUiHost) moduleManager.currentModePanel;
                    ImageButton thumbnailButton = mode2.thumbnailButton;
                    if (thumbnailButton != null) {
                        thumbnailButton.post(new PendingActionRunnable(mode2));
                    }
                } catch (Exception e2) {
                    Logger.logError(
                            LOG_TAG,
                            AdConfig.decodeString("",
                                    "") + e2.getMessage(),
                            e2,
                            true
                    );
                }
            }
        }
    }

    @Override
    public void onPause() {
        Logger.log(LOG_TAG, AdConfig.decodeString("", ""));

        // Set before the module is paused, so any selectModule call from here on is deferred.
        paused = true;
        if (modulePicker != null) {
            modulePicker.setEnabled(false);
        }
        if (activeModuleView != null) {
            // The module's view teardown runs before super.onPause and its onPause after it.
            activeModuleView.onViewDestroyed();
        }
        super.onPause();
        if (activeModuleView != null) {
            activeModuleView.onPause();
        }
    }

    @Override
    public void onStop() {
        Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        if (activeModuleView != null) {
            activeModuleView.onStop();
        }

        super.onStop();

        // Removes any PermissionGuideDialog still attached. commitAllowingStateLoss is used
        // because the state may already be saved by onStop, and a plain commit() would then throw
        // IllegalStateException.
        FragmentManager manager = getSupportFragmentManager();


        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && !fragment.isRemoving()
                    && fragment instanceof PermissionGuideDialog) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        Logger.log(LOG_TAG, AdConfig.decodeString("", ""));

        // Ad, module view and feedback dialog are released, and the settings flag cleared, before
        // super.onDestroy.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        if (activeModuleView != null) {
            activeModuleView.onDestroy();
        }

        if (pendingAdDialog != null) {
            pendingAdDialog.dismiss();
        }

        SettingsPrefs settingsPrefs = AppSettings.get();
        settingsPrefs.setSettingsOpened(false);

        super.onDestroy();
        Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (activeModuleView != null) {
            // Forwards every user interaction to the module view.
            activeModuleView.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        super.onConfigurationChanged(newConfig);
        if (activeModuleView != null) {
            activeModuleView.onConfigurationChanged(newConfig);
        }
    }

    public final boolean isSpecialModule(String module) {
        // Calling equals on the constant keeps this false for a null module instead of throwing.
        return (SPECIAL_MODULE.equals(module));
    }

    public final void setPickerEnabled(boolean enabled) {
        if (modulePicker != null) {
            modulePicker.setEnabled(enabled);
        }
    }

    /**
     * Switches capture modules. The engine is closed, and the new name is saved and reported
     * before the view changes. Entering the special module clears the container and calls
     * requestPermission on the current view with an AdLoadCallback. Leaving it drops the panorama
     * view and either sets the mode or builds a CameraPresenter directly. Any other change only
     * calls setMode(true, ...).
     */
    @Override
    public void selectModule(String newModule) {
        Logger.log(LOG_TAG, AdConfig.decodeString("", "") + newModule);
        // Deferred while paused; onResume replays the latest request, since a later call
        // overwrites the earlier one.
        if (paused) {
            pendingModule = newModule;
            return;
        }

        if (currentModule != null && currentModule.equals(newModule)) {
            // Already in this module mode.
            return;
        }
        // The picker is disabled for the switch; in this method only the direct CameraPresenter
        // path enables it again.
        setPickerEnabled(false);

        Logger.log(LOG_TAG, AdConfig.decodeString("", "") + newModule);

        // The engine is closed before currentModule and the saved module preference change.
        moduleManager.engine.close(false, true);
        currentModule = newModule;
        ConfigManager modulePrefs = moduleManager.cameraModule.modulePrefs;
        String moduleKey = AdConfig.decodeString("", "");
        // The new module is persisted in the controller's module prefs under a fixed key.
        modulePrefs.prefs.edit().putString(moduleKey, newModule).apply();

        AdConfig.setModuleName(currentModule);
        EventReporter.logEvent(
                EventReporter.INSTANCE,
                AdConfig.moduleName,
                AdConfig.moduleName
                        + AdConfig.decodeString("", ""),
                null,
                4
        );

        if (isSpecialModule(newModule)) {
            contentContainer.removeAllViews();

            // Called on the view that is still attached, before anything replaces it.
            activeModuleView.requestPermission(
                    new AdLoadCallback(
                            this,
                            3
                    )
            );
        } else if (activeModuleView instanceof PanoramaController) {
            // 关闭上个模式.
            contentContainer.removeAllViews();
            // The panorama view's requestPermission gets null, and the view reference is dropped
            // before a new module view is set up.
            activeModuleView.requestPermission(null);
            activeModuleView = null;

            // The controller's logEnabled flag chooses between a mode switch with
            // ModuleSwitchCallback and building, starting and resetting a CameraPresenter right
            // here.
            if (!moduleManager.logEnabled) {
                moduleManager.initViews();
                moduleManager.setMode(false, newModule, new ModuleSwitchCallback(this));
            } else {
                activeModuleView = new CameraPresenter(moduleManager);
                activeModuleView.attachViews(this, contentContainer, modulePicker, false);

                activeModuleView.onStart();
                activeModuleView.reset();
                setPickerEnabled(true);
            }


        } else {
            moduleManager.setMode(true, newModule, new ModuleSwitchCallback(this));
        }
    }

    /**
     * Loads the interstitial ad once permissions and consent allow ads to be shown.
     */
    public final void requestInterstitialAd() {
        if (interstitialAd == null) {
            return;
        }

        boolean shouldShowAd;
        // shouldShowAd is false without permissions, and false when the promoter is enabled but
        // consent is missing. Otherwise AppSession.shouldShowAd() decides.
        boolean hasRequiredPermissions = PermissionHelper.hasRequiredPermissions(this);
        if (!hasRequiredPermissions) {
            shouldShowAd = false;
            Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        } else if (!PromoterHelper.isEnabled() || PromoterHelper.isConsentGiven(this)) {
            shouldShowAd = AppSession.shouldShowAd();
            Logger.log(LOG_TAG, AdConfig.decodeString("", "")
                    + shouldShowAd);
        } else {
            shouldShowAd = false;
            Logger.log(LOG_TAG, AdConfig.decodeString("", ""));
        }

        if (shouldShowAd) {
            Logger.log(LOG_TAG, AdConfig.decodeString("",
                    ""));

            DismissListener dismissListener = new DismissListener() {
                @Override
                public void onAdClicked(AdInfo ad) {
                    Logger.log(AdConfig.decodeString("",
                            ""), AdConfig.decodeString("", ""));
                }

                @Override
                public void onAdShown(AdInfo ad) {
                    Logger.log(AdConfig.decodeString("",
                            ""), AdConfig.decodeString("", ""));
                    // Each shown ad adds 1 to the session's show count (2 becomes 3) and sets the
                    // last-show value to 0.
                    ConfigManager sessionPrefs = ConfigManager.get(AppSession.PREFS_NAME);
                    int count = sessionPrefs.getInt(AppSession.SHOW_COUNT_KEY, 0) + 1;
                    ConfigManager.get(AppSession.PREFS_NAME).putInt(AppSession.SHOW_COUNT_KEY, count, false);
                    ConfigManager.get(AppSession.PREFS_NAME).putInt(AppSession.LAST_SHOW_KEY, 0, false);
                }

                @Override
                public void onAdClosed(AdInfo ad) {
                    Logger.log(AdConfig.decodeString("",
                            ""), AdConfig.decodeString("", ""));
                }

                @Override
                public void onAdFailed(AdInfo ad) {
                    Logger.log(AdConfig.decodeString("",
                            ""), AdConfig.decodeString("", ""));
                }

                @Override
                public void onAdImpression(AdInfo ad) {
                    Logger.log(AdConfig.decodeString("",
                            ""), AdConfig.decodeString("", ""));
                }
            };
            BooleanLogger resultLogger = BooleanLogger.INSTANCE;
            BaseComponent ad = this.interstitialAd;
            CoroutineScope scope = this.scope;
            // With the ad config enabled, the load task runs in this activity's scope with the
            // config's interval. Otherwise the logger is told FALSE at once.
            if (ad.getAdConfig().isEnabled()) {
                int interval = ad.getAdConfig().getInterval();
                CoroutineUtils.launch(scope, null, null, new InterstitialLoadTask(this, interval, ad, dismissListener, resultLogger, null), 3, null);
            } else {
                resultLogger.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * 是否跳过广告
     */
    public final boolean shouldSkipAd() {
        String logTag = LOG_TAG;
        String logMsg;
        // Returns true unless three things hold: permissions are granted, consent is not pending,
        // and AppSession.shouldShowAd() is true. This is the inverse of the shouldShowAd value
        // worked out in requestInterstitialAd.
        if (!PermissionHelper.hasRequiredPermissions(this)) {
            // 没有获取权限时,不展示广告.
            logMsg = AdConfig.decodeString("", "");
        } else if (PromoterHelper.isEnabled() && !PromoterHelper.isConsentGiven(this)) {
            logMsg = AdConfig.decodeString("", "");
        } else if (AppSession.shouldShowAd()) {
            Logger.log(logTag, AdConfig.decodeString("", ""));
            return false;
        } else {
            Logger.log(LOG_TAG, AdConfig.decodeString("",
                    ""));
            return true;
        }
        Logger.log(logTag, logMsg);
        return true;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Uses the same context as the scope field, so coroutines started through this activity
        // share it.
        return this.scope.getCoroutineContext();
    }

    public void hideControls() {
        // INVISIBLE rather than GONE keeps the picker and gallery button's layout space, so the
        // preview layout does not shift.
        modulePicker.setVisibility(View.INVISIBLE);
        galleryButton.setVisibility(View.INVISIBLE);
    }

    public void showControls() {
        modulePicker.setVisibility(View.VISIBLE);
        galleryButton.setVisibility(View.VISIBLE);
    }

    public boolean isCurrentModuleSpecial() {
        return isSpecialModule(currentModule);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (activeModuleView != null) {
            handled = activeModuleView.dispatchTouchEvent(ev);
        }
        // When the module view handles the event, super.dispatchTouchEvent is skipped and the
        // activity's views never get it.
        return handled || super.dispatchTouchEvent(ev);
    }


}
