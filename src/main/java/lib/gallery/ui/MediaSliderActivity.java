/*
 * Shows device photos and videos full screen, one per ViewPager2 page, with a header giving the
 * date and time of the current item and buttons for share, edit, the delete-position button and
 * info. onCreate binds the views, runs two signature checks, reads the launch extras and starts
 * two LoadMediaCoroutine jobs on the IO dispatcher. onResume registers dataListener as
 * MediaLoader's callback and replays any cached list, and onPause removes it, so loader results
 * only reach a resumed activity. dataListener may pad the list with type -2 placeholder items at
 * either end before DataReadyRunnable applies it on the UI thread. deleteFile removes media
 * through MediaStore or a dialog, falls back to pseudoDeleteFile, and ends in onFileDeleted, which
 * refreshes the adapter and the header.
 */
package lib.gallery.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import coroutines.CoroutineUtils;

import app.ads.AdConfig;
import app.ads3.NewUserFullAd;
import app.callbacks.DataReadyRunnable;
import app.compat.CompatHelper;
import app.constants.StringTables;
import app.device.ActivityHelper;
import app.device.ClickUtils;
import app.device.DateFormatCache;
import app.device.ScreenMetrics;
import app.device.SdkVersion;
import app.device.ToastCancelTask;
import app.gallery.adapter.MediaSliderAdapter;
import app.gallery2.DeleteFileAction;
import app.gallery2.EditCurrentClick;
import app.gallery2.FavoriteCurrentClick;
import app.gallery2.LoadMediaCoroutine;
import app.gallery2.OpenGalleryClick;
import app.gallery2.OpenWithClick;
import app.gallery2.RateFeedbackHost;
import app.gallery2.RefreshOnResultListener;
import app.gallery2.ShowInfoHandler;
import app.gallery2.SliderCloseClick;
import app.media.LoadCallback;
import app.media.MediaLoader;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;
import app.util.collections.ArrayUtil;

import model.Item;
import model.MediaItem;

import dialogs.DeleteDialog;
import dialogs.DismissAndClickListener;
import dialogs.DismissOnlyListener;
import dialogs.MessageDialog;
import dialogs.MessageDialogHelper;

import logging.Logger;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import lib.commons.utils.ThreadHelper;
import lib.commons.utils.ToastUtils;

import text.CharsetHolder;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import tasks.PostRunnable;

import ui.dialog.BaseBottomSheetDialog;

import integrity.SignatureCheckA;

import settings.AppSettings;

import verification.SignatureCheckB;

import databinding.ActivityBinding;
import binding.DialogViews;
import lib.gallery.databinding.LayoutMediaDetailsHeaderBinding;

import galdator.hd.camera.R;

import mediautil.DebugSwitch;

/**
 * Pager screen built on RateFeedbackHost, which supplies the loadRateFeedbackAd call used in
 * onResume to fill the bottom ad strip.
 */
