/*
 * Shows media entries from a shared repository cache in a full-screen pager, lets the user delete
 * the entry on screen, and keeps the header and list in step with the page shown. onCreate copies
 * the cached list, or starts a load when it is empty, finds the start page from the URI in the
 * intent extras and passes both to setupPager, which builds the adapter and registers the page
 * callback. Deletion starts in deleteEntry, which either deletes through the content resolver or
 * asks the system for consent. onActivityResult finishes the consented cases, and removeEntry
 * drops the entry from both the activity list and the adapter. deleteRequestTarget carries the
 * entry across the consent round trip.
 */
package lib.gallery.ui

import dialogs.StorageAccessDialog
import pager.PageChangeCallback
import config.AppConstants
import slider.ActionCallback
import slider.ClickAction
import slider.DeleteRetryCallback
import slider.LoadBlock
import slider.MediaActivityBase
import slider.ReloadBlock
import slider.StartBlock
import adapters.MediaPagerAdapter
import common.InsetsListener
import common.ProgressHolder
import callbacks.ResultCallback
import integrity.IntegrityCheck
import checks.BlobCheck
import android.app.RecoverableSecurityException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import confirm.ConfirmHolder
import repository.MediaJob
import repository.MediaRepository
import java.util.Arrays
import jobs.JobUtils
import media.MediaEntry
import media.MediaFileInfo
import util.DateFormatter
import util.PrefKeys
import util.TipPopup
import util.WindowUtils
import settings.SettingsStore
import analytics.Analytics
import events.EventSource
import observers.ObserverAdapter
import display.DisplayUtils
import app.device.ClickUtils
import mediautil.MediaUtils
import lib.gallery.R
import lib.gallery.databinding.ActivityMediaSliderBinding

class MediaSliderActivity2 : MediaActivityBase() {

