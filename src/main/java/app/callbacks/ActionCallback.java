/*
 * Bundles several unrelated callbacks in one class. Each interface method casts the shared target
 * and argument fields to the types it needs, so an instance only works for the method whose types
 * were passed to the constructor; calling another method throws ClassCastException. One path
 * starts an update job when the update info reports an available version. Another loads a batch of
 * stored events from SQLite and attaches their metadata rows, one returns the owner store's result
 * for a key, and one applies a chosen camera filter, saves it and reports it.
 */
package app.callbacks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.callbacks.LogHelper;

import app.popup.Callback;

import camera.PrefKeys;

import camera.CameraDevice;

import app.tracker.EventReporter;

import app.storage.w_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import lib.commons.utils.ToastUtils;

import app.camera.module.BeautyModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import settings.AppSettings;

import strings.StringDecoder;

import galdator.hd.camera.R;

public final class ActionCallback implements UpgradeManager.UpdateInfoCallback, k5.b_2.a_2, w_2.b_2, Callback {
    /**
     * Its runtime type depends on the callback method the instance is built for: a coroutine
     * scope, a store, an owner or a BeautyModule.
     */
    public final Object target;
    /**
     * Paired with target; it is a Context, a key or a camera facing, depending on the method used.
     */
    public final Object argument;

    public ActionCallback(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onUpdateInfo(h8.a_2 updateInfo) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.target;
        Context context = (Context) this.argument;
        Intrinsics.checkNotNullParameter(scope, "$scope");
        Intrinsics.checkNotNullParameter(context, "$context");
        // A null result, such as the one sent when a check is cancelled, or info without an
        // available update starts nothing.
        if (updateInfo != null && util.UpdateInfoUtils.isUpdateAvailable(updateInfo)) {
            int versionCode = updateInfo.a;
            // The job receives the context and the version code read from the update info; the
            // remaining launch arguments are fixed values for the coroutine helper.
            coroutines.CoroutineUtils.launch(scope, null, 0, new UpdateAvailableJob(context, versionCode, null), 3, null);
        }
    }

