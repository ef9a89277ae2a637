/*
 * Click callback that shows a bottom-sheet info dialog for the item currently shown in the
 * slider's pager. The item is picked by pager index. For images, a PhotoInfo is built from the
 * item's own fields plus EXIF tags; for videos, a VideoInfo is built from size, MIME type,
 * duration, resolution and modified time. Any exception while gathering data is logged and no
 * dialog is shown. Otherwise the holder is stored on the activity, each label and value row goes
 * through updateVisibility, OK gets a debounced dismiss and the shown sheet is kept on the holder.
 */
package app.gallery2;

import android.app.Activity;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import ui.dialog.BaseBottomSheetDialog;
import app.ads.AdConfig;
import app.constants.StringTables;
import databinding.ActivityBinding;
import app.device.ClickUtils;
import app.device.DateFormatCache;
import app.device.DeviceInfo;
import dialogs.DismissViewHandler;
import dialogs.DismissViewListener;
import dialogs.MessageDialog;
import dialogs.MessageDialogHelper;
import function.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import lib.gallery.ui.MediaSliderActivity;
import logging.Logger;
import mediautil.DebugSwitch;
import model.Item;
import model.MediaItem;
import model.PhotoInfo;
import model.VideoInfo;
import text.TextUtils2;
import app.tracker.EventReporter;
import kotlin.jvm.internal.Intrinsics;

import galdator.hd.camera.R;

