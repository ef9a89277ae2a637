/*
 * Reacts to the stages of saving one photo or video, and each callback first logs an analytics
 * event under the screen name chosen by isVideo. A successful save shows a toast. Post-processing
 * hands the saved item's type, uri and path to the owning AdjustOptions and then notifies its
 * host, while sharing opens a share intent. All fields are fixed at construction, so every stage
 * refers to the same saved item.
 */
package app.camera3;

import android.net.Uri;

import java.io.File;

import app.ads.AdConfig;
import app.tracker.EventReporter;
import app.device.FileIntents;
import logging.Logger;
import media.MediaWriteCallback;
import lib.commons.utils.ToastUtils;

import galdator.hd.camera.R;

public class SaveCallback implements MediaWriteCallback {
    public final boolean isVideo;
    public final int mediaType;
    public final Uri uri;
    public final String path;
    public final AdjustOptions owner;

    public SaveCallback(AdjustOptions owner, boolean isVideo, int mediaType, Uri uri, String path) {
        this.owner = owner;
        this.isVideo = isVideo;
        this.mediaType = mediaType;
        this.uri = uri;
        this.path = path;
    }

    @Override
    public void onSaveSuccess() {
        String screen = AdConfig.screenName(isVideo);
        EventReporter.logEvent(EventReporter.INSTANCE, screen, android.support.v4.media.c_2.e(screen).append(AdConfig.decodeString("", "")).toString(), null, 4);
        ToastUtils.show(owner.host.context, R.string.save_successfully);
    }

    @Override
    public void onPostProcess() {
        String screen = AdConfig.screenName(isVideo);
        EventReporter.logEvent(EventReporter.INSTANCE, screen, android.support.v4.media.c_2.e(screen).append(AdConfig.decodeString("", "")).toString(), null, 4);
        // Failures in processing or in the host notice are logged and swallowed. onMediaSaved is
        // skipped if processSavedMedia throws.
        try {
            owner.processSavedMedia(mediaType, uri, path);
            owner.host.onMediaSaved();
        } catch (Exception e) {
            Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
        }
    }

    @Override
    public void onShare() {
        String screen = AdConfig.screenName(isVideo);
        EventReporter.logEvent(EventReporter.INSTANCE, screen, android.support.v4.media.c_2.e(screen).append(AdConfig.decodeString("", "")).toString(), null, 4);
        // A file path wins over the uri; with neither, nothing is shared.
        if (path != null) {
            FileIntents.shareFile(owner.activity, new File(path), AdConfig.decodeString("", ""));
        } else if (uri != null) {
            FileIntents.shareUri(owner.activity, uri, FileIntents.defaultMimeType, AdConfig.decodeString("", ""));
        }
    }
}
