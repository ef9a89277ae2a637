/*
 * Runs a feedback screen where the user picks a star rating, ticks reason chips, types text and
 * attaches up to five photos from the camera or the gallery. The companion start method first
 * decides by country code whether this screen or OldFeedbackActivity opens, and passes the rating
 * only to this one. onCreate builds the binding, checks two slices of signing information, and
 * wires click actions, adapters and the text watcher. The shared imageUris list and pendingUri
 * hold the photos: openCamera and openGallery launch other apps with request codes 9018 and 9019,
 * onActivityResult appends the result, and onPhotoDeleted and onUrisRestored edit the list. Each
 * edit is followed by updatePhotoViews. A CloseDialogReceiver registered between onStart and
 * onStop finishes the screen through closeIfDialogShowing while the FeedbackDialog is visible.
 */
package lib.produce.feedback.activity

import app.feedback2.FeedbackPhotoAdapter
import app.feedback2.ReasonAdapter
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import app.device.ActivityHelper
import app.device.DeviceInfo
import app.device.SdkVersion
import common.singleClick
import config.Constants
import feedback.FeedbackConstants
import binding.FeedbackBinding
import app.callbacks.LogHelper as DebugLogger
import strings.StringDecoder
import dialogs.FeedbackDialog
import dialogs.PhotoSourceDialog
import feedback.CloseActivityAction
import feedback.FeedbackTextWatcher
import feedback.OpenHistoryAction
import feedback.OpenOptionsAction
import feedback.PermissionFragmentBase
import feedback.RemindVisibilityListener
import feedback.SelectType1Action
import feedback.SelectType2Action
import feedback.SelectType3Action
import feedback.SelectType4Action
import feedback.SelectType5Action
import feedback.SubmitFeedbackAction
import java.io.File
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern
import lib.commons.utils.ToastUtils
import log.Logger
import model.FeedbackOption
import prefs.PrefsStore
import protection.IntegrityCheckerB
import security.IntegrityCheckerA
import app.tracker.EventReporter.INSTANCE as EventReporter
import app.uripath.CloseDialogReceiver
import app.uripath.UriPathResolver
import galdator.hd.camera.R

