/*
 * Builds and shows a bottom-sheet feedback dialog, all in the constructor. It inflates the layout
 * and wires up a keyboard listener, a flexbox list of checkable options, a touch listener for the
 * free-text field, and the submit and close buttons. Option toggles flow from
 * FeedbackOptionAdapter through OptionsChangeCallback back into selectedOptions and the submit
 * button's enabled state. The layout listener is registered on the activity's content view and
 * tagged there, so DismissHandler can remove it when the sheet closes. Before the sheet is shown,
 * a boolean keyed by the source is written to FeedbackPrefs.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.device.ActivityHelper;
import app.device.KeyboardLayoutListener;
import app.device.ScreenUtils;
import ui.dialog.BaseBottomSheetDialog;

import listeners.ErrorDialogClickListener;
import listeners.NotificationClickListener;

import model.FeedbackOption;

import feedback.FeedbackPrefs;

import strings.StringDecoder;

import galdator.hd.camera.R;

public final class FeedbackDialog {
    public final Activity activity;
    /**
     * Appended to the preference key, so each source gets its own flag.
     */
    public final FeedbackPrefs.FeedbackSource source;
    public BaseBottomSheetDialog dialog;
    public RecyclerView recyclerView;
    public ScrollView scrollView;
    public AppCompatEditText editText;
    public AppCompatTextView submitButton;
    /**
     * Null until the first option toggle; after that it is the adapter's own option list, whose
     * entries carry their current checked state.
     */
    public List<FeedbackOption> selectedOptions;

    public FeedbackDialog(Activity activity, FeedbackPrefs.FeedbackSource source) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(source, "source");

        this.activity = activity;
        this.source = source;

        // Inflate layout
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent; the bottom sheet takes the view later through showContent.
        View view = inflater.inflate(R.layout.dialog_feedback_collect, null);
        this.scrollView = (ScrollView) view.findViewById(R.id.sv_feedback_collect);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_feedback_collect);
        this.editText = (AppCompatEditText) view.findViewById(R.id.et_feedback_collect);
        this.submitButton = (AppCompatTextView) view.findViewById(R.id.btn_submit);
        View tempCloseView = view.findViewById(R.id.iv_close);
        // The close view is required and checked here; the other looked-up views may be null and
        // are checked at each use.
        Intrinsics.checkNotNull(tempCloseView, "findViewById(R.id.iv_close)");
        AppCompatImageView closeView = (AppCompatImageView) tempCloseView;

        // Setup keyboard listener
        KeyboardScrollCallback keyboardListener = new KeyboardScrollCallback(this);
        Window window = activity.getWindow();
        // 512 is FLAG_LAYOUT_NO_LIMITS; it is cleared only if set, and before the visible height
        // below is measured.
        if ((window.getAttributes().flags & 512) != 0) {
            window.clearFlags(512);
        }
        FrameLayout content = (FrameLayout) window.findViewById(android.R.id.content);
        int visibleHeight = ScreenUtils.getVisibleHeight(window);
        // A one-element array gives the layout listener a mutable holder, seeded with the visible
        // height measured now.
        int[] heights = new int[]{visibleHeight};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = (ViewTreeObserver.OnGlobalLayoutListener) (new KeyboardLayoutListener(window, heights, keyboardListener));
        ViewTreeObserver observer = content.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(layoutListener);
        // Kept under tag -8 so DismissHandler can unregister it
        content.setTag(-8, layoutListener);

        // Setup RecyclerView
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
        // Flex direction 0 is row and justify content 0 is flex start, so option chips are laid
        // out from the start of each row.
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        RecyclerView list = this.recyclerView;
        if (list != null) {
            list.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
        }
        RecyclerView optionList = this.recyclerView;
        if (optionList != null) {
            // The callback hears every toggle, so selectedOptions and the submit state follow the
            // list.
            optionList.setAdapter((RecyclerView.Adapter) (new FeedbackOptionAdapter(new OptionsChangeCallback(this))));
        }

        // Setup EditText touch listener
        EditText input = editText;
        if (input != null) {
            input.setOnTouchListener((View.OnTouchListener) (new EditTouchListener(this)));
        }

        TextView submit = submitButton;
        if (submit != null) {
            submit.setOnClickListener(new ErrorDialogClickListener(this, 2));
        }

        closeView.setOnClickListener(new NotificationClickListener(this, 2));

        // Create dialog
        BaseBottomSheetDialog dialog = new BaseBottomSheetDialog(activity, R.style.MyFeedbackCollectDialog);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            ActivityHelper.setupWindow(dialogWindow);
            ViewGroup dialogContent = (ViewGroup) dialogWindow.findViewById(android.R.id.content);
            String placeholderTag = ActivityHelper.PLACEHOLDER_TAG;
            View placeholder = dialogContent.findViewWithTag(placeholderTag);
            if (placeholder != null) {
                // 8 is View.GONE and 0 is VISIBLE; an existing placeholder is reused, shown and
                // made transparent instead of a second one being added.
                if (placeholder.getVisibility() == 8) {
                    placeholder.setVisibility(0);
                }
                placeholder.setBackgroundColor(0);
            } else {
                Context context = dialogWindow.getContext();
                // With no placeholder present, a transparent full-width view of the helper's
                // height is added and tagged, so a later lookup finds and reuses it.
                placeholder = (View) (new View(context));
                int placeholderHeight = ActivityHelper.getPlaceholderHeight();
                placeholder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, placeholderHeight));
                placeholder.setBackgroundColor(0);
                placeholder.setTag(placeholderTag);
                dialogContent.addView(placeholder);
            }
        }

        // Kind 0 makes dismissal remove the global layout listener registered above.
        dialog.setOnDismissListener(new DismissHandler(this, 0));
        FeedbackPrefs prefs = FeedbackPrefs.Companion.getInstance();

        StringDecoder.decode("", "");

        StringBuilder key = new StringBuilder();
        key.append(StringDecoder.decode("", ""));
        key.append(source);
        // The key joins the decoded prefix with the source's string form, so each source stores
        // its own boolean; apply writes it asynchronously.
        prefs.prefs.edit().putBoolean(key.toString(), true).apply();
        dialog.showContent(true, true, view, false, 49);
        this.dialog = dialog;
    }

    /**
     * Does nothing if no dialog was assigned; otherwise dismissal also triggers the DismissHandler
     * cleanup.
     */
    public final void dismiss() {
        BaseBottomSheetDialog current = this.dialog;
        if (current != null) {
            current.dismiss();
        }

    }

}
