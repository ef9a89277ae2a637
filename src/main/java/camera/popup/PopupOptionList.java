/*
 * Base for horizontal icon pickers shown in a popup above an anchor view. Subclasses supply the
 * current tag, each tag's icon and the action on selection, while this class builds the row, tints
 * the selected icon and handles clicks. show() must run before any click, since it creates the
 * container and loads selectedTag. onClick then retints the old and new icons and hands the new
 * tag to onSelected. Each icon's view id is its tag's hashCode, which tintItem uses to find it
 * again, and show() posts a WideCenterScrollTask so the selected icon scrolls into view after
 * layout.
 */
package camera.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import controller.CameraController;
import app.camera.overlay.AspectRatioHelper;
import app.camera3.AdjustOptions;
import app.device.ClickUtils2;
import app.device.DensityUtils;

import java.util.List;

import galdator.hd.camera.R;

@SuppressWarnings({"all"})
public abstract
class                     PopupOptionList implements View.OnClickListener {

    @Override
    public
            void onClick(View v) {

        // Relies on selectedTag set by show(). A repeat tap on the current icon returns early and
        // never reaches onSelected.
        String tag = (String) v.getTag();

        // Same item selected. Ignore.
        if (this.selectedTag.equals(tag)) {

            return;
        }

        // Previous item normal color.
        tintItem(this.selectedTag, PopupOptionList.this.normalTint);

        this.selectedTag = tag;

        // Highlight selected item.
        tintItem(tag, PopupOptionList.this.selectedTint);

        // onSelected runs after the highlight moves, so subclasses see the new tag already shown
        // as selected.
        onSelected(this.selectedTag);
    }
    public final PopupCallback callback;

    public final List<String> items;

    // Holds the controller's engine, not the controller itself; subclasses read engine state such
    // as its state value through it.
    public final AspectRatioHelper cameraController;
    public final
               PopupWindow popupWindow;
    public final AdjustOptions settings;
    public final ColorStateList normalTint;
    public final Context context;

    public
               void show(View anchorView) {

        // A null item list shows nothing, while an empty list still shows an empty row.
        if (items == null) {

            return;
        }

        final View layout = LayoutInflater
                .from(context)
                .inflate(R.layout.view_pro_hsv, null);

        final HorizontalScrollView scrollView = layout
                .findViewById(R.id.hsv);

        this.container = new LinearLayout(context);

        this.container.setOrientation(LinearLayout.HORIZONTAL);

        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        scrollView.addView(this.container, lp);

        // Reloaded on every show(), so the highlight reflects the settings at the moment the popup
        // opens.
        this.selectedTag = loadSelectedTag();

        final int horizontalPadding = DensityUtils.dpToPx(24.0f);
        final int verticalPadding = DensityUtils.dpToPx(14.0f);

        // Stays 0 when the selected tag is not among the items, so the row scrolls to its start.
        int selectedItemOffset = 0;

        for (String tag : items) {

            boolean selected = selectedTag.equals(tag);

            // Horizontal offset of selected item.
            if (selected) {

                // measure(0, 0) passes UNSPECIFIED specs, so the width is the natural width of the
                // icons added before the selected one. For example, with three 100 px icons and
                // the third selected, the offset is 200.
                this.container.measure(0, 0);

                // Item offset is the entire width of previous items.
                selectedItemOffset = this.container.getMeasuredWidth();
            }

            ImageView iv = new ImageView(this.context);

            // Set image resource if available.
            int resId = this.iconResource(tag);

            // -1 means the tag has no icon; the view is still added, tinted and clickable.
            if (resId != -1) {

                iv.setImageResource(resId);
            }

            iv.setImageTintList(selected ? selectedTint : normalTint);

            iv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            ClickUtils2.setSafeClickListener(iv, this);

            // Tags need distinct hashCodes, because two tags with the same hash share an id and
            // tintItem only finds the first. A null tag throws here.
            iv.setId(tag.hashCode());
            iv.setTag(tag);

            final LinearLayout.LayoutParams ivlp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            this.container.addView(iv, ivlp);
        }

        // Scroll to selected item.
        scrollView.post(new WideCenterScrollTask(this, scrollView, selectedItemOffset));

        this.popupWindow.setContentView(layout);

        // Measuring the whole layout unconstrained gives the height needed to place the popup just
        // above the anchor: an anchor at y 1500 with a 200 px layout gives a top of 1300.
        layout.measure(0, 0);

        final int height = layout.getMeasuredHeight();

        // Position above anchor view.
        final int top = (int) anchorView.getY() - height;

        // NO_GRAVITY makes x and y absolute window offsets; x is 0 because the popup is full
        // width.
        this.popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, top);
    }
    // Retints the first child whose id equals the tag's hashCode. An unknown tag does nothing, and
    // every child must be an ImageView for the cast.
    public final void tintItem(String tag, ColorStateList tintList) {

        // Find target position from all children.
        int position = -1;

        for (int i = 0; i < this.container.getChildCount(); ++i) {

            ImageView item = ((ImageView) this.container.getChildAt(i));

            if (item.getId() == tag.hashCode()) {

                position = i;

                break;
            }
        }

        if (position == -1) {

            return;
        }


        ImageView iv = (ImageView) this.container.getChildAt(position);

        iv.setImageTintList(tintList);
    }
    public abstract
                         int iconResource(String tag);
    public abstract
                         void onSelected(String tag);
    public abstract
                         String loadSelectedTag();
    public final ColorStateList selectedTint;
    public String selectedTag;

    // Takes the context, engine and settings from the controller once and sets up the popup window
    // the same way as the other popups.
    public PopupOptionList(
            CameraController cameraController,
            List<String> items,
            PopupWindow.OnDismissListener dismissListener,
            PopupCallback callback) {

        super();

        this.context = cameraController.activity;
        this.cameraController = cameraController.engine;
        this.settings = cameraController.settings;
        this.items = items;
        this.callback = callback;

        this.popupWindow = new PopupWindow(this.context);

        this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(false);

        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        this.popupWindow.setOnDismissListener(dismissListener);

        // White for normal icons and red for the selected one, each as a single-colour tint list.
        this.normalTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white_fff));

        this.selectedTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_fc2048));
    }

    public LinearLayout container;
}
