/*
 * Shows the camera app's settings screen as one RecyclerView list of SettingItem rows, rebuilt
 * from stored preferences by buildSettingItems. onCreate binds the views, attaches SettingAdapter
 * to the settingItems list, reads the back and front camera ids from the intent, and starts the
 * upgrade manager. onResume then fills the list, so the adapter always exists before the first
 * rebuild. Toggle and dialog helpers read a preference, match it against a string-array resource
 * by position, and pass a listener that writes the choice back. onActivityResult handles the
 * folder picked through the Storage Access Framework, a subscription result and a feedback
 * request, and rebuilds the list after a folder choice.
 */
package galdator.hd.camera.settings.activity

import app.ads3.NewUserFullAd
import app.tracker.EventReporter.INSTANCE as EventReporter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.m_2
import androidx.fragment.app.z_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.upgrade.AppUpgrade
import app.upgrade.UpgradeCheckListener
import ui.dialog.BaseActivity
import app.device.ConfigManager
import app.device.DeviceInfo
import app.device.ScreenMetrics
import app.device.ToastCancelTask.INSTANCE as ToastCancelTask
import common.clickThrottledWithStatusCheck
import common.preventSystemGestureOverlap
import kotlinx.coroutines.MainScope
import debug.DebugSwitch
import dialog.ChoiceDialog
import dialog.MessageDialog
import dialog.SingleChoiceDialog
import listeners.StringCallback
import app.callbacks.SettingsDispatcher
import feedback.AppPrefs
import feedback.FeedbackConstants
import feedback.FeedbackPrefs
import rating.RateDialog as FeedbackDialog
import signature.AppSignature as IntegrityChecker
import kotlinx.coroutines.CoroutineScope
import layoutbinding.SettingBinding
import lib.commons.utils.ToastUtils
import lib.commons.utils.UiThreadUtils
import lifecycle.Dismissible
import logging.Logger
import model.SettingItem
import app.promo.PromoApplication
import rating.RatingHelper
import app.gallery.ResolutionFactory
import settinglist.SettingAdapter
import app.settings.PreferenceValueListener
import app.settings.PreferenceValueNotifyListener
import app.settings.ResolutionSelectListener
import app.settings.SafDialogClickListener
import app.settings.SettingsResultHandler
import app.settings.StorageChoiceCallback
import app.settings.VideoQualitySelectListener
import storage.Keys
import app.camera3.MediaItem
import app.camera3.PermissionHelper
import strings.StringCodec
import app.session.AppSession
import app.session.UpdateController as UpgradeManager
import security.SignatureVerifier as SignatureChecker
import views.ViewLookup
import galdator.hd.camera.R
import galdator.hd.camera.main.CameraAppImpl
import java.util.Arrays
import java.util.Properties

/**
 * Delegates CoroutineScope to MainScope(), so coroutines launched on the activity itself run on
 * the main dispatcher.
 */
class MainSettingActivity : BaseActivity(), CoroutineScope by MainScope() {

    companion object {
        const val defaultValue = 0
        const val state = 0

        /**
         * Turns the entries array resource into strings and passes the values resource id on
         * unresolved, so showSingleChoiceDialog can read it. A defaultValue of "0" is what gets
         * compared when the preference has never been written.
         */
        fun showOptionsDialog(activity: MainSettingActivity,
                              @StringRes title: Int,
                              @ArrayRes entriesResId: Int,
                              @ArrayRes valuesResId: Int,
                              preference: String,
                              defaultValue: String? = "0",
                              listener: StringCallback? = null) {
            activity.showSingleChoiceDialog(title, activity.resources.getStringArray(entriesResId),
                valuesResId, preference, defaultValue, listener)
        }

        /** The form Java callers use: a set bit 16 in defaults leaves defaultValue at "0". */
        @JvmStatic
        fun showOptionsDialog(activity: MainSettingActivity, @StringRes title: Int, @ArrayRes entriesResId: Int,
                              @ArrayRes valuesResId: Int, preference: String, defaultValue: String?,
                              listener: StringCallback?, defaults: Int) {
            // Bit 16 forces "0" whatever defaultValue was passed. For example, defaults = 16 or 17
            // gives "0", while defaults = 0 passes the caller's defaultValue through, including
            // null.
            showOptionsDialog(activity, title, entriesResId, valuesResId, preference,
                if (defaults and 16 != 0) "0" else defaultValue, listener)
        }
    }

    lateinit var binding: SettingBinding
    lateinit var adapter: SettingAdapter
    /**
     * Set in onCreate from the application's storage. It resolves the SAF tree uri in
     * onActivityResult and gives the save-folder summary row; while it is null, both paths fall
     * back (invalid folder, empty summary).
     */
    var storageManager: MediaItem? = null
    /**
     * Receives every permission result except request code 4097; while it is null those results
     * are dropped.
     */
    @JvmField var permissionHelper: PermissionHelper? = null
    /**
     * Dismissed and cleared in onDestroy.
     */
    @JvmField var disposable: Dismissible? = null
    /**
     * Created and started in onCreate, used for the upgrade check in onResume and for request code
     * 4097, and released in onDestroy.
     */
    @JvmField var upgradeManager: UpgradeManager? = null
    /**
     * buildSettingItems runs on every resume and every toggle. This flag limits the new-version
     * event to one report per activity instance, while the row itself is added on every rebuild.
     */
    var hasShownNewVersionNotice = false
    /**
     * The same list object is handed to SettingAdapter, so buildSettingItems must clear and refill
     * it in place rather than replace it. Otherwise the adapter would keep showing the old list.
     */
    @JvmField val settingItems = arrayListOf<SettingItem>()
    val SAF_REQ_CODE = 42
    val REQUEST_CODE_SUBSCRIBE = 43
    /**
     * Copies of the request codes exposed as plain fields for Java callers.
     */
    @JvmField val safRequestCode = SAF_REQ_CODE
    @JvmField val subscribeRequestCode = REQUEST_CODE_SUBSCRIBE

