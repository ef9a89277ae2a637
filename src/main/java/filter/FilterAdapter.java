/*
 * RecyclerView adapter that shows one card per entry of Formats.all(). Each card gets a rounded
 * thumbnail chosen by filter code, a capitalised name and a checked look when its ArcLayoutHelper
 * id matches the selection saved in ConfigManager. The saved selection is the state shared with
 * FilterItemClickListener: binding reads it, and the listener set on each bound card writes it and
 * redraws the list. That listener also reads the callback field to reach the camera module.
 */
package filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import catalog.Formats;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import app.device.DensityUtils;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.content.ContextCompat;
import app.ads.AdConfig;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import widget.ArcLayoutHelper;

import galdator.hd.camera.R;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Not set by the constructor; while null, a click only saves the selection and redraws the
     * list.
     */
    public OnFilterSelectedListener callback;
    /**
     * One RoundedCorners transform with a 10 dp radius, converted to pixels once and shared by the
     * thumbnail and name background loads.
     */
    public final RoundedCorners cornerTransform;

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView thumb;
        public ImageView nameBackground;
        public TextView name;

        public FilterViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.filter_fl);
            thumb = itemView.findViewById(R.id.filter_thumb);
            name = itemView.findViewById(R.id.filter_name);
            nameBackground = itemView.findViewById(R.id.filter_name_bg);
        }
    }

    public FilterAdapter(Context context) {
        this.context = context;
        cornerTransform = new RoundedCorners(DensityUtils.dp2px(10.0F));
    }

    @Override
    public int getItemCount() {
        // Formats.all() is read again on each count and bind, so adapter positions index straight
        // into that array.
        return Formats.all().length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = u0_2.b(parent, R.layout.view_filter_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        FilterViewHolder vh = (FilterViewHolder) holder;
        int filter = Formats.all()[pos];
        // -1 marks a code outside 1 to 9, for which no thumbnail load is started.
        int thumbResId = -1;
        if (filter == 1) {
            thumbResId = R.drawable.filter_original;
        } else if (filter == 4) {
            thumbResId = R.drawable.filter_food_yummy;
        } else if (filter == 3) {
            thumbResId = R.drawable.filter_food_sweet;
        } else if (filter == 2) {
            thumbResId = R.drawable.filter_food_fruit;
        } else if (filter == 5) {
            thumbResId = R.drawable.filter_food_pasta;
        } else if (filter == 8) {
            thumbResId = R.drawable.filter_food_meat;
        } else if (filter == 7) {
            thumbResId = R.drawable.filter_food_crispy;
        } else if (filter == 6) {
            thumbResId = R.drawable.filter_food_fish;
        }  else if (filter == 9) {
            thumbResId = R.drawable.filter_food_salads;
        }

        if (thumbResId != -1) {
            Glide.with(context)
                    .load(thumbResId)
                    .apply(RequestOptions.bitmapTransform(cornerTransform))
                    .into(vh.thumb);
        }

        // Set card name
        String filterNameLower = Formats.nameOf(filter).toLowerCase();
        // Example: a name "ABC" becomes "abc" and then "Abc". An empty name throws at charAt(0).
        String filterNameFirstLetterUpper = String.valueOf(filterNameLower.charAt(0)).toUpperCase() + filterNameLower.subSequence(1, filterNameLower.length());
        vh.name.setText(filterNameFirstLetterUpper);

        // The stored int is read under the key from AdConfig.decodeString, with default 1, and
        // compared with this filter's ArcLayoutHelper id.
        boolean sel = ConfigManager.getInstance().prefs.getInt(AdConfig.decodeString("", ""), 1) == ArcLayoutHelper.idOf(filter);
        // These defaults give the unselected look. A null foreground clears any checked outline
        // left on a recycled view.
        Drawable foreground = null;
        int nameRes = R.drawable.shape_bg_filter_name;
        int nameAppearance = R.style.font_regular;
        if (sel) {
            foreground = ContextCompat.getDrawable(context, R.drawable.shape_filter_checked);
            nameRes = R.drawable.shape_bg_filter_name_checked;
            nameAppearance = R.style.font_black;
        }
        vh.container.setForeground(foreground);
        Glide.with(context)
                .load(nameRes)
                .apply(RequestOptions.bitmapTransform(cornerTransform))
                .into(vh.nameBackground);
        // The name style switches between font_regular and font_black, so selection also shows in
        // the text weight.
        vh.name.setTextAppearance(nameAppearance);

        // Set touch
        ClickUtils2.setSafeClickListener(vh.itemView,new FilterItemClickListener(this, vh));
    }

    public interface OnFilterSelectedListener {
    }
}