public final class MediaSliderActivity extends RateFeedbackHost {
    /**
     * Set to 0 in the static block; onPageSelected copies it into a local that nothing reads.
     */
    public static final int Companion;
    /**
     * Taken from the secondaryKey extra in onCreate and defaults to false when the extra is
     * absent.
     */
    public boolean fromNotification;
    /**
     * Uri of the item the header last described: seeded from the tertiaryKey extra, then
     * overwritten by updatePageInfo for each real item shown, and used by scrollToCurrentUri to
     * find that item's page again.
     */
    public Uri currentUri;
    /**
     * Read from the quaternaryKey extra in onCreate, with 0 when the extra is absent.
     */
    public long mediaId;
    /**
     * Null until data is first applied; dataListener treats a null adapter as the first delivery
     * when deciding whether to add placeholders, and onFileDeleted removes deleted entries from
     * its items.
     */
    public MediaSliderAdapter adapter;
    /**
     * Held so a page drag or onDestroy can dismiss the delete dialog while it is open.
     */
    public DeleteDialog deleteDialog;
    public MessageDialog shareDialog;
    public MessageDialogHelper infoDialog;
    /**
     * True between onPause and the end of onResume.
     */
    public boolean paused;
    /**
     * Every access checks for null and throws UninitializedPropertyAccessException, so methods
     * that touch views must only run after onCreate has set it.
     */
    public ActivityBinding binding;
    /**
     * Indexed by pager position: updatePageInfo, scrollToCurrentUri and onActivityResult all treat
     * index i as page i, so its order has to match the adapter's.
     */
    public List<Item<MediaItem>> mediaItems = new ArrayList<>();
    /**
     * Keeps the header in step with the visible page and clears stray dialogs on swipe; onDestroy
     * unregisters it from the pager.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        // Scroll state changed: close open dialogs once the user starts dragging
        @Override
        public void onPageScrollStateChanged(int i) {
            // State 1 is ViewPager2.SCROLL_STATE_DRAGGING, so dialogs close as soon as a finger
            // drag starts and not on programmatic scrolls or settling.
            if (i == 1) {
                DeleteDialog deleteDialog = MediaSliderActivity.this.deleteDialog;
                if (deleteDialog != null && deleteDialog.dialog != null) {
                    AlertDialog alertDialog = deleteDialog.dialog;
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
                MessageDialog messageDialog = MediaSliderActivity.this.shareDialog;
                if (messageDialog != null && messageDialog.dialog != null) {
                    BaseBottomSheetDialog baseBottomSheetDialog = messageDialog.dialog;
                    if (baseBottomSheetDialog != null) {
                        baseBottomSheetDialog.dismiss();
                    }
                }
                MessageDialogHelper messageDialogHelper = MediaSliderActivity.this.infoDialog;
                if (messageDialogHelper != null && messageDialogHelper.dialog != null) {
                    BaseBottomSheetDialog baseBottomSheetDialog2 = messageDialogHelper.dialog;
                    if (baseBottomSheetDialog2 != null) {
                        baseBottomSheetDialog2.dismiss();
                    }
                }
            }
        }

        // Page selected
        @Override
        public void onPageSelected(int i) {
            MediaSliderActivity mediaSliderActivity = MediaSliderActivity.this;
            int companion = MediaSliderActivity.Companion;
            // Same header refresh used after a delete, so the date and time always belong to the
            // selected page.
            mediaSliderActivity.updatePageInfo(i);
        }
    };
    /**
     * Receives lists from MediaLoader, adds boundary placeholders on first load, and hands the
     * result to the UI thread; the first argument is true when onResume replays the loader's
     * cached list.
     */
    public final LoadCallback dataListener = new LoadCallback() {
        @Override
        public void onLoaded(boolean z, List<Item<MediaItem>> list) {
            Intrinsics.checkNotNullParameter(list, "data");
            Logger.debug(StringTables.primaryKey, android.support.v4.media.c_2.e("onDataReady: ").append(list.size()).toString());
            // Only a replayed (true) empty list closes the screen; a false delivery with an empty
            // list still goes on to DataReadyRunnable with no items.
            if (!z || !list.isEmpty()) {
                // Placeholders are only considered on the first delivery (adapter null), for a
                // non-empty list, while the loader holds no cached media.
                if (!(MediaSliderActivity.this.adapter != null || list.isEmpty() || MediaLoader.companion.getInstance().hasMedia())) {
                    MediaLoader instance = MediaLoader.companion.getInstance();
                    ContentResolver contentResolver = MediaSliderActivity.this.getContentResolver();
                    Intrinsics.checkNotNull(contentResolver, "contentResolver");
                    // When the first item is not the newest in the store, a type -2 entry reusing
                    // that item's media goes in front, so the pager gets an extra page before it;
                    // updatePageInfo shows blank header text for it.
                    if (!instance.isNewest(contentResolver, list.get(0).media.uri, list.get(0).media.mimeType)) {
                        list.add(0, new Item<>(-2, list.get(0).media));
                    }
                    MediaLoader instance2 = MediaLoader.companion.getInstance();
                    ContentResolver contentResolver2 = MediaSliderActivity.this.getContentResolver();
                    Intrinsics.checkNotNull(contentResolver2, "contentResolver");
                    Uri uri = list.get(list.size() - 1).media.uri;
                    String str = list.get(list.size() - 1).media.mimeType;
                    // Stays false unless a store query confirms the list's last item; a mime type
                    // found in neither table also leaves it false, so a placeholder gets appended.
                    boolean z2 = false;
                    Intrinsics.checkNotNullParameter(uri, "oldestUri");
                    Intrinsics.checkNotNullParameter(str, "oldestMimeType");
                    // Image mime types query the image collection; the last list item counts as
                    // confirmed only when the query's first result has the same uri.
                    if (ArrayUtil.contains(StringTables.getCandidateNames(), str)) {
                        Uri uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Intrinsics.checkNotNull(uri2, "EXTERNAL_CONTENT_URI");
                        List<Item<MediaItem>> loadMedia = MediaLoader.queryMediaWithDefaults(instance2, contentResolver2, uri2, 0, 0L, false, 1, 8);
                        if (!loadMedia.isEmpty() && Intrinsics.areEqual(loadMedia.get(0).data.uri, uri)) {
                            z2 = true;
                        }
                    } else if (ArrayUtil.contains(StringTables.getExtensionList(), str)) {
                        Uri uri3 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        Intrinsics.checkNotNull(uri3, "EXTERNAL_CONTENT_URI");
                        List<Item<MediaItem>> loadMedia2 = MediaLoader.queryMediaWithDefaults(instance2, contentResolver2, uri3, 3, 0L, false, 1, 8);
                        if (!loadMedia2.isEmpty() && Intrinsics.areEqual(loadMedia2.get(0).data.uri, uri)) {
                            z2 = true;
                        }
                    }
                    // Unconfirmed tail: a type -2 copy of the last item goes at the end, mirroring
                    // the front placeholder.
                    if (!z2) {
                        list.add(new Item<>(-2, list.get(list.size() - 1).media));
                    }
                }
                Activity activity = MediaSliderActivity.this;
                // The list is applied through runOnUiThread so adapter and view changes happen on
                // the main thread whichever thread the loader called from.
                activity.runOnUiThread(new DataReadyRunnable(activity, list, 3));
                return;
            }
            MediaSliderActivity.this.finish();
        }
    };

