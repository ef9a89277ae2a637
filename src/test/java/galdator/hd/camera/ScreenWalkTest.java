/*
 * One test walks the screens reached from the splash, using helpers that check each control and
 * record each screen. press sends a down to the window's root at the control's centre and follows
 * the touch targets the view groups recorded to see whether the touch reached that control. touch
 * ends the gesture with a click and idles, while reachAll ends each press with a cancel so nothing
 * fires. show makes visible a screen whose onCreate was cut short, and the two builder methods
 * carry such screens on as far as the walk needs. shot prints the view tree and draws it to a PNG.
 */
package galdator.hd.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import adconfig.AdConfig;
import app.callbacks.SettingsDispatcher;
import app.camera.overlay.CameraOverlayRenderer;
import app.constants.StringTables;
import app.device.ClickUtils;
import app.device.ConfigManager;
import app.gallery2.LoadMediaCoroutine;
import app.gallery2.OpenGalleryClick;
import app.gallery2.ShowInfoHandler;
import app.media.MediaLoader;
import app.media.MediaStoreTestProvider;
import feedback.FeedbackConstants;
import galdator.hd.camera.main.CameraActivity;
import galdator.hd.camera.main.CameraScreen;
import galdator.hd.camera.settings.activity.MainSettingActivity;
import galdator.hd.camera.splash.SplashActivity;
import kotlin.Unit;
import lib.commons.utils.AppContext;
import lib.gallery.ui.AlbumsActivity;
import lib.gallery.ui.MediaSliderActivity;
import lib.produce.feedback.activity.FeedbackActivity;
import prefs.PrefsStore;
import settinglist.SettingAdapter;

