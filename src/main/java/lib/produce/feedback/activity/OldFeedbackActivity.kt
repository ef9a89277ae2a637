/*
 * Collects feedback: ticked reasons, typed text and up to five photos. The photos come from the
 * gallery or a camera capture. Photo URIs live in imageUris from the base class; the adapter and
 * updatePhotoViews are told after every change so the list and the add buttons stay in step.
 * Camera shots go through pendingUri, which is set before the capture starts and read back in
 * onActivityResult; request code 9018 is the camera and 9019 the gallery. Submitting goes through
 * OldSubmitFeedbackAction, and a FeedbackDialog is created when the mailer's request returns.
 */
package lib.produce.feedback.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feedback2.FeedbackPhotoAdapter
import app.feedback2.ReasonAdapter
import app.uripath.FeedbackMailer
import app.uripath.UriPathResolver
import binding.OldFeedbackBinding
import com.google.android.flexbox.FlexboxLayoutManager
import common.singleClick
import dialogs.FeedbackDialog
import dialogs.PhotoSourceDialog
import feedback.OldFeedbackTextWatcher
import feedback.OldRemindVisibilityListener
import feedback.OldSubmitFeedbackAction
import feedback.OpenOldHistoryAction
import feedback.OpenOldOptionsAction
import feedback.PermissionFragmentBase
import galdator.hd.camera.R
import java.io.File
import lib.commons.utils.ToastUtils
import log.Logger
import model.FeedbackOption

/** The older feedback screen: reasons, text and photos, without the star rating. */
class OldFeedbackActivity : PermissionFragmentBase(), PhotoSourceDialog.DialogCallback,
    FeedbackPhotoAdapter.OnPhotoDeleteListener {

    /**
     * Assigned in onCreate; every handler here reads it, so none may run before that.
     */
    lateinit var binding: OldFeedbackBinding

    lateinit var feedbackPhotoAdapter: FeedbackPhotoAdapter

    /**
     * Created only after the mailer request returns; onPause dismisses its inner dialog.
     */
    var dialog: FeedbackDialog? = null

    @JvmField val minLength = 6

    /**
     * Six reasons, each unticked at start through the one-argument FeedbackOption constructor.
     */
    @JvmField val rateItems = arrayOf(
        FeedbackOption(R.string.photo_quality),
        FeedbackOption(R.string.video_quality),
        FeedbackOption(R.string.too_slow),
        FeedbackOption(R.string.not_work),
        FeedbackOption(R.string.bugs),
        FeedbackOption(R.string.something_else)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OldFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivBarClose.setOnClickListener { finish() }
        binding.ivFeedbackTakePhotos.singleClick(action = OpenOldOptionsAction(this))
        // Takes the same photo routes as the empty-state button; updatePhotoViews decides which of
        // the two is visible.
        binding.ivBtAddPhoto.singleClick(action = OpenOldHistoryAction(this))

        binding.rcyPhotos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The adapter gets imageUris itself, so each add or remove below must be followed by a
        // notify call.
        feedbackPhotoAdapter = FeedbackPhotoAdapter(this, imageUris, this, true)
        binding.rcyPhotos.adapter = feedbackPhotoAdapter

        // Flexbox lets the reason chips wrap onto several rows.
        binding.rvReason.layoutManager = FlexboxLayoutManager(this)
        binding.rvReason.adapter = ReasonAdapter(rateItems, OldRemindVisibilityListener(this), true)

        binding.etContent.addTextChangedListener(OldFeedbackTextWatcher(this))
        // Submit starts disabled when the screen opens.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.singleClick(action = OldSubmitFeedbackAction(this, binding))
    }

    override fun onPause() {
        super.onPause()
        dialog?.dialog?.dismiss()
    }

    override fun onPhotoDeleted(position: Int) {
        // Removes the entry first and then rebinds every remaining row, so later rows pick up
        // their new positions.
        imageUris.removeAt(position)
        feedbackPhotoAdapter.notifyItemRangeChanged(0, imageUris.size)
        updatePhotoViews()
    }

    override fun onUrisRestored(uris: ArrayList<Uri>?) {
        // A null or empty restore leaves the current photos untouched.
        if (uris.isNullOrEmpty()) {
            return
        }
        imageUris.clear()
        imageUris.addAll(uris)
        feedbackPhotoAdapter.notifyDataSetChanged()
        updatePhotoViews()
    }

    fun updatePhotoViews() {
        val count = imageUris.size
        binding.llAddPhotos.visibility = if (count == 0) View.GONE else View.VISIBLE
        binding.ivFeedbackTakePhotos.visibility = if (count == 0) View.VISIBLE else View.GONE
        // Example: with 0 photos only the take-photo button shows; with 1 to 4 the add row and add
        // button show; at 5 the add button hides, so the UI stops at five.
        binding.ivBtAddPhoto.visibility = if (count in 1..4) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful camera (9018) or gallery (9019) results add a photo; cancels fall
        // through.
        if (resultCode == Activity.RESULT_OK && (requestCode == 9018 || requestCode == 9019)) {
            try {
                if (requestCode == 9019) {
                    // A gallery pick is turned into a local path and wrapped as a FileProvider URI
                    // under the packageName + ".provider" authority.
                    val path = UriPathResolver.resolveCachedPath(this, data?.data)
                    if (path != null) {
                        pendingUri = FileProvider.getUriForFile(this, application.packageName + ".provider", File(path))
                    }
                }
                // For 9018 this is the URI that openCamera set before launching the capture.
                val uri = pendingUri
                if (uri != null) {
                    imageUris.add(uri)
                    // Only the new last row is inserted, which matches appending to the end.
                    feedbackPhotoAdapter.notifyItemInserted(imageUris.size - 1)
                    updatePhotoViews()
                }
            } catch (e: Exception) {
                // Any failure in resolving or adding is logged, and the photo is skipped.
                Logger.error("feedback", "deal choose pic", e, true)
            }
        }
        if (requestCode == FeedbackMailer.REQUEST_CODE) {
            // A fresh FeedbackDialog is made whatever the result code was.
            dialog = FeedbackDialog(this)
        }
    }

    override fun openGallery() {
        try {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // Uses ACTION_PICK on the media store when some app handles it; otherwise falls back
            // to a GET_CONTENT chooser limited to openable images.
            if (intent.resolveActivity(packageManager) != null) {
                startActivityForResult(intent, 9019)
            } else {
                val getIntent = Intent(Intent.ACTION_GET_CONTENT)
                getIntent.type = "image/*"
                getIntent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(Intent.createChooser(getIntent, null), 9019)
            }
        } catch (e: Exception) {
            Logger.error("feedback", "onClickGallery()", e, true)
        }
    }

    override fun openCamera() {
        // The capture only starts inside the permission result.
        requestPermission(Manifest.permission.CAMERA) { granted ->
            if (granted) {
                try {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (intent.resolveActivity(packageManager) != null) {
                        // The temp file in externalCacheDir receives the full-size image through
                        // EXTRA_OUTPUT.
                        val photoFile = File.createTempFile("IMG", ".jpg", externalCacheDir)
                        pendingUri = FileProvider.getUriForFile(this, application.packageName + ".provider", photoFile)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, pendingUri)
                        startActivityForResult(intent, 9018)
                    }
                } catch (e: Exception) {
                    Logger.error("feedback", "startCamera()", e, true)
                }
            } else if (!shouldShowRationale(this, Manifest.permission.CAMERA)) {
                ToastUtils.show(this, R.string.allow_permission_aks)
            }
        }
    }

    /**
     * Cancelling the source picker needs no change to the state.
     */
    override fun onPhotoPickerCancelled() {
    }
}