    @Override
    public Object apply(Object value) {
        w_2 store = (w_2) this.target;
        c5.p_2 key = (c5.p_2) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) value;
        // First fills the batch up to the limit store.i.c() with events for the key's own z4.b_2
        // value, then tops it up from each other value in declaration order.
        List<j5.i_2> events = store.p(database, key, store.i.c());
        for (z4.b_2 level : z4.b_2.values()) {
            if (level != key.d()) {
                // This is the room left in the batch. For example, with a limit of 200 and 150
                // events loaded, the next query asks for at most 50, and once the batch is full
                // the loop stops.
                int remaining = store.i.c() - ((ArrayList) events).size();
                if (remaining <= 0) {
                    break;
                }
                ((ArrayList) events).addAll(store.p(database, key.e(level), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds a comma-separated id list so all metadata is fetched in one query; for example,
        // ids 7, 9 and 12 give "event_id IN (7,9,12)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < ((ArrayList) events).size(); i++) {
            selection.append(((ArrayList<j5.i_2>) events).get(i).b());
            if (i < ((ArrayList) events).size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups name/value pairs by event id, creating the set the first time an id is
                // seen.
                Set set = (Set) map.get(Long.valueOf(eventId));
                if (set == null) {
                    set = new HashSet();
                    map.put(Long.valueOf(eventId), set);
                }
                set.add(new w_2.c_2(cursor.getString(1), cursor.getString(2), null));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        ListIterator<j5.i_2> iterator = events.listIterator();
        while (iterator.hasNext()) {
            j5.i_2 event = iterator.next();
            // Events without metadata rows are left exactly as loaded.
            if (map.containsKey(Long.valueOf(event.b()))) {
                c5.l_2.a_2 builder = event.a().j();
                for (w_2.c_2 entry : (Set<w_2.c_2>) map.get(Long.valueOf(event.b()))) {
                    builder.a(entry.a, entry.b);
                }
                // Replaces the event in place with a copy that keeps the same id and second field
                // but has a payload rebuilt with every metadata pair added.
                iterator.set(new j5.b_2(event.b(), event.c(), builder.b()));
            }
        }
        return events;
    }

    @Override
    public Object e() {
        i5.k_2 owner = (i5.k_2) this.target;
        c5.p_2 key = (c5.p_2) this.argument;
        return owner.c.q(key);
    }

    @Override
    public void accept(Object value) {
        BeautyModule beautyModule = (BeautyModule) this.target;
        CameraDevice.Facing facing = (CameraDevice.Facing) this.argument;
        String filterName = (String) value;
        int index = BeautyModule.INDEX;
        // The filter is only applied while the capture session is idle or the camera helper is not
        // busy; otherwise the selection is dropped.
        if (beautyModule.captureSession.isIdle() || !beautyModule.cameraHelper.isBusy()) {
            // Changing the filter cancels a running self-timer and tells the user with a toast.
            if (beautyModule.host.captureController.isTimerRunning()) {
                beautyModule.host.captureController.cancelTimer();
                ToastUtils.show(beautyModule.host.activity, R.string.cancelled_timer);
            }
            beautyModule.host.cameraState.config.putString(PrefKeys.filterKey(beautyModule.host.getCameraId(), beautyModule.host.cameraState.captureMode), filterName);
            // Saving the new name also removes the stored filter level for this camera and capture
            // mode, so a level set for the previous filter does not carry over; refreshFilter then
            // applies the saved state.
            beautyModule.host.cameraState.config.remove(PrefKeys.filterLevelKey(beautyModule.host.getCameraId(), beautyModule.host.cameraState.captureMode));
            beautyModule.host.refreshFilter();
            // Only the front and back facings report an event, each with its own encoded event and
            // suffix strings; any other facing just saves the filter.
            if (facing == CameraDevice.Facing.FACING_FRONT) {
                Intrinsics.checkNotNullParameter(filterName, StringDecoder.decode("F2EBYQ==", "SivMuWZP"));
                String category = app.ads.AdConfig.moduleName;
                // The name is lowercased with Locale.ROOT so the reported value does not depend on
                // the device locale. It is then passed through a replacement built by the decoding
                // helpers before logging.
                String lowerName = filterName.toLowerCase(Locale.ROOT);
                String normalized = StringsKt.replace(lowerName,
                        androidx.appcompat.widget.v.g("Qmgxc0FhRiATYTVhGmwpbgIuHHQ9aQZnZi47bwNvFGVEQzlzBCh5bxphL2UaUgdPMSk=",
                        "1WUyOOOc", lowerName, "Og==", "87xVDIrf"), StringDecoder.decode("Xw==", "b1fLxxGP"), false);
                EventReporter reporter = EventReporter.INSTANCE;
                String suffix = android.support.v4.media.a_2.c("LGYHbxR0HWkcZTxjPGkUaw==", "51MxNMii",
                        android.support.v4.media.c_2.e(category));
                LogHelper.logEvent("UHI3bhVf", "AurGnsyF", new StringBuilder(), normalized, reporter, category, suffix);
            } else if (facing == CameraDevice.Facing.FACING_BACK) {
                Intrinsics.checkNotNullParameter(filterName, StringDecoder.decode("UmEsYQ==", "dmVLXTIg"));
                String category = app.ads.AdConfig.moduleName;
                String lowerName = filterName.toLowerCase(Locale.ROOT);
                String normalized = StringsKt.replace(lowerName,
                        androidx.appcompat.widget.v.g("B2gcc1phPSAMYRVhfmwWbikuEnQWaShnWS5Hb3xvI2UBQxRzHygCbwVhD2V+UjhPGik=",
                        "p30TtOh9", lowerName, "Og==", "DqMKqePI"), StringDecoder.decode("Xw==", "yWoOBZte"), false);
                EventReporter reporter = EventReporter.INSTANCE;
                String suffix = android.support.v4.media.a_2.c("LGIUYxFTJ3oDXwBsOWNr", "85dzoHB5",
                        android.support.v4.media.c_2.e(category));
                LogHelper.logEvent("EWEWa18=", "cr9NqA55", new StringBuilder(), normalized, reporter, category, suffix);
            }
        }
    }
}