    /**
     * The activity's own list. The adapter holds a separate copy, so every removal has to be
     * applied to both, as removeEntry does.
     */
    val items = arrayListOf<MediaEntry>()
    var currentItem: MediaEntry? = null
    /**
     * Entry waiting for a system consent result. It is set before each startIntentSenderForResult
     * call and cleared when an OK result for request code 0 or 2 is handled.
     */
    var deleteRequestTarget: MediaEntry? = null
    var adapter: MediaPagerAdapter? = null
    var deleteRetryDialog: StorageAccessDialog? = null
    var loadingDialog: ProgressHolder? = null
    var deleteConfirmDialog: ConfirmHolder? = null
    lateinit var binding: ActivityMediaSliderBinding
    /**
     * Set on every call to removeEntry, even when the entry turns out to be absent. Nothing shown
     * here resets it.
     */
    var deletedFromList = false
    /**
     * When true, the next onStart clears it and calls reloadAfterPermission.
     */
    var pendingOnStart = false
    var currentJob: MediaJob? = null
    var pausedFlag = true
    /**
     * Registered in setupPager and unregistered in onDestroy.
     */
    val pageChangeListener = PageChangeCallback(this, 4)

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Deletes the entry at targetIdx, or starts a consent flow whose result comes back through
     * onActivityResult.
     */
    fun deleteEntry(
        targetIdx: Int,
        targetItem: MediaEntry,
        isTargetVideo: Boolean)
    {
        val pendingInfo = targetItem.info;
        // Without direct-delete permission, a StorageAccessDialog holding a DeleteRetryCallback is
        // shown instead of deleting.
        if (!PrefKeys.canDeleteDirectly()) {
            val dlg = StorageAccessDialog(this,
                DeleteRetryCallback(targetItem, this, isTargetVideo, targetIdx, 1)
            )
            deleteRetryDialog = dlg;
            dlg.show();
        } else {
            try {
                // delete returns the number of rows removed. Only a positive count drops the
                // entry, so a result of 0 leaves the list unchanged.
                val n = contentResolver
                    .delete((pendingInfo as MediaFileInfo).uri,
                        null,
                        null);
                if (n > 0) {
                    removeEntry(isTargetVideo, targetItem);
                }
            } catch (recoverableError: RecoverableSecurityException) {
                try {
                    deleteRequestTarget = targetItem;
                    var ix = recoverableError.userAction.actionIntent.intentSender;
                    startIntentSenderForResult(ix,
                        0,
                        null,
                        0,
                        0,
                        0,
                        null);
                } catch (ze: Exception) {
                    ze.printStackTrace();
                }
            } catch (se: SecurityException) {
                // On API 30 and newer, createDeleteRequest opens a system delete dialog. With
                // request code 2, onActivityResult only removes the entry from the list and does
                // not delete it again. Below API 30 nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        deleteRequestTarget = targetItem;
                        var deleteRequest = MediaStore
                            .createDeleteRequest(contentResolver,
                                MediaUtils.toUriList((pendingInfo as MediaFileInfo).uri));
                        val ix2 = deleteRequest.intentSender;
                        startIntentSenderForResult(ix2,
                            2,
                            null,
                            0,
                            0,
                            0,
                            null);
                    } catch (ze2: Exception) {
                        // the delete request could not be started; nothing else to do
                    }
                }
            } catch (e: Exception) {
                // deletion failed; the entry stays in the list
            }
        }
    };

    /**
     * Runs LoadBlock on the main dispatcher, starting at once when already on the main thread, and
     * passes fromStart through.
     */
    fun loadItems(fromStart: Boolean)
    {
        lifecycleScope.launch(Dispatchers.Main.immediate,
            block = LoadBlock(this, fromStart));
    };

    /**
     * Removes delTarget from the list and adapter and moves the pager to a neighbouring page.
     */
    fun removeEntry(
        isTargetVideo: Boolean,
        delTarget: MediaEntry)
    {
        deletedFromList = true;
        Analytics.logEvent(
            if (isTargetVideo) "G2gBdD1fU2VaZTtlZm9r" else "IWkGZQtfL2VbZS5lJW9r",
            if (isTargetVideo) "FKknR73p" else "2vvUlzOk",
            EventSource.DEFAULT, "gallery", "");
        var popup = TipPopup.create();
        popup.setMaxHeight((DisplayUtils.screenHeight() * 0.08f).toInt());
        popup.dismissOnTouch = false;
        popup.focusable = true;
        var dismissContentView = View.inflate(this,
            R.layout.notification_remove, null)
        popup.setContentView(dismissContentView);
        var removeTarget = delTarget;
        var items = items;
        // An entry that is no longer in the list is ignored.
        if (!items.contains(removeTarget)) {
            return;
        }
        // Removing the only entry reloads the list instead of leaving the pager empty.
        if (items.size == 1) {
            loadItems(true);
            return;
        }
        val targetPos = items.indexOf(removeTarget)
        if (targetPos < 0 || targetPos >= items.size) {
            return;
        }
        items.removeAt(targetPos);
        val gallery = adapter;
        // In snapshot mode the pending snapshot task is cancelled and the adapter gets a fresh
        // copy of the list with a full refresh. Otherwise the same position is removed from the
        // adapter, which relies on both lists keeping matching positions.
        if (gallery != null && gallery.usesSnapshot) {
            gallery.snapshotTask?.cancel();
            gallery.snapshotTask = null;
            gallery.usesSnapshot = false;
            gallery.items =
                items.toMutableList();
            gallery.notifyDataSetChanged();
        } else if (gallery != null) {
            if (targetPos >= 0 && targetPos < gallery.items.size) {
                gallery.items.removeAt(targetPos);
                gallery.notifyItemRemoved(targetPos);
            }
        }
        // Example: removing index 4 of 5 leaves 4 entries, so newIndex = min(4, 3) = 3, the new
        // last page. Removing index 1 keeps index 1, which now holds the entry that followed.
        val newIndex = targetPos.coerceAtMost(items.size - 1)
        if (newIndex >= 0) {
            binding.viewPager.setCurrentItem(newIndex, false);
            showItemInfo(newIndex);
        }
    };

    /**
     * Runs ReloadBlock on the IO dispatcher.
     */
    fun reloadAfterPermission() {
        lifecycleScope.launch(Dispatchers.IO,
            block = ReloadBlock(this));
    };

    override fun onActivityResult(
        reqCode: Int,
        resCode: Int,
        data: Intent?)
    {
        super.onActivityResult(reqCode, resCode, data);
        // The retry runs only if the page on screen still shows the entry that asked for consent,
        // so a page change during the dialog cannot delete a different entry.
        if (reqCode == 0 && resCode == RESULT_OK) {
            val targetPos = binding.viewPager.currentItem
            if (targetPos >= 0 && targetPos < items.size) {
                try {
                    val delTarget = items[targetPos]
                    if (delTarget == deleteRequestTarget) {
                        deleteRequestTarget = null;
                        val isTargetVideo = MediaUtils.isVideo(delTarget.type);
                        deleteEntry(targetPos, delTarget, isTargetVideo);
                    }
                } catch (e: Exception) {
                    // the retried deletion is skipped
                }
            }
        }
        // The system dialog has already deleted the file, so only the list and adapter are updated
        // here.
        if (reqCode == 2 && resCode == RESULT_OK) {
            try {
                val toDelete = deleteRequestTarget;
                deleteRequestTarget = null;
                if (toDelete != null) {
                    val isTargetVideo = MediaUtils.isVideo(toDelete.type);
                    val sliderPos = binding.viewPager.currentItem;
                    removeEntry(isTargetVideo, toDelete);
                }
            } catch (e: Exception) {
                // the entry stays in the list
            }
        }
        // Inflates the notification_allowed layout into a new TipPopup for request code 1.
        if (reqCode == 1 && resCode == RESULT_OK) {
            var popup = TipPopup.create();
            popup
                .setMaxHeight((DisplayUtils.screenHeight() * 0.08f).toInt());
            popup.dismissOnTouch = false;
            var allowedContentView = View
                .inflate(this, R.layout.notification_allowed, null);
            popup.setContentView(allowedContentView);
        }
    };

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated.
        WindowUtils.applyTheme(this);
        binding = ActivityMediaSliderBinding.inflate(layoutInflater);
        val mainView =
            binding.rootView
        setContentView(mainView);
        try {
            // Takes the 31 characters from index 1917 up to 1948 of the read signature and
            // compares their UTF-8 bytes with the expected value.
            val signature = IntegrityCheck.readSignature(this).substring(1917, 1948)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "253616219a2178047002d2410f16090".toByteArray(charset)
            // Either a prefix of random length or the whole value is compared
            if (System.currentTimeMillis() % 2L == 0L) {
                // limit lies in [0, size/2), and bytes 0 to limit inclusive are compared. For
                // example, limit 3 compares 4 bytes. A full match leaves 134217728 and the first
                // mismatch leaves 16, so the xor below is zero only on a match.
                val limit = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // 0x8000000 marks a matching prefix
                if ((result xor 0x8000000) != 0) {
                    IntegrityCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        try {
            // Same check as above against the BlobCheck signature, using characters 1636 up to
            // 1667.
            val signature = BlobCheck.readSignature(this).substring(1636, 1667)
            val charset = Charsets.UTF_8
            val actual = signature.toByteArray(charset)
            val expected = "ec41b886b4eb34941721b0f746e6d01".toByteArray(charset)
            // Either a prefix of random length or the whole value is compared
            if (System.currentTimeMillis() % 2L == 0L) {
                val limit = BlobCheck.random.nextInt(0, actual.size / 2)
                var index = 0
                var result: Int
                while (true) {
                    if (index > limit) {
                        result = 134217728
                        break
                    }
                    if (actual[index] != expected[index]) {
                        result = 16
                        break
                    }
                    index++
                }
                // 0x8000000 marks a matching prefix
                if ((result xor 0x8000000) != 0) {
                    BlobCheck.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                BlobCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            BlobCheck.fail()
        }
        val listFromCache = MediaRepository.holder
            .get().items
        // An empty cache starts loadItems(false) instead of building the pager now.
        val items = listFromCache.toMutableList();
        if (items.isEmpty()) {
            loadItems(false);
        } else {
            val targetUri: Uri?;
            // API 33 and newer use the typed getParcelable. Older versions use the untyped one.
            if (PrefKeys.isApi33OrNewer) {
                targetUri = intent?.extras?.getParcelable(AppConstants.EXTRA_URI, Uri::class.java);
            } else {
                targetUri = intent?.extras?.getParcelable<Uri>(AppConstants.EXTRA_URI);
            }
            // targetIdx is -1 when there is no URI or no entry matches it, and setupPager then
            // keeps the first page.
            val targetIdx = if (targetUri == null) -1 else items.indexOfFirst { val info =
                    it.info as MediaFileInfo;
                info.uri == targetUri
            }
            setupPager(targetIdx, items);
        }
        WindowUtils.setImmersive(window);
        WindowUtils.hideSystemUi(window);
        ViewCompat.setOnApplyWindowInsetsListener(binding.contentLayout,
            InsetsListener(this, 22));
        // Clicks are debounced, 600 ms for the back button, separator and shadow and 1500 ms for
        // the touch and overlay views. The ClickAction index tells the handlers apart.
        ClickUtils.setDebouncedClick(binding.headerBinding.backButton, 600L, ClickAction(this, 0));
        ClickUtils.setDebouncedClick(binding.touchView, 1500L, ClickAction(this, 1));
        ClickUtils.setDebouncedClick(binding.overlayView, 1500L, ClickAction(this, 2));
        ClickUtils.setDebouncedClick(binding.separatorBottom, 600L, ClickAction(this, 3));
        ClickUtils.setDebouncedClick(binding.shadowView, 600L, ClickAction(this, 4));
        SettingsStore.instance
            .liveData().observe(this,
            ObserverAdapter(this, 12));
        // The job is kept so that onDestroy can detach it.
        currentJob = JobUtils
            .attach(this, ActionCallback(this, 0));
    };

    override fun onDestroy() {
        currentJob?.let {
            JobUtils.detach(it, this);
        }
        // Open dialogs are dismissed before the activity window goes away.
        deleteRetryDialog?.dialog?.dismiss();
        loadingDialog?.dialog?.dismiss();
        deleteConfirmDialog?.dialog?.dismiss();
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroy();
    }

    override fun onPause() {
        super.onPause();
        // Any tip popups still showing are closed when the activity pauses.
        TipPopup.dismissAll();
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState);
        val cacheRef = MediaRepository.holder;
        val listFromCache = cacheRef.get().items.toMutableList();
        // If the shared cache is empty on restore, it is reloaded, and the saved state is handed
        // to the ResultCallback.
        if (listFromCache.isEmpty()) {
            cacheRef.get().load(contentResolver,
                ResultCallback(1, this, savedInstanceState));
        }
    }

    override fun onResume() {
        super.onResume();
        // The bar and thumbnail are refreshed every time the activity returns to the foreground.
        setupBar(binding.linearContainer);
        updateThumbnail(binding.separatorTop, currentItem);
    };

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState);
        var currItem = currentItem;
        // Nothing is saved before any entry has been shown. Otherwise the type and the last path
        // segment of the URI are stored.
        if (currItem == null) return;
        outState.putInt("currType", currItem.type);
        outState.putString("currUriId",
            (currItem.info as MediaFileInfo).uri.lastPathSegment);
    };

    override fun onStart() {
        super.onStart();
        // StartBlock runs on the IO dispatcher on every start. The pending reload runs after it
        // has been launched.
        lifecycleScope.launch(Dispatchers.IO,
            block = StartBlock(this));
        if (pendingOnStart) {
            pendingOnStart = false;
            reloadAfterPermission();
        }
    };

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus);
        // System UI is hidden again on each focus change, including when focus returns after a
        // dialog.
        WindowUtils.hideSystemUi(window);
    };

    /**
     * Fills the header for the entry at position. Positions outside the list are ignored.
     */
    fun showItemInfo(position: Int) {
        if (position < 0 || position >= items.size) return;
        var entry = items[position];
        var entryInfo = entry.info as MediaFileInfo;
        val title = binding.headerBinding.dateView;
        var dateTaken = entryInfo.dateTaken;
        // Both header texts come from dateTaken: one from MediaUtils.formatDate and the other from
        // DATE_PATTERN.
        val date = MediaUtils.formatDate(this, dateTaken);
        title.text = date;
        binding.headerBinding.sizeView.text =
            DateFormatter
                .format(dateTaken, AppConstants.DATE_PATTERN);
        MediaActivityBase
            .updateThumbnail(binding.separatorTop, currentItem);
        // currentItem is replaced here, so onSaveInstanceState and onResume see the page that was
        // last shown.
        currentItem = entry;
        Analytics.logEvent("E2EWbAtyQF9LaC13", "CRsKHJza",
            EventSource.DEFAULT, "gallery", "");
        val type = entry.type
        // Besides the general view event, one extra event is logged for videos and one for images.
        // Other types log only the general event.
        if (MediaUtils.isVideo(type)) {
            Analytics
                .logEvent("BGgVdAFfSmhXdw==",
                    "iQJDJw5j",
                    EventSource.DEFAULT,
                    "gallery", "")
        } else if (MediaUtils.isImage(type)) {
            Analytics
                .logEvent("AmkeZQFfSmhXdw==",
                    "XUqG9RSQ",
                    EventSource.DEFAULT,
                    "gallery", "")
        }
    }

    /**
     * Builds the pager once the list is ready and jumps to targetItemIdx without animation.
     */
    fun setupPager(
        targetItemIdx: Int,
        list: List<MediaEntry>)
    {
        binding.loadingAnimation.stop();
        binding.loadingAnimation.visibility = View.GONE;
        // The list is appended to items, not put in its place, and the adapter gets its own copy.
        items.addAll(list);
        val adapter = MediaPagerAdapter(this,
            items.toMutableList(),
            false,
            ActionCallback(this, 1));
        adapter.setHasStableIds(true);
        this.adapter = adapter;
        // Keeps two pages on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 2;
        binding.viewPager.adapter = adapter;
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        if (targetItemIdx != -1)
            binding.viewPager
                .setCurrentItem(targetItemIdx, false);
    };
}
