/*
 * Walks the app's launch path under Robolectric and saves an image of where it stops. The test
 * resolves each started intent to a class through inBuild, builds and sets up that activity, runs
 * the main looper for five seconds of its clock, and takes the next started intent as the next
 * hop. Once the walk ends, write draws the last activity's window, with any showing dialog over
 * it, into a PNG.
 */
package galdator.hd.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import galdator.hd.camera.splash.SplashActivity;

// The README's start command: starts the program from its launcher activity, follows the screens it
// opens while the main looper runs, and writes the screen it shows to target/start-screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {
    static final File SCREEN = new File("target/start-screen.png");

    @Test
    public void startsFromTheLauncherAndWritesTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = null;
        // At most five hops, so screens that keep starting one another still end the walk; when
        // nothing further is started, intent becomes null and activity keeps the last screen
        // built.
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            Class<? extends Activity> screen = inBuild(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Advances the looper clock so that posts delayed up to five seconds, such as a timed
            // screen change, run before the next start is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(app).getNextStartedActivity();
            // Only explicit starts inside this package are followed; any other intent has no class
            // here for inBuild to load.
            if (intent != null && (intent.getComponent() == null
                    || !app.getPackageName().equals(intent.getComponent().getPackageName()))) {
                intent = null;
            }
        }
        // a first start stops at the splash screen's welcome layer, which waits for its start button
        assertEquals(SplashActivity.class, activity.getClass());
        assertTrue(activity.findViewById(R.id.fl_start_now).isShown());
        write(activity);
        System.out.println("Start reached " + activity.getClass().getName() + "; screen: " + SCREEN.getAbsolutePath());
    }

    static Class<? extends Activity> inBuild(String name) {
        try {
            // A class that is not an Activity throws ClassCastException from asSubclass, not the
            // assertion below.
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the start opens " + name + ", which is not in the build");
        }
    }

    static void write(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, so a window not yet laid out still yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog draws in its own window, outside the activity's decor view, so the newest one
        // is drawn on top separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog: a 480-wide bitmap and a 320-wide dialog give an x offset of 80.
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        SCREEN.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(SCREEN)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