// The ways in from the start on a 360 x 740 dp phone: each control is touched where it shows, and must be on the
// screen, not 0 px, and reached by that touch. Each screen's views (size and place) are printed and its picture
// written to target/walk/.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {

    @Test
    public void theControlsOnTheWayInFromTheStartTakeATouch() {
        // Granted up front, so neither the splash nor the camera screen has to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shot("splash", splash.getWindow().getDecorView());
        reachAll(splash.getWindow().getDecorView());
        touch(splash.findViewById(R.id.fl_start_now));
        // Eleven seconds of looper time let the splash's delayed work finish before the started
        // activity is read.
        idle(11);
        // Robolectric records the intent without starting the activity, so the camera screen is
        // opened separately next.
        assertEquals(CameraActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        CameraActivity camera = CameraScreen.open();
        show(camera);
        // the preview overlay's renderer stops at its hidden accent colour (empty here): it is given the values it reads
        CameraOverlayRenderer renderer = camera.moduleManager.cameraModule.overlayRenderer;
        renderer.initialized = true;
        renderer.pictureSizeText = "";
        renderer.orientation = "";
        renderer.orientationText = camera.moduleManager.cameraModule.getOrientationText();
        shot("camera", camera.getWindow().getDecorView());
        reachAll(camera.getWindow().getDecorView());
        // the flash button is reached, but stays disabled here: the flash mode names it matches are hidden strings
        touch(camera.findViewById(R.id.flash));
        // the server's config switches the entrance ad off: its gate reads a count under a hidden key (empty here)
        PrefsStore.getPrefs(camera).edit().putString(FeedbackConstants.KEY_SHOW_ENTRANCE_FULL_AD, "false").commit();
        for (int id : new int[] {R.id.resolution, R.id.menu}) {
            // the settings' and ads' keys are hidden strings, all one empty key here: the values the last touch wrote go
            ConfigManager.getDefault().prefs.edit().clear().commit();
            AdConfig.Companion.getInstance().prefs.edit().clear().commit();
            // Each button must open a popup window: its content is shot and pressed through, its
            // first shown control is touched, and the popup is dismissed before the next button.
            touch(camera.findViewById(id));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue("a popup from " + name(camera.findViewById(id)), popup != null && popup.isShowing());
            View content = popup.getContentView();
            shot("popup_" + name(camera.findViewById(id)), content.getRootView());
            reachAll(content.getRootView());
            touch(firstShown(content));
            popup.dismiss();
        }
        touch(camera.findViewById(R.id.settings));
        assertEquals(MainSettingActivity.class.getName(), shadowOf(camera).getNextStartedActivity().getComponent().getClassName());
        // A saved item's content URI gives the gallery button something to open.
        camera.moduleManager.cameraModule.mediaPreview.setSaved(Uri.parse("content://media/external/images/media/5"));
        touch(camera.findViewById(R.id.gallery));
        // The gallery opens the slider for a result, so the intent is read from the
        // started-for-result record.
        assertEquals(MediaSliderActivity.class.getName(), shadowOf(camera).getNextStartedActivityForResult().intent.getComponent().getClassName());

        camera.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(1);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue("a dialog on the way out", leave != null && leave.isShowing());
        shot("camera_back", leave.getWindow().getDecorView());
        reachAll(content(leave));
        touch(firstShown(content(leave)));

        MediaSliderActivity slider = sliderBehindItsCheck();
        show(slider);
        shot("slider", slider.getWindow().getDecorView());
        reachAll(slider.getWindow().getDecorView());
        // The info button must open a dialog, which is pressed through and dismissed before albums
        // is touched.
        touch(slider.findViewById(R.id.btn_info));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue("the info sheet", info != null && info.isShowing());
        shot("slider_info", info.getWindow().getDecorView());
        reachAll(content(info));
        info.dismiss();
        touch(slider.findViewById(R.id.btn_albums));
        assertEquals(AlbumsActivity.class.getName(), shadowOf(slider).getNextStartedActivity().getComponent().getClassName());

        MainSettingActivity settings = settingsBehindTheirChecks();
        show(settings);
        shot("settings", settings.getWindow().getDecorView());
        reachAll(settings.getWindow().getDecorView());
        RecyclerView rows = settings.findViewById(R.id.setting_list);
        // The list must have laid out at least one row for the first touch to land on.
        assertTrue(rows.getChildCount() > 0);
        // the first row: feedback
        touch(firstShown(rows));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The return button finishes the screen, as settingsBehindTheirChecks wired it.
        touch(settings.findViewById(R.id.iv_return));
        assertTrue(settings.isFinishing());
    }

    // The settings screen's integrity checks stop its onCreate here; the list is set up as onCreate goes on to do.
    static MainSettingActivity settingsBehindTheirChecks() {
        ActivityController<MainSettingActivity> controller = Robolectric.buildActivity(MainSettingActivity.class);
        try {
            // create throws partway through; the exception is caught and the activity is kept in
            // the state it reached.
            controller.create();
        } catch (RuntimeException stoppedByTheChecks) {
            // the checks stay in force
        }
        MainSettingActivity activity = controller.get();
        // The adapter is made from the screen's settingItems and a dispatcher, and
        // buildSettingItems(false) then fills the items.
        activity.adapter = new SettingAdapter(activity.settingItems, new SettingsDispatcher(activity, 9));
        activity.buildSettingItems(false);
        RecyclerView list = activity.findViewById(R.id.setting_list);
        list.setAdapter(activity.adapter);
        // A vertical linear layout manager; a RecyclerView without one lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.findViewById(R.id.iv_return).setOnClickListener(v -> activity.finish());
        return activity;
    }

    // The slider's signature check stops its onCreate here; it loads the newest photo as onCreate goes on to do.
    static MediaSliderActivity sliderBehindItsCheck() {
        AppContext.init(RuntimeEnvironment.getApplication());
        MediaLoader.instance = null;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        try (OutputStream stream = new FileOutputStream(photo)) {
            // A 40 x 30 JPEG in the cache directory is the one photo the media store reports.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        // One row for that file, typed with the first image MIME type.
        MediaStoreTestProvider.install().add(false, "a.jpg", photo.getPath(), now, now, photo.length(), StringTables.imageMimeTypes()[0], 0);
        ActivityController<MediaSliderActivity> controller = Robolectric.buildActivity(MediaSliderActivity.class,
                MediaSliderActivity.IntentFactory.createIntent(Robolectric.buildActivity(Activity.class).get(), false, null, 0L));
        try {
            controller.create();
        } catch (SecurityException stoppedByTheCheck) {
            // the check stays in force
        }
        MediaSliderActivity activity = controller.get();
        // The loader reports to the slider's listener, and the load step then runs once, directly
        // on this thread.
        MediaLoader.getInstance().callback = activity.dataListener;
        new LoadMediaCoroutine(false, activity, null).invokeSuspend(Unit.INSTANCE);
        // The albums and info buttons get their click handlers here.
        ClickUtils.bindClick$default(activity.findViewById(R.id.btn_albums), 0L, new OpenGalleryClick(activity), 1);
        ClickUtils.bindClick$default(activity.findViewById(R.id.btn_info), 0L, new ShowInfoHandler(activity), 1);
        return activity;
    }

    // A screen stopped in onCreate by its checks is shown as the activity thread would show it.
    static void show(Activity activity) {
        // makeVisible reads mDecor, which the cut-short start never set. With it set, the decor is
        // added to the window and shown, and a second of idling lays it out.
        ReflectionHelpers.setField(activity, "mDecor", activity.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "makeVisible");
        idle(1);
    }

    // Every control the window shows (a list's rows aside) is pressed where it shows, and the press cancelled.
    static void reachAll(View view) {
        if (view.isShown() && view.isClickable()) {
            // Ending with a cancel checks that the touch reaches the control without firing its
            // click.
            press(view, MotionEvent.ACTION_CANCEL);
        }
        // Children of recycler and scroll views are not visited, so rows scrolled beyond the
        // screen are never pressed.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView) && !(view instanceof ScrollView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                reachAll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // A dialog's own views: a bottom sheet's, without the library's touch-outside layer around it.
    static View content(Dialog dialog) {
        // The material library's bottom sheet id; when it is absent, the whole decor view is used.
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        return sheet != null ? sheet : dialog.getWindow().getDecorView();
    }

    static void touch(View view) {
        // An up ends the press as a click, and a second of idling runs what the click posts.
        press(view, MotionEvent.ACTION_UP);
        idle(1);
    }

    // Presses the middle of the view where it shows: it must show a word or a picture, lie on the screen, not be
    // 0 px, and the press must reach it.
    static void press(View view, int end) {
        assertNotNull(view);
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " shows no word or picture", view.getBackground() != null || view instanceof ViewGroup
                || (view instanceof TextView && ((TextView) view).getText().length() > 0)
                || (view instanceof ImageView && ((ImageView) view).getDrawable() != null));
        int[] screen = new int[2];
        view.getLocationOnScreen(screen);
        View display = view.getRootView();
        // The screen's bounds in pixels: at xhdpi, 360 x 740 dp comes to 720 x 1480.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        assertTrue(name + " is off the screen", screen[0] >= 0 && screen[1] >= 0
                && screen[0] + view.getWidth() <= width && screen[1] + view.getHeight() <= height);
        int[] window = new int[2];
        // The root view takes events in window coordinates, so the centre comes from the window
        // location, not the screen one.
        view.getLocationInWindow(window);
        float x = window[0] + view.getWidth() / 2f;
        float y = window[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        display.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        boolean reached = false;
        // Each view group that took the down keeps the child it passed it to. Following that chain
        // from the root either meets the view or ends elsewhere, as when a view drawn over it took
        // the touch.
        for (View target = display; target != null && !reached; target = touchTarget(target)) {
            reached = target == view;
        }
        // The gesture is ended before the assertion, so a failing press leaves no touch in
        // progress.
        display.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, end, x, y, 0));
        assertTrue(name + " is covered: a touch on it does not reach it", reached);
    }

    // The child that took the touch going on in this view group, if any.
    static View touchTarget(View view) {
        // mFirstTouchTarget is a private ViewGroup field whose child field holds the view that
        // took the current touch; it is null when no child did.
        Object target = view instanceof ViewGroup ? ReflectionHelpers.getField(view, "mFirstTouchTarget") : null;
        return target == null ? null : ReflectionHelpers.getField(target, "child");
    }

    static View firstShown(View view) {
        // Depth first, in child order: a clickable, shown view wider than 0 is returned before its
        // children are tried, and null comes back when none qualifies.
        if (view.isClickable() && view.isShown() && view.getWidth() > 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String name(View view) {
        try {
            // getResourceEntryName throws for a view without an id or with one not found in the
            // resources, so the class name is used then.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException noName) {
            return view.getClass().getSimpleName();
        }
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by that many seconds, running everything that comes
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // Prints each shown view's place and size and writes the screen's picture.
    static void shot(String screen, View root) {
        StringBuilder out = new StringBuilder(screen).append('\n');
        print(root, "  ", out);
        System.out.print(out);
        // At least 1 x 1, since createBitmap rejects a zero size from a root that was never laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File file = new File("target/walk/" + screen + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(View view, String indent, StringBuilder out) {
        // A hidden view and everything under it are left out of the listing.
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Each line reads name [x,y widthxheight] with the screen position, plus the text in
        // quotes for a text view, indented two more spaces at each level.
        out.append(indent).append(name(view)).append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