public final class ShowInfoHandler extends Lambda implements OneArgFunction {
    public final MediaSliderActivity activity;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((AppCompatTextView) o, "it");
        MediaSliderActivity mediaActivity = activity;
        ActivityBinding binding = mediaActivity.binding;
        // binding is a lateinit property; null means the activity has not set up its views, and
        // this throws rather than returning.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int currentItem = binding.pager.getCurrentItem();
        // An index past the end of mediaItems, or an item that is neither image nor video, does
        // nothing and just returns Unit.
        if (currentItem < mediaActivity.mediaItems.size()) {
            Item item = mediaActivity.mediaItems.get(currentItem);
            if (DebugSwitch.isImage(item.type)) {
                // The event is reported before data gathering, so it is sent even when gathering
                // then fails.
                EventReporter.reportEvent$default(EventReporter.INSTANCE, "gallery", AdConfig.decodeString("", ""), null, 4);
                MediaItem media = (MediaItem) item.data;
                PhotoInfo photoInfo;
                Intrinsics.checkNotNullParameter(media, "media");
                try {
                    String formatSize = DebugSwitch.formatSize(media.size);
                    String formatText;
                    // Resolution text needs both sides non-zero; e.g. width 4000 and height 3000
                    // give 12,000,000 / 1,000,000 = 12.0 and the text 4000 x 3000(12.0MP), with
                    // the decimal formatted for the device locale.
                    if (media.height != 0 && media.width != 0) {
                        long height = media.height;
                        long width = media.width;
                        String format = String.format(DeviceInfo.getLocale(), "%.1fMP", Arrays.copyOf(new Object[]{Float.valueOf((((float) (height * width)) / 1000000.0f))}, 1));
                        Intrinsics.checkNotNull(format, "format(locale, format, *args)");
                        formatText = width + " x " + height + "(" + format + ")";
                    } else {
                        formatText = "";
                    }
                    // Opening EXIF from the file path can throw for a missing or unreadable file,
                    // which falls to the outer catch and skips the dialog.
                    ExifInterface exifInterface = new ExifInterface(media.path);
                    String attribute = exifInterface.getAttribute("DateTime");
                    long exifDateTime;
                    // exifDateTime is 0 when the DateTime tag is absent and -1 when it fails to
                    // parse.
                    if (attribute == null || attribute.length() == 0) {
                        exifDateTime = 0;
                    } else {
                        DateFormat dateFormat = DateFormatCache.getFormat(StringTables.nonaryKey);
                        try {
                            exifDateTime = dateFormat.parse(attribute).getTime();
                        } catch (ParseException parseException) {
                            parseException.printStackTrace();
                            exifDateTime = -1L;
                        }
                    }
                    long modifiedTime = media.dateModified;
                    // dateModified is shown when it is later than the EXIF time, else a non-zero
                    // EXIF time, else nothing. With an unparseable tag (-1), even a dateModified
                    // of 0 counts as later and is formatted; with both 0 the field is blank.
                    String modified = modifiedTime > exifDateTime
                            ? DateFormatCache.formatDate(modifiedTime, StringTables.denaryKey)
                            : exifDateTime != 0
                            ? DateFormatCache.formatDate(exifDateTime, StringTables.denaryKey)
                            : "";
                    long takenTime = media.dateTaken;
                    // dateTaken is used unless it is 0, then the EXIF time under the same non-zero
                    // test, so a -1 from a bad tag is also formatted.
                    String taken = takenTime != 0
                            ? DateFormatCache.formatDate(takenTime, StringTables.denaryKey)
                            : exifDateTime != 0
                            ? DateFormatCache.formatDate(exifDateTime, StringTables.denaryKey)
                            : "";
                    // Camera text is Make, a space, then Model; with Make A and Model B it reads A
                    // B, and with only Make it ends in a trailing space.
                    StringBuilder cameraBuilder = new StringBuilder();
                    String make = exifInterface.getAttribute("Make");
                    if (make != null) {
                        cameraBuilder.append(make);
                        cameraBuilder.append(" ");
                    }
                    String model = exifInterface.getAttribute("Model");
                    if (model != null) {
                        cameraBuilder.append(model);
                    }
                    // The EXIF summary holds only the aperture, focal length, exposure and ISO
                    // tags that exist, each followed by a space except the ISO part.
                    StringBuilder exifBuilder = new StringBuilder();
                    String fNumber = exifInterface.getAttribute("FNumber");
                    if (fNumber != null) {
                        exifBuilder.append("f/");
                        exifBuilder.append(fNumber);
                        exifBuilder.append(" ");
                    }
                    String focalLength = exifInterface.getAttribute("FocalLength");
                    if (focalLength != null) {
                        // FocalLength is a rational such as 4200/1000, split on the slash and
                        // divided to give 4.2mm; a value with no slash makes parts.get(1) throw,
                        // and the outer catch then skips the dialog.
                        List parts = TextUtils2.split(focalLength, new String[]{"/"}, false, 0, 6);
                        exifBuilder.append(Float.parseFloat((String) parts.get(0)) / Float.parseFloat((String) parts.get(1)));
                        exifBuilder.append("mm ");
                    }
                    String exposureTime = exifInterface.getAttribute("ExposureTime");
                    if (exposureTime != null) {
                        // Exposure with no fractional part shows as whole seconds, e.g. 2 gives
                        // 2s. Otherwise it is 1 over the truncated reciprocal of only the
                        // fractional part: 0.25 gives 1/4s, and 1.5 gives 1/2s. Non-numeric text
                        // throws into the outer catch.
                        double parseDouble = Double.parseDouble(exposureTime);
                        double fraction = parseDouble % 1;
                        exifBuilder.append(((fraction > 0.0d ? 1 : (fraction == 0.0d ? 0 : -1)) == 0 ? ((int) parseDouble) + "" : "1/" + ((int) (1 / fraction))));
                        exifBuilder.append("s ");
                    }
                    // A missing tag returns the -1 default, which becomes null so no ISO part is
                    // added; a value of 100 gives ISO-100.
                    Number isoSpeed = exifInterface.getAttributeInt("ISOSpeedRatings", -1);
                    if (isoSpeed.intValue() == -1) {
                        isoSpeed = null;
                    }
                    if (isoSpeed != null) {
                        int intValue = isoSpeed.intValue();
                        exifBuilder.append("ISO-");
                        exifBuilder.append(intValue);
                    }
                    String name = media.name;
                    String path = media.path;
                    String camera = cameraBuilder.toString();
                    String exif = exifBuilder.toString();
                    photoInfo = new PhotoInfo(name, path, formatSize, formatText, modified, taken, camera, exif);
                } catch (Exception e) {
                    Logger.log(StringTables.primaryKey, "getPhotoInfo error: " + e.getMessage(), false);
                    photoInfo = null;
                }
                if (photoInfo != null) {
                    MessageDialog dialog = new MessageDialog(mediaActivity, photoInfo);
                    // The photo holder goes into the activity's shareDialog field before the sheet
                    // is built.
                    mediaActivity.shareDialog = dialog;
                    View inflate = LayoutInflater.from(dialog.activity).inflate(R.layout.dialog_photo_info, null);
                    int direction;
                    // In View's constants, layout direction 1 is right-to-left and 0 is
                    // left-to-right; the content container and the property header follow the
                    // device RTL setting.
                    if (DeviceInfo.isRtl()) {
                        inflate.findViewById(R.id.cl_content).setLayoutDirection(1);
                        direction = 1;
                    } else {
                        inflate.findViewById(R.id.cl_content).setLayoutDirection(0);
                        direction = 0;
                    }
                    inflate.findViewById(R.id.tv_property).setLayoutDirection(direction);
                    View nameView = inflate.findViewById(R.id.tv_name);
                    Intrinsics.checkNotNull(nameView, "findViewById(R.id.tv_name)");
                    View nameValueView = inflate.findViewById(R.id.tv_name_value);
                    Intrinsics.checkNotNull(nameValueView, "findViewById(R.id.tv_name_value)");
                    // Each row pairs a label view with its value text view and passes the matching
                    // PhotoInfo field to updateVisibility; path, size, resolution, modified,
                    // taken, camera and EXIF repeat the pattern.
                    dialog.updateVisibility(nameView, (AppCompatTextView) nameValueView, dialog.callback.name);
                    View pathView = inflate.findViewById(R.id.tv_path);
                    dialog.updateVisibility(pathView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(pathView, "findViewById(R.id.tv_path)", inflate, R.id.tv_path_value, "findViewById(R.id.tv_path_value)"), dialog.callback.path);
                    View sizeView = inflate.findViewById(R.id.tv_size);
                    dialog.updateVisibility(sizeView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(sizeView, "findViewById(R.id.tv_size)", inflate, R.id.tv_size_value, "findViewById(R.id.tv_size_value)"), dialog.callback.size);
                    View resolutionView = inflate.findViewById(R.id.tv_resolution);
                    dialog.updateVisibility(resolutionView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(resolutionView, "findViewById(R.id.tv_resolution)", inflate, R.id.tv_resolution_value, "findViewById(R.id.tv_resolution_value)"), dialog.callback.resolution);
                    View modifiedView = inflate.findViewById(R.id.tv_modified);
                    dialog.updateVisibility(modifiedView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(modifiedView, "findViewById(R.id.tv_modified)", inflate, R.id.tv_modified_value, "findViewById(R.id.tv_modified_value)"), dialog.callback.modified);
                    View takenView = inflate.findViewById(R.id.tv_taken);
                    dialog.updateVisibility(takenView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(takenView, "findViewById(R.id.tv_taken)", inflate, R.id.tv_taken_value, "findViewById(R.id.tv_taken_value)"), dialog.callback.taken);
                    View cameraView = inflate.findViewById(R.id.tv_camera);
                    dialog.updateVisibility(cameraView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(cameraView, "findViewById(R.id.tv_camera)", inflate, R.id.tv_camera_value, "findViewById(R.id.tv_camera_value)"), dialog.callback.camera);
                    View exifView = inflate.findViewById(R.id.tv_exif);
                    dialog.updateVisibility(exifView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(exifView, "findViewById(R.id.tv_exif)", inflate, R.id.tv_exif_value, "findViewById(R.id.tv_exif_value)"), dialog.callback.exif);
                    // OK gets a debounced click that dismisses through the photo holder.
                    ClickUtils.setDebouncedClick(inflate.findViewById(R.id.tv_ok), 0L, new DismissViewListener(dialog), 1);
                    Activity context = dialog.activity;
                    BaseBottomSheetDialog baseBottomSheetDialog = new BaseBottomSheetDialog(context, R.style.MediaInfoDialog);
                    baseBottomSheetDialog.showContent(true, true, inflate, false, 49);
                    // The shown sheet is kept in the holder's dialog field.
                    dialog.dialog = baseBottomSheetDialog;
                }
            } else if (DebugSwitch.isVideo(item.type)) {
                // The video branch reports the same event and gathers under the same catch-all, so
                // a failure again means no dialog.
                EventReporter.reportEvent$default(EventReporter.INSTANCE, "gallery", AdConfig.decodeString("", ""), null, 4);
                MediaItem media = (MediaItem) item.data;
                VideoInfo videoInfo;
                Intrinsics.checkNotNullParameter(media, "media");
                try {
                    String formatSize = DebugSwitch.formatSize(media.size);
                    String mimeType = media.mimeType;
                    Intrinsics.checkNotNullParameter(mimeType, "<this>");
                    // The format is the MIME subtype: video/mp4 gives mp4, and a MIME type with no
                    // slash is shown whole.
                    String videoFormat = TextUtils2.indexOfChar(mimeType, '/', 0, false, 2) >= 0
                            ? (String) TextUtils2.splitByChars(media.mimeType, new char[]{'/'}, false, 0, 6).get(1)
                            : media.mimeType;
                    long duration = media.duration;
                    // A zero duration leaves the field blank; the long is cast to int before
                    // formatting.
                    String formatDuration = duration == 0 ? "" : DebugSwitch.formatDuration((int) duration, false, 2);
                    String formatText;
                    if (media.height != 0 && media.width != 0) {
                        long height = media.height;
                        String format = String.format(DeviceInfo.getLocale(), "%.1fMP", Arrays.copyOf(new Object[]{Float.valueOf((((float) (height * media.width)) / 1000000.0f))}, 1));
                        Intrinsics.checkNotNull(format, "format(locale, format, *args)");
                        formatText = media.width + " x " + height + "(" + format + ")";
                    } else {
                        formatText = "";
                    }
                    // Unlike photos, only dateModified is used, with no EXIF fallback.
                    String modified = DateFormatCache.formatDate(media.dateModified, StringTables.denaryKey);
                    String name = media.name;
                    String path = media.path;
                    Intrinsics.checkNotNull(modified, "modified");
                    videoInfo = new VideoInfo(name, path, formatSize, videoFormat, formatDuration, formatText, modified);
                } catch (Exception e) {
                    Logger.log(StringTables.primaryKey, "getVideoInfo error: " + e.getMessage(), false);
                    videoInfo = null;
                }
                if (videoInfo != null) {
                    MessageDialogHelper messageDialogHelper = new MessageDialogHelper(mediaActivity, videoInfo);
                    // This holder goes into the activity's infoDialog field, separate from the
                    // photo holder.
                    mediaActivity.infoDialog = messageDialogHelper;
                    View inflate = LayoutInflater.from(messageDialogHelper.activity).inflate(R.layout.dialog_video_info, null);
                    View contentView;
                    int direction;
                    // Both branches look up the same container; only the direction differs, 1 for
                    // RTL and 0 for LTR.
                    if (DeviceInfo.isRtl()) {
                        contentView = inflate.findViewById(R.id.cl_content);
                        direction = 1;
                    } else {
                        contentView = inflate.findViewById(R.id.cl_content);
                        direction = 0;
                    }
                    contentView.setLayoutDirection(direction);
                    inflate.findViewById(R.id.tv_property).setLayoutDirection(direction);
                    View nameView = inflate.findViewById(R.id.tv_name);
                    Intrinsics.checkNotNull(nameView, "findViewById(R.id.tv_name)");
                    View nameValueView = inflate.findViewById(R.id.tv_name_value);
                    Intrinsics.checkNotNull(nameValueView, "findViewById(R.id.tv_name_value)");
                    // Rows are name, path, size, format, duration, resolution and modified, each
                    // label paired with its value view and VideoInfo field.
                    messageDialogHelper.updateVisibility(nameView, (AppCompatTextView) nameValueView, messageDialogHelper.callback.name);
                    View pathView = inflate.findViewById(R.id.tv_path);
                    messageDialogHelper.updateVisibility(pathView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(pathView, "findViewById(R.id.tv_path)", inflate, R.id.tv_path_value, "findViewById(R.id.tv_path_value)"), messageDialogHelper.callback.path);
                    View sizeView = inflate.findViewById(R.id.tv_size);
                    messageDialogHelper.updateVisibility(sizeView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(sizeView, "findViewById(R.id.tv_size)", inflate, R.id.tv_size_value, "findViewById(R.id.tv_size_value)"), messageDialogHelper.callback.size);
                    View formatView = inflate.findViewById(R.id.tv_format);
                    messageDialogHelper.updateVisibility(formatView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(formatView, "findViewById(R.id.tv_format)", inflate, R.id.tv_format_value, "findViewById(R.id.tv_format_value)"), messageDialogHelper.callback.format);
                    View durationView = inflate.findViewById(R.id.tv_duration);
                    messageDialogHelper.updateVisibility(durationView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(durationView, "findViewById(R.id.tv_duration)", inflate, R.id.tv_duration_value, "findViewById(R.id.tv_duration_value)"), messageDialogHelper.callback.duration);
                    View resolutionView = inflate.findViewById(R.id.tv_resolution);
                    messageDialogHelper.updateVisibility(resolutionView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(resolutionView, "findViewById(R.id.tv_resolution)", inflate, R.id.tv_resolution_value, "findViewById(R.id.tv_resolution_value)"), messageDialogHelper.callback.resolution);
                    View modifiedView = inflate.findViewById(R.id.tv_modified);
                    messageDialogHelper.updateVisibility(modifiedView, (AppCompatTextView) com.google.android.gms.internal.ads.b_2.c(modifiedView, "findViewById(R.id.tv_modified)", inflate, R.id.tv_modified_value, "findViewById(R.id.tv_modified_value)"), messageDialogHelper.callback.modified);
                    // Dismiss wiring and sheet creation match the photo branch, using the video
                    // holder's dismiss handler.
                    ClickUtils.setDebouncedClick(inflate.findViewById(R.id.tv_ok), 0L, new DismissViewHandler(messageDialogHelper), 1);
                    Activity context = messageDialogHelper.activity;
                    BaseBottomSheetDialog baseBottomSheetDialog = new BaseBottomSheetDialog(context, R.style.MediaInfoDialog);
                    baseBottomSheetDialog.showContent(true, true, inflate, false, 49);
                    messageDialogHelper.dialog = baseBottomSheetDialog;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ShowInfoHandler(MediaSliderActivity activity) {
        super(1);
        this.activity = activity;
    }
}
