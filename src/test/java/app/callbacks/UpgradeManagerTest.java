/*
 * Sets an offered update, runs an update check on a newly set-up activity, and checks the codes
 * startUpgrade returns. The codes are -1 when nothing suitable is offered, 0 when a flow starts, 1
 * once the info has been used, 2 when no launcher is set up, and 3 when a downloaded update is
 * installed. The main looper is idled after each check or start so update results arrive before
 * the asserts. The offer is reset to null after each test so it does not carry into the next.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.activity.ComponentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import callbacks.UpdateProgressCallback;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    /**
     * The first value, 42, is what getUpdateAvailability is expected to report; the last two say
     * whether flexible and immediate updates are allowed.
     */
    private static h8.a_2 offer(boolean flexible, boolean immediate) {
        return new h8.a_2(42, 2, 0, 0L, 2048L, 0, flexible, immediate);
    }

    /**
     * Records each callback as a string in arrival order so a whole sequence can be compared at
     * once.
     */
    private static final class Progress implements UpdateProgressCallback {
        final List<String> events = new ArrayList<>();

        @Override public void onAccepted(boolean immediate) { events.add("accepted"); }
        @Override public void onProgress(int percent) { events.add("progress " + percent); }
        @Override public void onDownloaded() { events.add("downloaded"); }
        @Override public void onFailed() { events.add("failed"); }
        @Override public void onCanceled() { events.add("canceled"); }
    }

    @After
    public void noOffer() {
        h8.b_2.setOfferedUpdate(null);
    }

    /**
     * Idles the looper so the check's result is already in results when this returns.
     */
    private UpgradeManager checked(ComponentActivity activity, List<Boolean> results) {
        UpgradeManager manager = new UpgradeManager();
        manager.checkForUpdate(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    @Test
    public void offeredUpdateIsFoundAndAFlexibleUpdateDownloadsAndInstalls() {
        h8.b_2.setOfferedUpdate(offer(true, true));
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        UpgradeManager manager = checked(activity, results);
        assertEquals(List.of(true), results);
        assertTrue(manager.isUpdateAvailable());
        assertEquals(42, manager.getUpdateAvailability());

        Progress progress = new Progress();
        manager.progressCallback = progress;
        // 0 means the flexible flow started; after the idle, progress arrives as 0, 50 and 100,
        // then downloaded.
        assertEquals(0, manager.startUpgrade(true));
        assertTrue(manager.flexibleStarted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("progress 0", "progress 50", "progress 100", "downloaded"), progress.events);

        // A new check finds the finished download, so isUpdateReady becomes true.
        manager.checkUpdateWithCallback(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isUpdateReady());
        // A downloaded update is installed instead of starting a new flow.
        assertEquals(3, manager.startUpgrade(true));
        shadowOf(Looper.getMainLooper()).idle();

        // After the install a further check finds neither an update nor a ready download.
        manager.checkUpdateWithCallback(activity, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isUpdateAvailable());
        assertFalse(manager.isUpdateReady());
    }

    @Test
    public void withNoUpdateOfferedNothingIsAvailableAndNoFlowStarts() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        UpgradeManager manager = checked(activity, results);
        assertEquals(List.of(true), results);
        assertFalse(manager.isUpdateAvailable());
        assertFalse(manager.isUpdateReady());
        // Returns -1 with nothing offered, even though the check itself reported true.
        assertEquals(-1, manager.startUpgrade(true));
    }

    @Test
    public void flexibleRequestNeverFallsBackToImmediate() {
        h8.b_2.setOfferedUpdate(offer(false, true));
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        UpgradeManager manager = checked(activity, new ArrayList<>());
        // The offer allows only immediate updates: a flexible request returns -1 and starts
        // nothing, and only an immediate request starts a flow.
        assertEquals(-1, manager.startUpgrade(true));
        assertFalse(manager.immediateStarted);
        assertEquals(0, manager.startUpgrade(false));
        assertTrue(manager.immediateStarted);
        // The info is dropped after a launch, so the same info cannot launch twice.
        assertNull(manager.appUpdateInfo);
        assertEquals(1, manager.startUpgrade(false));
    }

    @Test
    public void startWithoutLauncherReportsNotSetUp() {
        h8.b_2.setOfferedUpdate(offer(true, true));
        UpgradeManager manager = new UpgradeManager();
        // Only checkUpdateWithCallback runs here, with a null callback, not checkForUpdate as in
        // the other tests; startUpgrade then returns 2.
        manager.checkUpdateWithCallback(Robolectric.buildActivity(ComponentActivity.class).setup().get(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, manager.startUpgrade(true));
    }
}