    static {
        // Companion is always 0.
        Companion = 0;
    }

    /**
     * On Android Q and later deletes straight through the ContentResolver; a count above 0 updates
     * the UI and tells MediaLoader the uri is gone, and 0 rows falls back to pseudoDeleteFile. A
     * RecoverableSecurityException launches the system consent screen with request code 0, which
     * onActivityResult answers by calling this again. Before Q a DeleteDialog wrapping a
     * DeleteFileAction for the same item, flag and position is shown instead. The flag is what
     * onActivityResult passes as DebugSwitch.isVideo of the item type, and i is the page position.
     */
    public final void deleteFile(MediaItem mediaItem, boolean z, int i) {
        if (SdkVersion.isQOrLater()) {
            try {
                ContentResolver contentResolver = getContentResolver();
                Uri uri = mediaItem.uri;
                if (contentResolver.delete(uri, null, null) > 0) {
                    onFileDeleted(z, i);
                    MediaLoader.companion.getInstance().markDeleted(uri);
                    return;
                }
                Logger.debug(StringTables.primaryKey, "deleteFile: delete failed");
                pseudoDeleteFile(mediaItem, z, i);
            } catch (RecoverableSecurityException e) {
                Logger.error(StringTables.primaryKey, "deleteFile: delete failed", e, true);
                try {
                    IntentSender intentSender = e.getUserAction().getActionIntent().getIntentSender();
                    Intrinsics.checkNotNull(intentSender, "rse.userAction.actionIntent.intentSender");
                    // Request code 0 here is the value onActivityResult checks before retrying the
                    // delete.
                    startIntentSenderForResult(intentSender, 0, null, 0, 0, 0, null);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } catch (Exception e2) {
                Logger.error(StringTables.primaryKey, "deleteFile: delete failed", e2, true);
            }
        } else {
            DeleteDialog dialog = new DeleteDialog(this, new DeleteFileAction(mediaItem, this, z, i));
            this.deleteDialog = dialog;
            DialogViews views = dialog.binding;
            // Confirm is bound to DismissAndClickListener and cancel to DismissOnlyListener, each
            // holding the dialog.
            ClickUtils.bindClick$default(views.confirmButton, 0L, new DismissAndClickListener(dialog), 1);
            ClickUtils.bindClick$default(views.cancelButton, 0L, new DismissOnlyListener(dialog), 1);
            AlertDialog alertDialog = new AlertDialog.Builder(dialog.activity, R.style.MessageDialogStyle).create();
            alertDialog.setView(dialog.root);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
            // Width is 83% of the screen width truncated to int, e.g. 1080 px gives 896 px; it is
            // set after show().
            AppSettings.setDialogWidth(alertDialog, (int) (alertDialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.83));
            // Stored on the DeleteDialog so the drag listener and onDestroy can reach it and
            // dismiss it.
            dialog.dialog = alertDialog;
        }
    }

    /**
     * Shared end of every delete path: reports an event with either flag value, shows the success
     * toast, drops position i from the adapter and refreshes the header for whatever now sits at
     * i.
     */
    public final void onFileDeleted(boolean z, int i) {
        if (z) {
            EventReporter.reportEventFull$default(EventReporter.INSTANCE, "gallery", AdConfig.decodeString("", ""), null, 4);
        } else {
            EventReporter.reportEventFull$default(EventReporter.INSTANCE, "gallery", AdConfig.decodeString("", ""), null, 4);
        }
        ToastUtils toastUtils = new ToastUtils();
        // Gravity 48 is Gravity.TOP; the y offset is 8% of the screen width, e.g. 1080 px gives 86
        // px.
        toastUtils.setGravity(48, 0, (int) (ScreenMetrics.getScreenWidth() * 0.08F));
        toastUtils.isLong = false;
        toastUtils.notUseSystemToast = true;
        toastUtils.show(View.inflate(this, R.layout.toast_delete_success, null));
        MediaSliderAdapter mediaSliderAdapter = this.adapter;
        if (mediaSliderAdapter != null) {
            mediaSliderAdapter.items.remove(i);
            // notifyDataSetChanged rebinds every page rather than signalling one removal.
            mediaSliderAdapter.notifyDataSetChanged();
        }
        // After the removal, position i names the item that slid into that slot; when the last
        // item was removed, i equals the size and updatePageInfo does nothing.
        updatePageInfo(i);
        if (this.mediaItems.size() == 0) {
            // With no items left, PostRunnable runs with a 300 ms delay.
            new Handler().postDelayed(new PostRunnable(this, 3), 300L);
        }
    }

    /**
     * Rewrites the header for page i; positions outside mediaItems are ignored, so callers may
     * pass a stale index.
     */
    public final void updatePageInfo(int i) {
        Logger.debug(StringTables.primaryKey, "onPageSelected: position = " + i);
        if (i >= 0 && i < this.mediaItems.size()) {
            Item<MediaItem> item = this.mediaItems.get(i);
            // Placeholders clear both header lines and leave currentUri unchanged.
            if (item.type == -2) {
                ActivityBinding activityBinding = this.binding;
                if (activityBinding != null) {
                    activityBinding.title.secondaryText.setText("");
                    ActivityBinding activityBinding2 = this.binding;
                    if (activityBinding2 != null) {
                        activityBinding2.title.tertiaryText.setText("");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                long j = item.media.dateTaken;
                ActivityBinding activityBinding3 = this.binding;
                if (activityBinding3 != null) {
                    // The secondary line shows the item's dateTaken formatted by
                    // DebugSwitch.formatDate and the tertiary line its time through
                    // DateFormatCache with the octonaryKey pattern.
                    activityBinding3.title.secondaryText.setText(DebugSwitch.formatDate(this, j));
                    ActivityBinding activityBinding4 = this.binding;
                    if (activityBinding4 != null) {
                        activityBinding4.title.tertiaryText.setText(DateFormatCache.formatTime(j, StringTables.octonaryKey));
                        // Only real items update currentUri, so scrollToCurrentUri never lands on
                        // a placeholder.
                        this.currentUri = item.media.uri;
                        EventReporter eventReporter = EventReporter.INSTANCE;
                        EventReporter.reportEventFull$default(eventReporter, "gallery", AdConfig.decodeString("", ""), null, 4);
                        // A second event is sent only when the type counts as video or image;
                        // other types send just the first.
                        if (DebugSwitch.isVideo(item.type)) {
                            eventReporter.reportEvent("gallery", AdConfig.decodeString("", ""), "");
                        } else if (DebugSwitch.isImage(item.type)) {
                            eventReporter.reportEvent("gallery", AdConfig.decodeString("", ""), "");
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Records the path on the IO dispatcher in GlobalScope and updates the UI right away without
     * waiting, so the pager shrinks even though the file itself is not deleted.
     */
    public final void pseudoDeleteFile(MediaItem mediaItem, boolean z, int i) {
        CoroutineUtils.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new PseudoDeleteFile(mediaItem, null), 2, null);
        onFileDeleted(z, i);
    }

    /**
     * Finds the first non-placeholder item whose uri equals currentUri and jumps to it; when
     * currentUri is null or nothing matches, the pager stays where it is. For example, with
     * [placeholder, A, B] and currentUri equal to B's uri, the loop stops at i = 2.
     */
    public final void scrollToCurrentUri() {
        Uri uri = this.currentUri;
        if (uri != null) {
            Iterator<Item<MediaItem>> it = this.mediaItems.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    // -1 marks "not found" and stops the jump below.
                    i = -1;
                    break;
                }
                Item<MediaItem> next = it.next();
                if (next.type != -2 && Intrinsics.areEqual(next.data.uri, uri)) {
                    break;
                }
                i++;
            }
            if (i >= 0) {
                ActivityBinding activityBinding = this.binding;
                if (activityBinding != null) {
                    // Jump to the page without animation
                    activityBinding.pager.setCurrentItem(i, false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 0 matches the consent request sent by deleteFile, and -1 is RESULT_OK; any
        // other result leaves the item in place.
        if (i == 0 && i2 == -1) {
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The retry targets the page shown now, not the position passed to the first
            // deleteFile call.
            int currentItem = activityBinding.pager.getCurrentItem();
            // Guards against the list having shrunk while the consent screen was open.
            if (currentItem >= this.mediaItems.size()) {
                return;
            }
            Item<MediaItem> item = this.mediaItems.get(currentItem);
            deleteFile(item.media, DebugSwitch.isVideo(item.type), currentItem);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityHelper.setupActivity(this);
        // Views are looked up one by one; i always holds the id being searched, so a failed lookup
        // can name the missing view in the exception at the end of onCreate.
        View inflate = getLayoutInflater().inflate(R.layout.activity_image_slider, null, false);
        int i = R.id.barrier;
        Barrier barrier = (Barrier) CompatHelper.findViewByIdRecursive(inflate, R.id.barrier);
        if (barrier != null) {
            i = R.id.btn_delete;
            AppCompatTextView appCompatTextView = (AppCompatTextView) CompatHelper.findViewByIdRecursive(inflate, R.id.btn_delete);
            if (appCompatTextView != null) {
                i = R.id.btn_edit;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) CompatHelper.findViewByIdRecursive(inflate, R.id.btn_edit);
                if (appCompatTextView2 != null) {
                    i = R.id.btn_info;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) CompatHelper.findViewByIdRecursive(inflate, R.id.btn_info);
                    if (appCompatTextView3 != null) {
                        i = R.id.btn_share;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) CompatHelper.findViewByIdRecursive(inflate, R.id.btn_share);
                        if (appCompatTextView4 != null) {
                            i = R.id.group_oper;
                            Group group = (Group) CompatHelper.findViewByIdRecursive(inflate, R.id.group_oper);
                            if (group != null) {
                                i = R.id.layout_bottom_ad;
                                LinearLayout linearLayout = (LinearLayout) CompatHelper.findViewByIdRecursive(inflate, R.id.layout_bottom_ad);
                                if (linearLayout != null) {
                                    i = R.id.pager;
                                    ViewPager2 viewPager2 = (ViewPager2) CompatHelper.findViewByIdRecursive(inflate, R.id.pager);
                                    if (viewPager2 != null) {
                                        i = R.id.title;
                                        View findViewByIdRecursive = CompatHelper.findViewByIdRecursive(inflate, R.id.title);
                                        if (findViewByIdRecursive != null) {
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                            // Binding is stored before any other method reads it;
                                            // everything below depends on it being set.
                                            this.binding = new ActivityBinding(constraintLayout2, barrier, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, group, linearLayout, viewPager2, LayoutMediaDetailsHeaderBinding.bind(findViewByIdRecursive));
                                            setContentView(constraintLayout2);
                                            // Integrity checks: a slice of the signature text must match the expected value
                                            SignatureCheckA signatureCheckA = SignatureCheckA.INSTANCE;
                                            // l is assigned inside the first check and reused by
                                            // the second check as the divisor 2.
                                            long l;
                                            int i2 = 0;
                                            try {
                                                String s = SignatureCheckA.getSignatureText(this).substring(2018, 2049);
                                                Charset charset = CharsetHolder.DEFAULT;
                                                byte[] bytes = s.getBytes(charset);
                                                byte[] expected = "".getBytes(charset);
                                                long currentTimeMillis = System.currentTimeMillis();
                                                l = 2;
                                                // On even milliseconds only a random-length prefix
                                                // is compared: indices 0 through limit inclusive,
                                                // with limit drawn from 0 up to half the byte
                                                // length. On odd milliseconds the whole array is
                                                // compared.
                                                if (currentTimeMillis % l == 0L) {
                                                    int limit = SignatureCheckA.random.nextInt(0, bytes.length / 2);
                                                    int result;
                                                    while (true) {
                                                        if (i2 > limit) {
                                                            // 134217728 equals 0x8000000, so the XOR below gives
                                                            // 0 only when the loop ran past limit with every
                                                            // byte equal; a mismatch sets 16 and fails.
                                                            result = 134217728;
                                                            break;
                                                        }
                                                        if (bytes[i2] != expected[i2]) {
                                                            result = 16;
                                                            break;
                                                        }
                                                        i2++;
                                                    }
                                                    if ((result ^ 0x8000000) != 0) {
                                                        SignatureCheckA.fail();
                                                        throw null;
                                                    }
                                                } else if (!Arrays.equals(expected, bytes)) {
                                                    SignatureCheckA.fail();
                                                    throw null;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                SignatureCheckA.fail();
                                                throw null;
                                            }
                                            // Second check, same scheme as the first but with
                                            // another slice of its own signature text.
                                            SignatureCheckB signatureCheckB = SignatureCheckB.INSTANCE;
                                            try {
                                                String s = SignatureCheckB.getSignatureText(this).substring(1584, 1615);
                                                Charset charset = CharsetHolder.DEFAULT;
                                                byte[] bytes = s.getBytes(charset);
                                                byte[] expected = "".getBytes(charset);
                                                if (System.currentTimeMillis() % l == 0L) {
                                                    int limit = SignatureCheckB.random.nextInt(0, bytes.length / 2);
                                                    int i3 = 0;
                                                    int result;
                                                    while (true) {
                                                        if (i3 > limit) {
                                                            result = 134217728;
                                                            break;
                                                        }
                                                        if (bytes[i3] != expected[i3]) {
                                                            result = 16;
                                                            break;
                                                        }
                                                        i3++;
                                                    }
                                                    if ((result ^ 0x8000000) != 0) {
                                                        SignatureCheckB.fail();
                                                        throw null;
                                                    }
                                                } else if (!Arrays.equals(expected, bytes)) {
                                                    SignatureCheckB.fail();
                                                    throw null;
                                                }
                                            } catch (Exception e2) {
                                                e2.printStackTrace();
                                                SignatureCheckB.fail();
                                                throw null;
                                            }
                                            // Keys match those written by
                                            // IntentFactory.createIntent; without extras every
                                            // field keeps its default.
                                            Bundle extras = this.getIntent().getExtras();
                                            if (extras != null) {
                                                this.fromNotification = extras.getBoolean(StringTables.secondaryKey, false);
                                                // On Android 13 and later the typed getParcelable
                                                // overload is used; older releases use the untyped
                                                // one.
                                                if (SdkVersion.isTiramisuOrLater()) {
                                                    this.currentUri = (Uri) extras.getParcelable(StringTables.tertiaryKey, Uri.class);
                                                } else {
                                                    this.currentUri = (Uri) extras.getParcelable(StringTables.tertiaryKey);
                                                }
                                                this.mediaId = extras.getLong(StringTables.quaternaryKey, 0L);
                                            }
                                            GlobalScope mainDispatcher = GlobalScope.INSTANCE;
                                            CoroutineDispatcher coroutineDispatcher2 = Dispatchers.getIO();
                                            // Two loads run on IO, one with true and one with
                                            // false; GlobalScope jobs are not cancelled when the
                                            // activity is destroyed.
                                            CoroutineUtils.launch(mainDispatcher, coroutineDispatcher2, 0, new LoadMediaCoroutine(true, this, null), 2, null);
                                            CoroutineUtils.launch(mainDispatcher, coroutineDispatcher2, 0, new LoadMediaCoroutine(false, this, null), 2, null);
                                            ActivityBinding activityBinding3 = this.binding;
                                            if (activityBinding3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ActivityHelper.applyFont(activityBinding3.title.secondaryText);
                                            // Applied here and again in onWindowFocusChanged, so
                                            // full-screen mode returns after the window regains
                                            // focus.
                                            ActivityHelper.setFullScreen(this, false);
                                            ActivityBinding activityBinding4 = this.binding;
                                            if (activityBinding4 != null) {
                                                ClickUtils.bindClick$default(activityBinding4.title.iconImage, 0L, new SliderCloseClick(this), 1);
                                                ActivityBinding activityBinding5 = this.binding;
                                                if (activityBinding5 != null) {
                                                    ClickUtils.bindClick$default(activityBinding5.title.primaryText, 0L, new OpenGalleryClick(this), 1);
                                                    ActivityBinding activityBinding6 = this.binding;
                                                    if (activityBinding6 != null) {
                                                        // Share and edit use bindClickWithDelay with 1500
                                                        // ms; the other buttons use bindClick$default with
                                                        // 0L.
                                                        ClickUtils.bindClickWithDelay(activityBinding6.btnShare, 1500L, new OpenWithClick(this));
                                                        ActivityBinding activityBinding7 = this.binding;
                                                        if (activityBinding7 != null) {
                                                            ClickUtils.bindClickWithDelay(activityBinding7.btnEdit, 1500L, new EditCurrentClick(this));
                                                            ActivityBinding activityBinding8 = this.binding;
                                                            if (activityBinding8 != null) {
                                                                ClickUtils.bindClick$default(activityBinding8.btnDelete, 0L, new FavoriteCurrentClick(this), 1);
                                                                ActivityBinding activityBinding9 = this.binding;
                                                                if (activityBinding9 != null) {
                                                                    ClickUtils.bindClick$default(activityBinding9.btnInfo, 0L, new ShowInfoHandler(this), 1);
                                                                    // Welcome ad is requested last, once every click
                                                                    // handler is bound, with a RefreshOnResultListener
                                                                    // for this activity.
                                                                    NewUserFullAd.Companion.getInstance().showWelcomeAd(this, new RefreshOnResultListener(this));
                                                                    return;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i names that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Clears MediaLoader's uriCounts and dismisses any open dialogs before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        MediaLoader.companion.getInstance().uriCounts.clear();
        DeleteDialog deleteDialog = this.deleteDialog;
        if (deleteDialog != null && deleteDialog.dialog != null) {
            AlertDialog alertDialog = deleteDialog.dialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }
        MessageDialog messageDialog = this.shareDialog;
        if (messageDialog != null && messageDialog.dialog != null) {
            BaseBottomSheetDialog baseBottomSheetDialog = messageDialog.dialog;
            if (baseBottomSheetDialog != null) {
                baseBottomSheetDialog.dismiss();
            }
        }
        MessageDialogHelper messageDialogHelper = this.infoDialog;
        if (messageDialogHelper != null && messageDialogHelper.dialog != null) {
            BaseBottomSheetDialog baseBottomSheetDialog2 = messageDialogHelper.dialog;
            if (baseBottomSheetDialog2 != null) {
                baseBottomSheetDialog2.dismiss();
            }
        }
        ActivityBinding activityBinding = this.binding;
        if (activityBinding != null) {
            // Unregisters the page change callback from the pager
            activityBinding.pager.unregisterOnPageChangeCallback(this.pageChangeListener);
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.paused = true;
        // Detaching the callback stops loader results from reaching the pager while the screen is
        // hidden; onResume attaches it again.
        MediaLoader.companion.getInstance().callback = null;
        String nullText = ToastUtils.NULL;
        // Cancels the toast through ToastCancelTask on the UI thread.
        ThreadHelper.runOnUiThread(ToastCancelTask.INSTANCE);
    }

    /**
     * Loads the bottom ad, registers dataListener, then replays cached media with true;
     * registering first is what lets the replay reach this activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActivityBinding activityBinding = this.binding;
        if (activityBinding != null) {
            LinearLayout linearLayout = activityBinding.layoutBottomAd;
            Intrinsics.checkNotNull(linearLayout, "binding.layoutBottomAd");
            loadRateFeedbackAd(linearLayout);
            MediaLoader instance = MediaLoader.companion.getInstance();
            LoadCallback loadCallback = this.dataListener;
            Intrinsics.checkNotNullParameter(loadCallback, "listener");
            instance.callback = loadCallback;
            // With cached media, dataListener skips the placeholder step because hasMedia() is
            // true, and only finishes the activity if the cached list is empty.
            if (MediaLoader.companion.getInstance().hasMedia()) {
                MediaLoader instance2 = MediaLoader.companion.getInstance();
                Logger.debug(StringTables.primaryKey, "getData");
                LoadCallback loadCallback2 = instance2.callback;
                if (loadCallback2 != null) {
                    loadCallback2.onLoaded(true, instance2.mediaList);
                }
            }
            this.paused = false;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        ActivityHelper.setFullScreen(this, false);
    }

    /**
     * Builds the launch intent; the three extras are the ones onCreate reads back into
     * fromNotification, currentUri and mediaId.
     */
    public static final class IntentFactory {
        public static final Intent createIntent(Activity activity, boolean z, Uri uri, long j) {
            Intent intent = new Intent(activity, MediaSliderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(StringTables.secondaryKey, z);
            bundle.putParcelable(StringTables.tertiaryKey, uri);
            bundle.putLong(StringTables.quaternaryKey, j);
            intent.putExtras(bundle);
            return intent;
        }
    }
}