class FeedbackActivity : PermissionFragmentBase(), PhotoSourceDialog.DialogCallback,
    FeedbackPhotoAdapter.OnPhotoDeleteListener, CloseDialogReceiver.Listener {

    /**
     * Holds the static entry point, so callers can open the right feedback screen without an
     * activity instance.
     */
    companion object {
        // Opens the new feedback screen or the old one, depending on the country code
        fun start(context: Context, rating: Int) {
            // Stays empty unless one of the lookups below finds a non-empty country, and is
            // uppercased only then.
            var code = ""
            // The stored code list is passed later to FeedbackConstants.isCodeEnabled, so it
            // decides which of the two screens opens.
            val codes = PrefsStore.getString(FeedbackConstants.PREF_FEEDBACK_CODES, "")
            val tag = FeedbackConstants.TAG
            DebugLogger.log("", "", StringBuilder(), codes, tag)
            // Sources are tried in order, each only if every earlier one gave nothing: the stored
            // preference, the SIM country, the system resources' first locale, then the JVM
            // default locale.
            var countryCode: String? = PrefsStore.getString(Constants.PREF_COUNTRY_CODE, "")
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = ""
            }
            if (TextUtils.isEmpty(countryCode)) {
                // Any failure in the telephony lookup, such as a missing service, is printed and
                // turned into an empty string, so the next fallback still runs.
                countryCode = try {
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                    if (telephonyManager != null) {
                        // The SIM country comes from the card, not the network, so it can be empty
                        // on a device without a SIM; that case falls through to the locale
                        // lookups.
                        val iso = telephonyManager.simCountryIso
                        if (TextUtils.isEmpty(iso)) "" else iso
                    } else {
                        ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
                if (TextUtils.isEmpty(countryCode)) {
                    countryCode = try {
                        // Resources.getSystem reads the device-wide configuration rather than this
                        // app's, so a locale the app overrides does not affect the result.
                        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
                        if (locales.size() > 0) {
                            val country = locales.get(0)?.country
                            if (TextUtils.isEmpty(country)) "" else country
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    // Locale.getDefault is the last source; if it also has no country, code stays
                    // empty.
                    if (TextUtils.isEmpty(countryCode)) {
                        val locale: Locale? = Locale.getDefault()
                        countryCode = if (locale != null) {
                            val country = locale.country
                            if (TextUtils.isEmpty(country)) "" else country
                        } else {
                            ""
                        }
                    }
                }
            }
            // Uppercasing makes a stored "de" and a SIM "DE" produce the same value for the
            // comparisons below.
            if (!TextUtils.isEmpty(countryCode)) {
                code = countryCode!!.uppercase(Locale.getDefault())
            }
            Logger.info(tag, StringDecoder.decode("", "") + code)
            // The code is compared with four decoded values; a match with any of them picks the
            // first decoded result, anything else (including an empty code) picks the second.
            val customCode = if (StringDecoder.decode("", "") == code || StringDecoder.decode("", "") == code
                || StringDecoder.decode("", "") == code || StringDecoder.decode("", "") == code
            ) {
                StringDecoder.decode("", "")
            } else {
                StringDecoder.decode("", "")
            }
            Logger.info(tag, StringDecoder.decode("", "") + customCode)
            // Only when isCodeEnabled accepts the chosen code does the new screen open; otherwise
            // the old screen opens and the rating is not passed to it.
            val intent = if (!FeedbackConstants.isCodeEnabled(codes, customCode)) {
                Intent(
                    context, OldFeedbackActivity::class.java
                )
            } else {
                // The rating travels under Constants.EXTRA_RATE and is read back in onCreate,
                // where a missing extra yields 0.
                Intent(
                    context, FeedbackActivity::class.java
                ).putExtras(Bundle().apply { putInt(Constants.EXTRA_RATE, rating) })
            }
            // Starting from a non-activity context would need FLAG_ACTIVITY_NEW_TASK, which is not
            // added here, so callers are expected to pass an activity context.
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate once every required view is found; touching it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedbackBinding

    /**
     * Built in onCreate over imageUris itself, so the adapter sees list edits only after one of
     * the notify calls below.
     */
    lateinit var feedbackPhotoAdapter: FeedbackPhotoAdapter
    /**
     * Created only in the request-code-1010 branch of onActivityResult; stays null until then,
     * which the null-safe calls in onPause and closeIfDialogShowing handle.
     */
    var dialog: FeedbackDialog? = null

    /**
     * Created in onCreate and registered only between onStart and onStop.
     */
    var closeDialogReceiver: CloseDialogReceiver? = null

    /**
     * Rating from 0 to 5 taken from the launch extras; updateRateStars ignores values outside that
     * range.
     */
    @JvmField var rating: Int = 0

    /**
     * Called by CloseDialogReceiver when the system broadcasts that its dialogs are closing; the
     * whole activity finishes, but only while the feedback dialog is on screen.
     */
    override fun closeIfDialogShowing() {
        if (dialog?.dialog?.isShowing == true) {
            finish()
        }
    }

    /**
     * deletedIndex must be a valid position in imageUris, or removeAt throws
     * IndexOutOfBoundsException.
     */
    override fun onPhotoDeleted(deletedIndex: Int) {
        imageUris.removeAt(deletedIndex)

        // The remove is announced first so the RecyclerView animates the single item out before
        // positions are refreshed.
        feedbackPhotoAdapter.notifyItemRemoved(deletedIndex)
        // Every remaining item is rebound because each one after the deleted index has shifted
        // down; with 4 photos and index 1 deleted, the old items 2 and 3 now sit at 1 and 2.
        feedbackPhotoAdapter.notifyItemRangeChanged(0, imageUris.size)

        // With one photo or none left there is nothing to scroll to, so only lists of two or more
        // scroll to the last item.
        if (imageUris.size > 1) {
            binding.rcyPhotos.smoothScrollToPosition(imageUris.size - 1)
        }
        // The visibility update runs now and again 100 ms later on this thread's looper, so it is
        // reapplied after pending RecyclerView work has run.
        Handler().postDelayed({
            updatePhotoViews()
        }, 100L)
        updatePhotoViews()
    }

    /**
     * Replaces the current photos with a saved list; a null or empty list leaves the current
     * photos untouched instead of clearing them.
     */
    override fun onUrisRestored(restoredUris: ArrayList<Uri>?) {
        if (restoredUris.isNullOrEmpty()) {
            return
        }
        // The list is cleared and refilled in place, not replaced, because the adapter holds the
        // same list object.
        imageUris.clear()
        imageUris.addAll(restoredUris)

        // Items are reported as changed, not inserted, over the new size.
        feedbackPhotoAdapter.notifyItemRangeChanged(0, imageUris.size)

        if (imageUris.size > 1) {
            binding.rcyPhotos.smoothScrollToPosition(imageUris.size - 1)
        }
        updatePhotoViews()
    }

    /**
     * Chooses between the large take-photo button and the photo list with its small add button,
     * based on the count in imageUris.
     */
    fun updatePhotoViews() {
        // No photos: the list is hidden and the large take-photo button is the only way to add
        // one.
        if (imageUris.isNullOrEmpty()) {
            binding.llAddPhotos.visibility = View.GONE
            binding.ivFeedbackTakePhotos.visibility = View.VISIBLE
        } else {
            // More than four photos means the add button is hidden, which caps additions through
            // this screen at five; for example, with 5 photos both add buttons are gone, and with
            // 4 the small one still shows.
            if (imageUris.size > 4) {
                binding.llAddPhotos.visibility = View.VISIBLE
                binding.ivFeedbackTakePhotos.visibility = View.GONE
                binding.ivBtAddPhoto.visibility = View.GONE
                return
            }
            // One to four photos: list shown, large button hidden, small add button kept so more
            // can be added.
            binding.llAddPhotos.visibility = View.VISIBLE
            binding.ivFeedbackTakePhotos.visibility = View.GONE
            binding.ivBtAddPhoto.visibility = View.VISIBLE
        }
    }

    /**
     * Handles three results: camera (9018) and gallery (9019) results, which need RESULT_OK, and
     * request 1010, which is handled whatever the result code is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Camera and gallery share one path: the gallery branch first turns the returned URI
            // into pendingUri, then both append pendingUri.
            if (requestCode == 9018 || requestCode == 9019) {
                try {
                    //处理相册逻辑
                    if (9019 == requestCode) {
                        // The picked content URI is resolved to a file path by UriPathResolver; a
                        // null path leaves pendingUri unchanged.
                        val imgPath =
                            UriPathResolver.resolveCachedPath(this, data?.data)
                        if (imgPath != null) {
                            val imgFile = File(imgPath)
                            // The file is wrapped in a content URI from this app's FileProvider,
                            // whose authority is the package name plus ".provider", so the photo
                            // adapter and later upload read every photo the same way.
                            pendingUri = FileProvider.getUriForFile(
                                this, application.packageName.toString() + ".provider", imgFile
                            )
                        }
                    }
                    //处理拍张逻辑
                    if (pendingUri != null) {
                        // For the camera, pendingUri was set in openCamera before launch; the
                        // camera writes to that URI, so the result intent's data is not needed.
                        imageUris.add(pendingUri!!)
                        // Only the new last position is announced, so existing thumbnails are not
                        // rebound.
                        feedbackPhotoAdapter.notifyItemInserted(imageUris.size - 1)
                        binding.rcyPhotos.smoothScrollToPosition(imageUris.size - 1)
                        // Same immediate plus 100 ms delayed visibility update as after a delete.
                        Handler().postDelayed({
                            updatePhotoViews()
                        }, 100L)
                        updatePhotoViews()
                    }
                } catch (e: Exception) {
                    Logger.error("feedback", "deal choose pic", e, true)
                }
            }
        }

        // Sends one tracking event per ticked reason, then a summary event, and creates the
        // FeedbackDialog that closeIfDialogShowing and onPause later act on.
        if (requestCode == 1010) {
            //评价
            for (item in rateItems) {
                // Reasons are read from the checked flags that ReasonAdapter toggles on the shared
                // rateItems array.
                if (item.checked) {
                    val id = item.textRes
                    // Each reason's string resource maps to a fixed English label, so events do
                    // not depend on the device language; an unknown resource is skipped by
                    // continue.
                    val text = when (id) {
                        R.string.photo_quality -> "Photo quality"
                        R.string.video_quality -> "Video quality"
                        R.string.too_slow -> "Too slow"
                        R.string.not_work -> "Not working"
                        R.string.bugs -> "Bugs"
                        R.string.something_else -> "Others"
                        else -> continue
                    }
                    StringDecoder.decode("", "")
                    // A decoded regex is applied to the label and its matches replaced by a
                    // decoded string before the label is appended to the event name.
                    val content = Pattern.compile(StringDecoder.decode("", ""))
                        .matcher(text)
                        .replaceAll(StringDecoder.decode("", ""))
                    // Each checked reason gives its own "settings" event, so two ticked reasons
                    // send two events before the summary.
                    EventReporter.reportEvent(
                        "settings", StringDecoder.decode("", "") + content
                    )
                }
            }
            // The summary event is sent even when no reason is ticked.
            EventReporter.reportEvent(
                "settings", StringDecoder.decode("", "")
            )

            // Creating a new dialog replaces any earlier reference, so onPause and
            // closeIfDialogShowing only see the newest one.
            dialog = FeedbackDialog(this)
        }
    }

    /**
     * Builds the view binding, runs the two signing checks, then reads the rating and wires every
     * listener; the order matters because all later steps read binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root's layout params are applied when setContentView
        // attaches it.
        val view = layoutInflater.inflate(R.layout.activity_feedback, null, false)
        // id is reassigned before each lookup, so if a lookup returns null the exception at the
        // end names that view's resource.
        var id = R.id.btn_submit
        val btnSubmit = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnSubmit != null) {
            id = R.id.et_feedback_content
            val etFeedback = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
            if (etFeedback != null) {
                id = R.id.iv_bar_camera
                val ivBarCamera = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivBarCamera != null) {
                    id = R.id.iv_bar_close
                    val ivBarClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (ivBarClose != null) {
                        id = R.id.iv_bt_add_photo
                        val ivBtAddPhoto = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                        if (ivBtAddPhoto != null) {
                            id = R.id.iv_feedback_take_photos
                            val ivPhotos = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                            if (ivPhotos != null) {
                                id = R.id.line
                                val line = ViewBindings.findChildViewById<View>(view, id)
                                if (line != null) {
                                    id = R.id.ll_add_photos
                                    val llAddPhotos = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                    if (llAddPhotos != null) {
                                        id = R.id.ll_input
                                        val llInput = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                        if (llInput != null) {
                                            id = R.id.rate_star_1
                                            val rateStar1 = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                            if (rateStar1 != null) {
                                                id = R.id.rate_star_2
                                                val rateStar2 = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                                if (rateStar2 != null) {
                                                    id = R.id.rate_star_3
                                                    val rateStar3 = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                                    if (rateStar3 != null) {
                                                        id = R.id.rate_star_4
                                                        val rateStar4 = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                                        if (rateStar4 != null) {
                                                            id = R.id.rate_star_5
                                                            val rateStar5 = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                                                            if (rateStar5 != null) {
                                                                id = R.id.rcy_photos
                                                                val rcyPhotos = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                                                if (rcyPhotos != null) {
                                                                    id = R.id.rv_reason
                                                                    val rvReason = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                                                    if (rvReason != null) {
                                                                        id = R.id.scrollView
                                                                        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id)
                                                                        if (scrollView != null) {
                                                                            id = R.id.space
                                                                            val space = ViewBindings.findChildViewById<Space>(view, id)
                                                                            if (space != null) {
                                                                                id = R.id.tv_bar_des
                                                                                val tvBarDes = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                if (tvBarDes != null) {
                                                                                    id = R.id.tv_bar_title
                                                                                    val tvBarTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                    if (tvBarTitle != null) {
                                                                                        id = R.id.tv_remind
                                                                                        val tvRemind = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                        if (tvRemind != null) {
                                                                                            id = R.id.tv_title
                                                                                            val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                                                                            if (tvTitle != null) {
                                                                                                // Reached only when all 22 child views exist; the
                                                                                                // root must be a ConstraintLayout or the cast throws
                                                                                                // ClassCastException.
                                                                                                binding = FeedbackBinding(view as ConstraintLayout, btnSubmit, etFeedback, ivBarCamera, ivBarClose, ivBtAddPhoto, ivPhotos, line, llAddPhotos, llInput, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5, rcyPhotos, rvReason, scrollView, space, tvBarDes, tvBarTitle, tvRemind, tvTitle)
                                                                                                setContentView(view)

                                                                                                // Compares part of the signing information with the expected value
                                                                                                try {
                                                                                                    // Takes characters 102 to 132 of the string returned
                                                                                                    // by IntegrityCheckerA and compares their bytes with
                                                                                                    // the expected bytes; a string shorter than 133
                                                                                                    // characters makes substring throw, which the catch
                                                                                                    // below treats like a mismatch.
                                                                                                    val integrityA = IntegrityCheckerA.getSignatureInfo(this).substring(102, 133)
                                                                                                    val tamperedA = ""
                                                                                                    val integrityBytesA = integrityA.toByteArray()
                                                                                                    val tamperedBytesA = tamperedA.toByteArray()
                                                                                                    // The parity of the current time picks the mode:
                                                                                                    // when even, only a random-length prefix is
                                                                                                    // compared; when odd, the full arrays must be equal.
                                                                                                    if (System.currentTimeMillis() % 2L == 0L) {
                                                                                                        // For a 31-byte slice, size / 2 is 15 and nextInt
                                                                                                        // excludes the upper bound, so end is 0 to 14 and
                                                                                                        // between one and fifteen leading bytes are
                                                                                                        // compared.
                                                                                                        val end = IntegrityCheckerA.random.nextInt(0, integrityBytesA.size / 2)
                                                                                                        var mismatch = false
                                                                                                        var index = 0
                                                                                                        // Comparison stops at the first differing byte;
                                                                                                        // reading past the end of the expected array throws,
                                                                                                        // and the catch handles it.
                                                                                                        while (index <= end) {
                                                                                                            if (integrityBytesA[index] != tamperedBytesA[index]) {
                                                                                                                mismatch = true
                                                                                                                break
                                                                                                            }
                                                                                                            index++
                                                                                                        }
                                                                                                        // onTampered is called at most once per check,
                                                                                                        // whether the mismatch came from the prefix loop,
                                                                                                        // the full compare or an exception.
                                                                                                        if (mismatch) {
                                                                                                            IntegrityCheckerA.onTampered()
                                                                                                        }
                                                                                                    } else if (!Arrays.equals(tamperedBytesA, integrityBytesA)) {
                                                                                                        IntegrityCheckerA.onTampered()
                                                                                                    }
                                                                                                } catch (e: Exception) {
                                                                                                    e.printStackTrace()
                                                                                                    IntegrityCheckerA.onTampered()
                                                                                                }

                                                                                                try {
                                                                                                    // Same check as above against IntegrityCheckerB,
                                                                                                    // using characters 365 to 395 of its string; it runs
                                                                                                    // even when the first check has already called its
                                                                                                    // handler.
                                                                                                    val integrityB = IntegrityCheckerB.getSignatureInfo(this).substring(365, 396)
                                                                                                    val tamperedB = ""
                                                                                                    val integrityBytesB = integrityB.toByteArray()
                                                                                                    val tamperedBytesB = tamperedB.toByteArray()
                                                                                                    // This check draws its own time parity, so the two
                                                                                                    // checks can use different modes in one onCreate.
                                                                                                    if (System.currentTimeMillis() % 2L == 0L) {
                                                                                                        val end = IntegrityCheckerB.random.nextInt(0, integrityBytesB.size / 2)
                                                                                                        var mismatch = false
                                                                                                        var index = 0
                                                                                                        while (index <= end) {
                                                                                                            if (integrityBytesB[index] != tamperedBytesB[index]) {
                                                                                                                mismatch = true
                                                                                                                break
                                                                                                            }
                                                                                                            index++
                                                                                                        }
                                                                                                        if (mismatch) {
                                                                                                            IntegrityCheckerB.onTampered()
                                                                                                        }
                                                                                                    } else if (!Arrays.equals(tamperedBytesB, integrityBytesB)) {
                                                                                                        IntegrityCheckerB.onTampered()
                                                                                                    }
                                                                                                } catch (e: Exception) {
                                                                                                    e.printStackTrace()
                                                                                                    IntegrityCheckerB.onTampered()
                                                                                                }

                                                                                                // The receiver reports back through the listener, so
                                                                                                // closeIfDialogShowing is called on this activity.
                                                                                                closeDialogReceiver = CloseDialogReceiver(this)
                                                                                                closeDialogReceiver!!.listener = this@FeedbackActivity

                                                                                                // Flips the close icon on right-to-left layouts so
                                                                                                // its arrow points the way the text flows.
                                                                                                ActivityHelper.mirrorIfRtl(binding.ivBarClose)

                                                                                                // Missing extras give 0, which updateRateStars shows
                                                                                                // as five empty stars.
                                                                                                rating = if (intent?.extras != null) {
                                                                                                    intent.extras!!.getInt(Constants.EXTRA_RATE, 0)
                                                                                                } else {
                                                                                                    0
                                                                                                }

                                                                                                // The large take-photo button and the small add
                                                                                                // button open different actions; both go through
                                                                                                // singleClick.
                                                                                                binding.ivFeedbackTakePhotos
                                                                                                    .singleClick(action = OpenOptionsAction(this))

                                                                                                // The small add button only shows once at least one
                                                                                                // photo exists, as set by updatePhotoViews.
                                                                                                binding.ivBtAddPhoto
                                                                                                    .singleClick(action = OpenHistoryAction(this))

                                                                                                // The photo list is vertical; change animations are
                                                                                                // turned off on the next line, so the
                                                                                                // notifyItemRangeChanged calls rebind thumbnails
                                                                                                // without a cross-fade.
                                                                                                binding.rcyPhotos.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                                                                                                (binding.rcyPhotos.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                                                                                                // The adapter receives imageUris itself rather than
                                                                                                // a copy, plus this activity as its delete listener,
                                                                                                // which routes deletions to onPhotoDeleted.
                                                                                                feedbackPhotoAdapter = FeedbackPhotoAdapter(this, imageUris, this, false)
                                                                                                binding.rcyPhotos.setAdapter(feedbackPhotoAdapter)

                                                                                                // In the Flexbox library's constants, 0 is row
                                                                                                // direction and flex-start alignment, so reason
                                                                                                // chips fill lines left to right and wrap.
                                                                                                val layoutManager = FlexboxLayoutManager(this)
                                                                                                layoutManager.flexDirection = 0
                                                                                                layoutManager.justifyContent = 0
                                                                                                binding.rvReason.setLayoutManager(layoutManager)
                                                                                                // ReasonAdapter edits the checked flags of the same
                                                                                                // rateItems array that onActivityResult reads for
                                                                                                // request 1010.
                                                                                                binding.rvReason.setAdapter(ReasonAdapter(rateItems, RemindVisibilityListener(this)))

                                                                                                // The hint joins two prompt strings with the
                                                                                                // minimum-length note, which is filled with
                                                                                                // minLength (6) in the device locale.
                                                                                                binding.etContent.hint = String.format(DeviceInfo.getLocale(), "", getString(R.string.hd_feedback_ask_1), getString(R.string.hd_feedback_ask_2), String.format(DeviceInfo.getLocale(), getString(R.string.at_least_x_characters), minLength.toString()))

                                                                                                // The watcher is given this activity, so it can read
                                                                                                // minLength and reach the views after each edit.
                                                                                                binding.etContent.addTextChangedListener(FeedbackTextWatcher(this))
                                                                                                // The submit button starts disabled before any text
                                                                                                // is typed.
                                                                                                binding.btnSubmit.setEnabled(false)

                                                                                                // SubmitFeedbackAction gets the binding as well, so
                                                                                                // it can read the text and selections at click time.
                                                                                                binding.btnSubmit
                                                                                                    .singleClick(action = SubmitFeedbackAction(this, binding))

                                                                                                binding.ivBarClose
                                                                                                    .singleClick(action = CloseActivityAction(this))

                                                                                                // Draws the initial stars from the rating before the
                                                                                                // star click handlers are attached.
                                                                                                updateRateStars()
                                                                                                binding.rateStar1.singleClick(action = SelectType1Action(this))
                                                                                                binding.rateStar2.singleClick(action = SelectType2Action(this))
                                                                                                binding.rateStar3.singleClick(action = SelectType3Action(this))
                                                                                                binding.rateStar4.singleClick(action = SelectType4Action(this))
                                                                                                binding.rateStar5.singleClick(action = SelectType5Action(this))
                                                                                                // Early return on success; falling out of the nested
                                                                                                // checks reaches the throw below.
                                                                                                return
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing view by resource name, using the id set just before the lookup
        // that failed.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Dismissing here keeps the dialog from staying on screen while the activity is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        // Both safe calls are needed: the dialog reference may be null, and so may its inner
        // dialog.
        dialog?.dialog?.dismiss()
    }

    /**
     * Registration is paired with onStop, so the receiver listens only while the screen is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        val receiver = closeDialogReceiver
        if (receiver != null) {
            val filter = IntentFilter()
            // CLOSE_SYSTEM_DIALOGS is broadcast when the system dismisses its dialogs, such as
            // when Home is pressed, and it triggers closeIfDialogShowing.
            filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS")
            receiver.context.registerReceiver(receiver, filter)
        }
    }

    /**
     * Unregisters with the same context used in onStart; unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    override fun onStop() {
        super.onStop()
        val receiver = closeDialogReceiver
        if (receiver != null) {
            receiver.context.unregisterReceiver(receiver)
        }
    }

    /**
     * The toolbar's Up button acts like Back; every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Launches an image picker with request code 9019; failures are logged and nothing is
     * launched.
     */
    override fun openGallery() {
        try {
            //跳转到系统的相册应用
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
            )
            // 检查是否有可用的相册应用
            if (intent.resolveActivity(packageManager) != null) {
                // ACTION_PICK on external images is tried first, and only if some app can handle
                // it.
                startActivityForResult(intent, 9019)
            } else {
                // The fallback asks any openable-content provider for images through a chooser,
                // with the same request code, so onActivityResult handles both in one path.
                val getIntent = Intent(Intent.ACTION_GET_CONTENT)
                getIntent.type = "image/*"
                getIntent.addCategory(Intent.CATEGORY_OPENABLE)
                val pickIntent = Intent.createChooser(getIntent, null)
                startActivityForResult(pickIntent, 9019)
            }
        } catch (e: Exception) {
            Logger.error("feedback", "onClickGallery()", e, true)
        }
    }

    /**
     * Asks for the camera permission first; the capture starts only in the granted branch of the
     * callback.
     */
    override fun openCamera() {
        requestPermission(Manifest.permission.CAMERA) { granted ->
            if (granted) {
                try {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (intent.resolveActivity(packageManager) != null) {
                        // The capture target is an empty temp file in the app's external cache;
                        // the camera app writes the full image there.
                        val photoFile = File.createTempFile("IMG", ".jpg", externalCacheDir)
                        val uri: Uri
                        if (SdkVersion.isAtLeastN()) {
                            uri = FileProvider.getUriForFile(
                                this, application.packageName + ".provider", photoFile
                            )
                        } else {
                            uri = Uri.fromFile(photoFile)
                        }
                        // Stored before launch so onActivityResult can add the photo even though
                        // the camera's result intent carries no data.
                        pendingUri = uri
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri)
                        // 启动系统相机
                        startActivityForResult(intent, 9018)
                    }
                } catch (e: Exception) {
                    Logger.error("feedback", "startCamera()", e, true)
                }
            } else {
                // On denial, the toast appears only when shouldShowRationale returns false.
                if (!shouldShowRationale(
                        this, Manifest.permission.CAMERA
                    )
                ) {
                    ToastUtils.show(
                        this, R.string.allow_permission_aks
                    )
                }
            }
        }
    }

    /**
     * Cancelling the photo source choice needs no cleanup, since nothing was launched or stored.
     */
    override fun onPhotoPickerCancelled() {
        // ignore
    }

    /**
     * Fills the first rating stars and empties the rest; a rating outside 0 to 5 leaves the icons
     * unchanged.
     */
    fun updateRateStars() {
        // The when returns early for any value outside 0 to 5, for example 7 or -1.
        val rate = when (rating) {
            0, 1, 2, 3, 4, 5 -> rating
            else -> return
        }
        // Stars are listed in display order so that the list index matches star position minus
        // one.
        val cases = listOf(binding.rateStar1, binding.rateStar2, binding.rateStar3, binding.rateStar4, binding.rateStar5)
        // With rating 3, indices 0 to 2 get the filled icon and 3 to 4 the empty one; with 0 all
        // five are empty.
        cases.forEachIndexed { index, item ->
            item.setImageResource(
                if (index < rate) R.drawable.ic_feedback_rate else R.drawable.ic_feedback_rate_no
            )
        }
    }

    /**
     * Minimum feedback length, shown in the input hint.
     */
    @JvmField val minLength = 6
    /**
     * The six reason options shared by ReasonAdapter, which toggles their checked flags, and the
     * request-1010 branch, which maps each resource to an English label for events.
     */
    @JvmField val rateItems = arrayOf(
        FeedbackOption(R.string.photo_quality),
        FeedbackOption(R.string.video_quality),
        FeedbackOption(R.string.too_slow),
        FeedbackOption(R.string.not_work),
        FeedbackOption(R.string.bugs),
        FeedbackOption(R.string.something_else)
    )
}