    init {
        // Allocated but never used
        Bundle()
    }

    /**
     * -1 means the caller sent no id for that camera; buildSettingItems then leaves out that
     * camera's resolution section.
     */
    @JvmField var backCameraId = -1
    @JvmField var frontCameraId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent because the root view itself becomes the content view.
        val view = layoutInflater.inflate(R.layout.activity_setting, null, false)
        // missingId records which lookup is being attempted. If a view is absent, the exception
        // message names that view.
        var missingId = R.id.iv_return
        val ivReturn = ViewLookup.findChildViewById(view, R.id.iv_return) as AppCompatImageView?
        if (ivReturn != null) {
            // Advanced only after iv_return was found. If setting_list is then missing, the error
            // names setting_list rather than iv_return.
            missingId = R.id.setting_list
            val settingList = ViewLookup.findChildViewById(view, R.id.setting_list) as RecyclerView?
            if (settingList != null) {
                val layout = view as ConstraintLayout
                binding = SettingBinding(layout, ivReturn, settingList)
                // The content view is set only after both required children were found, so binding
                // is always initialised when the code below runs.
                setContentView(layout)

                // Integrity check; fail() aborts on a mismatch
                try {
                    val signature = IntegrityChecker.getSignature(this).substring(2563, 2594)
                    val actualBytes = signature.toByteArray(Charsets.UTF_8)
                    val expectedBytes = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2L == 0L) {
                        val limit = IntegrityChecker.random.nextInt(0, actualBytes.size / 2)
                        var index = 0
                        var result = 0
                        while (true) {
                            if (index > limit) {
                                result = 134217728
                                break
                            }
                            if (actualBytes[index] != expectedBytes[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            IntegrityChecker.fail()
                        }
                    } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                        IntegrityChecker.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    IntegrityChecker.fail()
                }

                // Second integrity check; fail() aborts on a mismatch
                try {
                    val signature = SignatureChecker.getSignature(this).substring(283, 314)
                    val actualBytes = signature.toByteArray(Charsets.UTF_8)
                    val expectedBytes = "".toByteArray(Charsets.UTF_8)
                    if (System.currentTimeMillis() % 2L == 0L) {
                        val limit = SignatureChecker.random.nextInt(0, actualBytes.size / 2)
                        var index = 0
                        var result = 0
                        while (true) {
                            if (index > limit) {
                                result = 134217728
                                break
                            }
                            if (actualBytes[index] != expectedBytes[index]) {
                                result = 16
                                break
                            }
                            index++
                        }
                        if ((result xor 0x8000000) != 0) {
                            SignatureChecker.fail()
                        }
                    } else if (!Arrays.equals(expectedBytes, actualBytes)) {
                        SignatureChecker.fail()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SignatureChecker.fail()
                }

                (binding.ivReturn as AppCompatImageView).preventSystemGestureOverlap()
                (binding.ivReturn as AppCompatImageView).clickThrottledWithStatusCheck {
                    finish()
                }

                // The adapter shares settingItems with this activity, so later rebuilds reach it
                // through notifyDataSetChanged.
                adapter = SettingAdapter(settingItems, SettingsDispatcher(this, 9))
                (binding.settingList as RecyclerView).adapter = adapter
                (binding.settingList as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

                // With no extras, or with a key missing, the ids stay at -1 and the matching
                // camera section is not built.
                intent.extras?.let { bundle ->
                    backCameraId = bundle.getInt("back_camera_id", -1)
                    frontCameraId = bundle.getInt("front_camera_id", -1)
                }

                // Requires the application to be CameraAppImpl; any other Application type throws
                // ClassCastException here.
                storageManager = (application as CameraAppImpl).getStorage()

                NewUserFullAd.getInstance().showWelcomeAd(this, StorageChoiceCallback(this))

                upgradeManager = UpgradeManager(SettingsResultHandler(this))
                upgradeManager?.start(this)
                // The normal exit; the lines after the nested ifs run only when a required view
                // was not found.
                return
            }
        }
        // missingId points at the first view that could not be found. For example, with iv_return
        // present and setting_list absent, it names setting_list.
        val resourceName = view.resources.getResourceName(missingId)
        // The message is StringCodec's decoded prefix followed by the resource name of the missing
        // view.
        throw NullPointerException(StringCodec.decode("", "") + resourceName)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 4097 belongs to the upgrade flow: the manager shows its own dialog with its
        // checker. Every other code goes to permissionHelper.
        if (requestCode == 4097) {
            val manager = upgradeManager
            if (manager != null) {
                manager.showDialog(this, manager.checker)
            }
        } else {
            permissionHelper?.onRequestPermissionsResult(requestCode, grantResults)
        }
    }

    override fun onResume() {
        // The rows are rebuilt before super.onResume with shouldMarkShown false, so a plain resume
        // refreshes the values without writing the shown flag that toggles and folder results
        // write.
        buildSettingItems(false)
        super.onResume()
        // When the stored flag is true, the collect-feedback state is reset and the rating flow is
        // shown.
        if (AppPrefs.getInstance().prefs.getBoolean(StringCodec.decode("", ""), false)) {
            AppPrefs.getInstance().isShowingCollectFeedBack = false
            RatingHelper().show(this)
        }

        // The upgrade check runs only when no session is logged in and an upgrade manager exists.
        // It reloads the upgrade config each time and starts checkUpgrade only if the remote
        // open-setting value is true.
        if (!AppSession.isLoggedIn()) {
            val manager = upgradeManager
            if (manager != null) {
                val appUpgrade = AppUpgrade.getInstance()
                appUpgrade.loadConfig()
                val second = appUpgrade.upgradeConfig.remoteSettings.upgradeOpenSetting.second
                // The cast requires the pair's second value to be a Boolean; any other type throws
                // ClassCastException.
                if (second as Boolean) {
                    manager.checker.checkUpgrade(this, UpgradeCheckListener(manager, this, this))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Logger.debug("MainSettingActivity", "onActivityResult: $requestCode")
        if (requestCode == SAF_REQ_CODE) {
            // Accepts the result only if the picker returned RESULT_OK with a non-null Intent that
            // carries a uri; anything else is treated as a cancel.
            if (resultCode == RESULT_OK && data != null && data.data != null) {
                val treeUri = data.data
                Logger.debug("MainSettingActivity", "returned treeUri: $treeUri")
                // A null result means the folder cannot be used. This includes the case where
                // storageManager is null, because the safe call then yields null as well.
                val sf = storageManager?.setTreeUri(treeUri, true)
                if (sf == null) {
                    Logger.debug("MainSettingActivity", "Path is invalid!")
                    clearInvalidSafLocation()
                    // After the stale location is cleared, the dialog offers to pick the folder
                    // again through SafDialogClickListener.
                    MessageDialog(this, R.string.folder_can_not_save_files, -1, R.string.reselect,
                        SafDialogClickListener(this))
                } else {
                    // Keeps only the read and write grant bits from the returned Intent, because
                    // takePersistableUriPermission accepts only grants that were actually given.
                    val takeFlags = (data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                    try {
                        // Persisting the grant keeps the tree uri usable after the app restarts,
                        // not just for this session.
                        contentResolver.takePersistableUriPermission(treeUri!!, takeFlags)
                        // The check runs before the flag is set two lines below, so the event is
                        // reported only when switching from non-SAF to SAF, not when a SAF user
                        // picks another folder.
                        if (!ConfigManager.get().prefs.getBoolean("preference_using_saf", false)) {
                            EventReporter.reportEvent("settings", StringCodec.decode("", ""),
                                StringCodec.decode("", "") + EventReporter.getKey(true))
                        }
                        ConfigManager.get().setBoolean("preference_using_saf", true, false)
                        ConfigManager.get().prefs.edit().putString("preference_save_location_saf", treeUri.toString()).apply()
                    } catch (e: SecurityException) {
                        Logger.error("MainSettingActivity", "SecurityException failed to take permission", e, true)
                        clearInvalidSafLocation()
                    }
                }
            } else {
                Logger.debug("MainSettingActivity", "SAF dialog cancelled")
                clearInvalidSafLocation()
            }
            // Rebuilt with shouldMarkShown true so the save-location summary shows the new folder.
            buildSettingItems(true)
        } else if (requestCode == REQUEST_CODE_SUBSCRIBE) {
            if (resultCode == RESULT_OK) {
                val toast = ToastUtils()
                // The success toast sits at the top, offset by 8% of the screen height. For a 2000
                // px screen that is (2000 * 0.08f).toInt() = 160 px.
                toast.setGravity(Gravity.TOP, 0, (ScreenMetrics.getScreenHeight() * 0.08f).toInt())
                toast.isRoundRectBg = false
                toast.show(View.inflate(this, R.layout.toast_subscrib_success, null))
            }
        } else if (requestCode == 1010) {
            // Request code 1010 opens the rating dialog with the "feedback received" message.
            FeedbackDialog(this, true, R.string.calculator2_ask_rating,
                R.string.feedback_has_been_received, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes any pending ToastCancelTask posted to the UI thread, so it does not run after
        // the screen has lost focus.
        UiThreadUtils.removeCallbacks(ToastCancelTask)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The items shown and the values in valuesResId are matched by position. The checked index is
     * where the stored value, or defaultValue if unset, sits in the values array. For example,
     * values ["0","3","10"] with "3" stored checks item 1; a value not in the array gives -1.
     */
    fun showSingleChoiceDialog(@StringRes title: Int,
                               items: Array<String>,
                               @ArrayRes valuesResId: Int,
                               preference: String,
                               defaultValue: String?,
                               listener: StringCallback?) {
        val values = resources.getStringArray(valuesResId)
        val checkedItem = values.indexOf(ConfigManager.get().prefs.getString(preference, defaultValue))
        SingleChoiceDialog(this, title, items, checkedItem,
            PreferenceValueListener(values, items, preference, listener, this))
    }

    /**
     * Works like showSingleChoiceDialog but resolves both arrays itself and uses ChoiceDialog with
     * PreferenceValueNotifyListener, so the same positional pairing of names and values applies.
     */
    fun showEntryChoiceDialog(@StringRes title: Int,
                              @ArrayRes entriesResId: Int,
                              @ArrayRes valuesResId: Int,
                              preference: String,
                              defaultValue: String?,
                              listener: StringCallback?) {
        val names = resources.getStringArray(entriesResId)
        val values = resources.getStringArray(valuesResId)
        val checkedItem = values.indexOf(ConfigManager.get().prefs.getString(preference, defaultValue))
        ChoiceDialog(this, title, names, checkedItem,
            PreferenceValueNotifyListener(values, names, preference, listener, this))
    }

    fun clearInvalidSafLocation() {
        // The empty default makes an unset key count as having no saved location.
        val uri = ConfigManager.get().prefs.getString("preference_save_location_saf", "")!!
        // Acts only when no SAF tree uri is stored. If SAF mode was on, it first reports through
        // z_2.e, then switches preference_using_saf off. A non-empty stored uri leaves both
        // preferences unchanged.
        if (uri.isEmpty()) {
            Logger.debug("MainSettingActivity", "no SAF save location was set")
            if (ConfigManager.get().prefs.getBoolean("preference_using_saf", false)) {
                z_2.e("", "", StringBuilder(), EventReporter, false, "settings", StringCodec.decode("", ""))
            }
            ConfigManager.get().setBoolean("preference_using_saf", false, false)
        }
    }

    fun toggleLocationSetting() {
        // Flips the boolean, which also rebuilds the list, and passes the new state on to z_2.e.
        val enabled = toggleBooleanPreference("preference_location", false)
        z_2.e("", "", StringBuilder(), EventReporter, enabled, "settings", StringCodec.decode("", ""))
    }

    fun enableStamp() {
        // Reports the event first and then calls m_2.f with the stamp key and its "yes" value. The
        // list is not rebuilt here.
        EventReporter.reportEvent("settings", StringCodec.decode("", ""),
            StringCodec.decode("", "") + EventReporter.getKey(true))
        m_2.f(ConfigManager.get().prefs, "preference_stamp", "preference_stamp_yes")
    }

    fun trackAudioControlSetting() {
        // Returns true when the preference ends up as "noise" and false when it ends up as "none".
        val enabled = toggleStringPreference("preference_audio_control", "noise", "none")
        z_2.e("", "", StringBuilder(), EventReporter, enabled, "settings", StringCodec.decode("", ""))
    }

    fun showPhotoSizeDialog(cameraId: Int, listener: StringCallback?) {
        val config = ConfigManager.get()
        val currentResolution = config.getString(Keys.getPhotoKey("Photo", cameraId))
        val resolutions = config.getString(Keys.getPhotoListKey(cameraId))
        // Each element of the split result is one stored size; the same elements are passed to the
        // listener as raw values alongside their display strings.
        val pvSizes = resolutions.split(*charArrayOf())
        // Matching is by substring, so the first entry that contains the current resolution is
        // checked. If none contains it, the index is -1.
        val checkedIndex = pvSizes.indexOfFirst { it.contains(currentResolution) }
        // Display labels are built in the same order as pvSizes, so index i of both arrays refers
        // to the same size.
        val sizes = pvSizes.map { ResolutionFactory.getResolutionString(it) }.toTypedArray()
        ChoiceDialog(this, R.string.photo_size, sizes, checkedIndex,
            ResolutionSelectListener(pvSizes, sizes, config, cameraId, listener, this))
    }

    fun showVideoSizeDialog(cameraId: Int, listener: StringCallback?) {
        val config = ConfigManager.get()
        val currentVideoQuality = config.getString(Keys.getCamcorderProfileKey(cameraId))
        val videoQualities = config.getString(Keys.getCamcorderProfileListKey(cameraId))
        val pvCamcorderProfiles = videoQualities.split(*charArrayOf())
        // Unlike the photo dialog, video profiles must match the stored value exactly.
        val checkedIndex = pvCamcorderProfiles.indexOf(currentVideoQuality)
        val sizes = pvCamcorderProfiles.map { ResolutionFactory.getCamcorderProfileDescription(cameraId, it) }.toTypedArray()
        ChoiceDialog(this, R.string.video_size, sizes, checkedIndex,
            VideoQualitySelectListener(pvCamcorderProfiles, sizes, config, cameraId, listener, this))
    }

    /**
     * Rebuilds the whole list from scratch in display order and ends with one
     * notifyDataSetChanged. viewType 2 is the promo banner, 0 a section header and 3 the version
     * row; other rows keep the default type. Rows that start a group set cornerType 0 and rows
     * that end one set 2, which is why some rows set it conditionally.
     */
    fun buildSettingItems(shouldMarkShown: Boolean) {
        settingItems.clear()

        // The promo banner appears only when the promo manager asks for it and the debug switch
        // has not disabled it.
        if ((application as PromoApplication).promoManager.shouldShow && !DebugSwitch.isXpromoDisabled()) {
            val banner = SettingItem()
            banner.viewType = 2
            settingItems.add(banner)
        }

        // The new-version row needs both a logged-in session and FeedbackConstants' approval. It
        // uses cornerType 3 and stands alone.
        if (AppSession.isLoggedIn() && FeedbackConstants.shouldShowNewVersion(this)) {
            if (!hasShownNewVersionNotice) {
                hasShownNewVersionNotice = true
                EventReporter.reportEvent("settings", StringCodec.decode("", ""))
            }
            val newVersion = SettingItem()
            newVersion.settingId = 32
            newVersion.iconRes = R.drawable.ic_setting_new_version
            newVersion.titleRes = R.string.lock2_new_version_available_gpt
            newVersion.cornerType = 3
            settingItems.add(newVersion)
        }

        val feedback = SettingItem()
        feedback.settingId = 0
        feedback.iconRes = R.drawable.ic_setting_feedback
        feedback.titleRes = R.string.feedback_or_suggestion
        feedback.cornerType = 0
        settingItems.add(feedback)

        val collectFeedback = SettingItem()
        collectFeedback.settingId = 31
        collectFeedback.iconRes = R.drawable.ic_setting_feedback_collect
        collectFeedback.titleRes = R.string.request_new_feature
        collectFeedback.cornerType = 2
        val canShowModal = FeedbackPrefs.getInstance().canShowModal(FeedbackPrefs.ModalType.THREE_MONTHS)
        val isFeedbackDone = FeedbackPrefs.getInstance().isFeedbackDone()
        // The red dot shows only when the three-month modal cannot be shown, feedback is not done,
        // and usage is below 35. For example, 34 uses can show it, while 35 never does.
        collectFeedback.showRedDot = !canShowModal && !isFeedbackDone && (application as CameraAppImpl).getUsageCount() < 35L
        settingItems.add(collectFeedback)

        // storage (save folder)
        val storage = SettingItem()
        storage.settingId = 1
        storage.iconRes = R.drawable.ic_setting_preservation
        storage.titleRes = R.string.save_location
        // Falls back to an empty summary when storageManager or its save folder is null.
        storage.summary = storageManager?.saveFolder()?.absolutePath ?: ""
        storage.cornerType = 0
        settingItems.add(storage)

        val resetSetting = SettingItem()
        resetSetting.settingId = 2
        resetSetting.iconRes = R.drawable.ic_setting_reset
        resetSetting.titleRes = R.string.restore_default_settings
        resetSetting.descRes = R.string.restore_default_settings_desc
        resetSetting.cornerType = 2
        settingItems.add(resetSetting)

        val pausePreview = SettingItem()
        pausePreview.settingId = 3
        pausePreview.iconRes = R.drawable.ic_setting_preview
        pausePreview.titleRes = R.string.setting_preview_after_shooting
        pausePreview.descRes = R.string.setting_preview_after_shooting_desc
        pausePreview.widgetType = 0
        // Preview after shooting defaults to off, while max brightness below defaults to on.
        pausePreview.isChecked = ConfigManager.get().prefs.getBoolean("preference_pause_preview", false)
        pausePreview.cornerType = 0
        settingItems.add(pausePreview)

        val maxBrightness = SettingItem()
        maxBrightness.settingId = 4
        maxBrightness.iconRes = R.drawable.ic_setting_hd_preview
        maxBrightness.titleRes = R.string.setting_hd_preview
        maxBrightness.descRes = R.string.setting_hd_preview_desc
        maxBrightness.widgetType = 0
        maxBrightness.isChecked = ConfigManager.get().prefs.getBoolean("preference_max_brightness", true)
        maxBrightness.cornerType = 2
        settingItems.add(maxBrightness)

        // Seperator for back camera resolution settings
        if (backCameraId != -1) {
            val backTitle = SettingItem()
            backTitle.viewType = 0
            backTitle.headerTitleRes = R.string.back_camera
            settingItems.add(backTitle)

            val backPhotoSize = SettingItem()
            backPhotoSize.settingId = 5
            backPhotoSize.iconRes = R.drawable.ic_setting_photo
            backPhotoSize.titleRes = R.string.photo_size
            backPhotoSize.summary = getPhotoSizeSummary(backCameraId)
            backPhotoSize.cornerType = 0
            settingItems.add(backPhotoSize)

            val backVideoSize = SettingItem()
            backVideoSize.settingId = 6
            backVideoSize.iconRes = R.drawable.ic_setting_video
            backVideoSize.titleRes = R.string.video_size
            backVideoSize.summary = getVideoSizeSummary(backCameraId)
            backVideoSize.cornerType = 2
            settingItems.add(backVideoSize)
        }
        if (frontCameraId != -1) {
            val frontPhotoSize = getPhotoSizeSummary(frontCameraId)
            val frontVideoSize = getVideoSizeSummary(frontCameraId)
            // The front section, including the mirror row, appears only when both the photo and
            // the video summaries are non-empty. A front camera with no stored size lists
            // therefore shows nothing.
            if (!TextUtils.isEmpty(frontPhotoSize) && !TextUtils.isEmpty(frontVideoSize)) {
                // Seperator for front camera resolution settings
                val frontTitle = SettingItem()
                frontTitle.viewType = 0
                frontTitle.headerTitleRes = R.string.front_camera
                settingItems.add(frontTitle)

                val frontPhotoSizeSetting = SettingItem()
                frontPhotoSizeSetting.settingId = 7
                frontPhotoSizeSetting.iconRes = R.drawable.ic_setting_photo
                frontPhotoSizeSetting.titleRes = R.string.photo_size
                frontPhotoSizeSetting.summary = frontPhotoSize
                frontPhotoSizeSetting.cornerType = 0
                settingItems.add(frontPhotoSizeSetting)

                val frontVideoSizeSetting = SettingItem()
                frontVideoSizeSetting.settingId = 8
                frontVideoSizeSetting.iconRes = R.drawable.ic_setting_video
                frontVideoSizeSetting.titleRes = R.string.video_size
                frontVideoSizeSetting.summary = frontVideoSize
                settingItems.add(frontVideoSizeSetting)

                val mirrorFrontCamera = SettingItem()
                mirrorFrontCamera.settingId = 9
                mirrorFrontCamera.iconRes = R.drawable.ic_setting_mirror
                mirrorFrontCamera.titleRes = R.string.mirror_image_camera
                mirrorFrontCamera.widgetType = 0
                // The toggle is on only for the "photo" mirror value, which is also the default,
                // so an unset preference shows as mirrored.
                mirrorFrontCamera.isChecked = ConfigManager.get().prefs.getString("preference_front_camera_mirror", "preference_front_camera_mirror_photo").equals("preference_front_camera_mirror_photo")
                mirrorFrontCamera.cornerType = 2
                settingItems.add(mirrorFrontCamera)
            }
        }

        // Seperator for capture settings
        val captureTitle = SettingItem()
        captureTitle.viewType = 0
        captureTitle.headerTitleRes = R.string.capture_settings
        settingItems.add(captureTitle)

        val touchShoot = SettingItem()
        touchShoot.settingId = 10
        touchShoot.iconRes = R.drawable.ic_photo_touch
        touchShoot.titleRes = R.string.setting_touch_to_shoot
        touchShoot.widgetType = 0
        // Touch-to-shoot shows as on only for the value "single"; "none" and any other value show
        // as off.
        touchShoot.isChecked = ConfigManager.get().prefs.getString("preference_touch_capture", "none") == "single"
        touchShoot.cornerType = 0
        settingItems.add(touchShoot)

        // Timer
        val timer = SettingItem()
        timer.settingId = 11
        timer.iconRes = R.drawable.ic_photo_timer
        timer.titleRes = R.string.timer
        timer.widgetType = 1
        // Like every getEntryForPreference row, this throws if the stored value is missing from
        // the values array.
        timer.valueText = getEntryForPreference(R.array.preference_timer_entries, R.array.preference_timer_values, "preference_timer", "0")
        settingItems.add(timer)

        // Burst Mode
        val burstModeShoot = SettingItem()
        burstModeShoot.settingId = 12
        burstModeShoot.iconRes = R.drawable.ic_setting_burst_shoot
        burstModeShoot.titleRes = R.string.setting_repeat
        burstModeShoot.widgetType = 1
        burstModeShoot.valueText = getEntryForPreference(R.array.preference_burst_mode_entries, R.array.preference_burst_mode_values, "preference_burst_mode", "1")
        settingItems.add(burstModeShoot)

        val burstInterval = SettingItem()
        burstInterval.settingId = 13
        burstInterval.iconRes = R.drawable.ic_setting_burst_shoot
        burstInterval.titleRes = R.string.setting_repeat_mode_interval
        burstInterval.widgetType = 1
        burstInterval.valueText = getEntryForPreference(R.array.preference_burst_interval_entries, R.array.preference_burst_interval_values, "preference_burst_interval", "0")
        settingItems.add(burstInterval)

        val volumeButtonShoot = SettingItem()
        volumeButtonShoot.settingId = 14
        volumeButtonShoot.iconRes = R.drawable.ic_setting_volume_control
        volumeButtonShoot.titleRes = R.string.setting_volume_key_options
        volumeButtonShoot.descRes = R.string.setting_volume_key_options_desc
        volumeButtonShoot.widgetType = 1
        volumeButtonShoot.valueText = getEntryForPreference(R.array.preference_volume_keys_entries, R.array.preference_volume_keys_values, "preference_volume_keys", "volume_take_photo")
        settingItems.add(volumeButtonShoot)

        // This one value decides both the switch state and whether the sensitivity row follows it.
        val audioControlEnabled = ConfigManager.get().prefs.getString("preference_audio_control", "none").equals("noise")
        val audioControl = SettingItem()
        audioControl.settingId = 15
        audioControl.iconRes = R.drawable.ic_setting_audio_control
        audioControl.titleRes = R.string.setting_audio_control_options
        audioControl.descRes = R.string.setting_audio_control_options_desc
        audioControl.widgetType = 0
        audioControl.isChecked = audioControlEnabled
        // When enabled, the sensitivity row becomes the last row of the group, so cornerType 2
        // moves to that row.
        if (!audioControlEnabled) {
            audioControl.cornerType = 2
        }
        settingItems.add(audioControl)

        if (audioControlEnabled) {
            val audioNoise = SettingItem()
            audioNoise.settingId = 16
            audioNoise.iconRes = R.drawable.ic_setting_sensitivity
            audioNoise.titleRes = R.string.hd_camera_audio_control_sensitivity
            audioNoise.descRes = R.string.hd_camera_audio_control_sensitivity_desc
            audioNoise.cornerType = 2
            settingItems.add(audioNoise)
        }

        // Seperator for Stamp settings
        val stampTitle = SettingItem()
        stampTitle.viewType = 0
        stampTitle.headerTitleRes = R.string.stamp_settings
        settingItems.add(stampTitle)

        val locationSetting = SettingItem()
        locationSetting.settingId = 17
        locationSetting.iconRes = R.drawable.ic_setting_location
        locationSetting.titleRes = R.string.setting_record_photo_location
        locationSetting.widgetType = 0
        locationSetting.isChecked = ConfigManager.get().prefs.getBoolean("preference_location", false)
        locationSetting.cornerType = 0
        settingItems.add(locationSetting)

        val stampSetting = SettingItem()
        stampSetting.settingId = 18
        stampSetting.iconRes = R.drawable.ic_setting_stamp
        stampSetting.titleRes = R.string.preference_stamp
        stampSetting.descRes = R.string.preference_stamp_summary
        stampSetting.widgetType = 0
        stampSetting.isChecked = ConfigManager.get().prefs.getString("preference_stamp", "preference_stamp_no") == "preference_stamp_yes"
        settingItems.add(stampSetting)

        val stampTimeStyle = SettingItem()
        stampTimeStyle.settingId = 19
        stampTimeStyle.iconRes = R.drawable.ic_setting_stamp_time
        stampTimeStyle.titleRes = R.string.setting_timestamp_format
        stampTimeStyle.widgetType = 1
        // These four labels are matched by position to preference_stamp_timeformat_values, so the
        // two must stay the same length and in the same order.
        val items = arrayOf(resources.getString(R.string.reset_to_default),
            resources.getString(R.string.x_hour_time, "12"),
            resources.getString(R.string.x_hour_time, "24"),
            resources.getString(R.string.none))
        val entryValues = resources.getStringArray(R.array.preference_stamp_timeformat_values)
        val checkedItem = entryValues.indexOf(ConfigManager.get().prefs.getString("preference_stamp_timeformat", "preference_stamp_timeformat_default"))
        // A stored format missing from the values array gives -1 here and throws
        // ArrayIndexOutOfBoundsException.
        stampTimeStyle.valueText = items[checkedItem]
        settingItems.add(stampTimeStyle)

        val stampDateStyle = SettingItem()
        stampDateStyle.settingId = 20
        stampDateStyle.iconRes = R.drawable.ic_setting_stamp_date
        stampDateStyle.titleRes = R.string.setting_datestamp_format
        stampDateStyle.widgetType = 1
        stampDateStyle.valueText = getEntryForPreference(R.array.preference_stamp_dateformat_entries, R.array.preference_stamp_dateformat_values, "preference_stamp_dateformat", "preference_stamp_dateformat_default")
        settingItems.add(stampDateStyle)

        val stampGPSStyle = SettingItem()
        stampGPSStyle.settingId = 21
        stampGPSStyle.iconRes = R.drawable.ic_setting_stamp_gps
        stampGPSStyle.titleRes = R.string.setting_gpsstamp_format
        stampGPSStyle.descRes = R.string.setting_gpsstamp_format_desc
        stampGPSStyle.widgetType = 1
        stampGPSStyle.valueText = getEntryForPreference(R.array.preference_stamp_gpsformat_entries, R.array.preference_stamp_gpsformat_values, "preference_stamp_gpsformat", "preference_stamp_gpsformat_default")
        stampGPSStyle.cornerType = 2
        settingItems.add(stampGPSStyle)

        // Seperator for Sound settings
        val soundTitle = SettingItem()
        soundTitle.viewType = 0
        soundTitle.headerTitleRes = R.string.sound_settings
        settingItems.add(soundTitle)

        // On devices with a forced shutter sound the row is left out, and focus sound then starts
        // the group with cornerType 0.
        val shutterSoundLocked = DeviceInfo.isShutterSoundForced()
        if (!shutterSoundLocked) {
            val shutterSound = SettingItem()
            shutterSound.settingId = 22
            shutterSound.iconRes = R.drawable.ic_setting_shutter_sound
            shutterSound.titleRes = R.string.setting_shutter_sound
            shutterSound.descRes = R.string.setting_shutter_sound_desc
            shutterSound.widgetType = 0
            shutterSound.isChecked = ConfigManager.get().prefs.getBoolean("preference_shutter_sound", true)
            shutterSound.cornerType = 0
            settingItems.add(shutterSound)
        }

        val focusSound = SettingItem()
        focusSound.settingId = 23
        focusSound.iconRes = R.drawable.ic_setting_focus_sound
        focusSound.titleRes = R.string.setting_focus_sound
        focusSound.descRes = R.string.setting_focus_sound_desc
        focusSound.widgetType = 0
        focusSound.isChecked = ConfigManager.get().prefs.getBoolean("preference_focus_sound", false)
        if (shutterSoundLocked) {
            focusSound.cornerType = 0
        }
        settingItems.add(focusSound)

        val timerBeep = SettingItem()
        timerBeep.settingId = 24
        timerBeep.iconRes = R.drawable.ic_setting_timer_beep
        timerBeep.titleRes = R.string.setting_timer_beep
        timerBeep.descRes = R.string.setting_timer_beep_desc
        timerBeep.widgetType = 0
        timerBeep.isChecked = ConfigManager.get().prefs.getBoolean("preference_timer_beep", true)
        timerBeep.cornerType = 2
        settingItems.add(timerBeep)

        // Seperator for others
        val otherTitle = SettingItem()
        otherTitle.viewType = 0
        otherTitle.headerTitleRes = R.string.other
        settingItems.add(otherTitle)

        val languageSetting = SettingItem()
        languageSetting.settingId = 25
        languageSetting.iconRes = R.drawable.ic_setting_language
        languageSetting.titleRes = R.string.change_language_title
        languageSetting.widgetType = 1
        val appLanguage = DeviceInfo.getLanguageIndex()
        // -1 from getLanguageIndex shows the default label; any other index is used directly into
        // languageNames.
        languageSetting.valueText = if (appLanguage == -1) getString(R.string.reset_to_default) else DeviceInfo.languageNames[appLanguage]
        languageSetting.cornerType = 0
        settingItems.add(languageSetting)

        if (FeedbackConstants.shouldShowRateUs(this)) {
            val rateUs = SettingItem()
            rateUs.settingId = 26
            rateUs.iconRes = R.drawable.ic_setting_fabulous
            rateUs.titleRes = R.string.rate_us
            settingItems.add(rateUs)
        }

        val privacy = SettingItem()
        privacy.settingId = 27
        privacy.iconRes = R.drawable.ic_setting_privacy
        privacy.titleRes = R.string.privacy_policy
        privacy.cornerType = 2
        settingItems.add(privacy)

        val version = SettingItem()
        version.viewType = 3
        var versionName = ""
        try {
            val properties = Properties()
            // Any failure here, such as a missing asset or package lookup, is caught and leaves
            // the version text empty.
            properties.load(assets.open("config.properties"))
            // The optional property is appended directly after the package version. For example,
            // versionName "2.1" with version=b5 gives "Version 2.1b5 release", and without the key
            // it gives "Version 2.1 release".
            versionName = "Version ${packageManager.getPackageInfo(packageName, 0).versionName}${if (properties.containsKey("version")) properties.getProperty("version") else ""} release"
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        version.versionText = versionName
        settingItems.add(version)
        // One full-data notification is needed because the list was cleared and rebuilt rather
        // than changed item by item.
        adapter.notifyDataSetChanged()

        // Written only after toggles and folder results, which pass true; onResume passes false
        // and never writes it.
        if (shouldMarkShown) {
            AppPrefs.getInstance().prefs.edit().putBoolean(StringCodec.decode("", ""), true).apply()
        }
    }

    fun toggleStringPreference(key: String, onValue: String, offValue: String): Boolean {
        val config = ConfigManager.get()
        // Any stored value other than onValue, including offValue or an unknown string, switches
        // to onValue. For example, "none" becomes "noise" and returns true; "noise" becomes "none"
        // and returns false.
        val isOn = config.prefs.getString(key, offValue) != onValue
        val newValue = if (isOn) onValue else offValue
        // apply() updates the in-memory SharedPreferences at once, so the rebuild on the next line
        // already reads newValue.
        config.prefs.edit().putString(key, newValue).apply()
        buildSettingItems(true)
        return isOn
    }

    fun toggleBooleanPreference(key: String, defaultValue: Boolean): Boolean {
        val config = ConfigManager.get()
        val isOn = config.prefs.getBoolean(key, defaultValue)
        // Writes the inverted value and returns it. With key unset and defaultValue false, true is
        // stored and true is returned.
        config.setBoolean(key, !isOn, false)
        buildSettingItems(true)
        return !isOn
    }

    fun getPhotoSizeSummary(cameraId: Int): String {
        val currentResolution = ConfigManager.get().getString(Keys.getPhotoKey("Photo", cameraId))
        val resolutions = ConfigManager.get().getString(Keys.getPhotoListKey(cameraId))

        if (!TextUtils.isEmpty(resolutions)) {
            // Returns the display string of the first stored size that contains the current
            // resolution. It returns an empty string when the list is empty or nothing matches,
            // and an empty string makes the front section disappear.
            val resolution = resolutions.split(*charArrayOf()).firstOrNull { it.contains(currentResolution) }
            if (resolution == null) {
                return ""
            }
            return ResolutionFactory.getResolutionString(resolution)
        }

        return ""
    }

    fun getVideoSizeSummary(cameraId: Int): String {
        val currentVideoQuality = ConfigManager.get().getString(Keys.getCamcorderProfileKey(cameraId))
        val videoQualities = ConfigManager.get().getString(Keys.getCamcorderProfileListKey(cameraId))
        if (!TextUtils.isEmpty(videoQualities)) {
            // Requires an exact match with the current profile. No match, or an empty entry,
            // yields an empty summary instead of a description.
            val quality = videoQualities.split(*charArrayOf()).firstOrNull { TextUtils.equals(it, currentVideoQuality) }
            if (quality.isNullOrEmpty()) {
                return ""
            }
            return ResolutionFactory.getCamcorderProfileDescription(cameraId, quality)
        }

        return ""
    }

    fun getEntryForPreference(@ArrayRes nameRes: Int, @ArrayRes values: Int, preferenceKey: String, defaultValue: String): String {
        val names = resources.getStringArray(nameRes)
        val entryValues = resources.getStringArray(values)
        val index = entryValues.indexOf(ConfigManager.get().prefs.getString(preferenceKey, defaultValue))
        // The value and name arrays are paired by position. For example, values ["0","3","10"]
        // with "3" stored returns names[1]. A stored value missing from values gives index -1 and
        // throws ArrayIndexOutOfBoundsException, so every stored value must appear in its array.
        val iRet = names[index]
        return iRet
    }

    override fun onDestroy() {
        // The upgrade manager and any dismissible are released and the collect-feedback flag is
        // reset before super.onDestroy.
        upgradeManager?.release()
        disposable?.dismiss()
        disposable = null
        AppPrefs.getInstance().isShowingCollectFeedBack = false
        super.onDestroy()
    }
}
