/*
 * Builds every item view in code, with no layouts inflated: view type 1 gets a row of icon, a text
 * column with title and second line, a value text and a switch, and any other type gets a single
 * TextView. onBindViewHolder finds each part by child index, so the order of addView calls in
 * onCreateViewHolder is what binding depends on. Types 0 and 3 set the TextView's text, and other
 * types besides 1 leave it as created. A tap anywhere on a type 1 row goes to
 * listener.handleSettingItem with the item's settingId.
 */
package settinglist;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.list.ItemAdapter;
import model.SettingItem;

/** The main settings list: headers, rows (switch or current value), the promotion banner and the version line. */
public final class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as given and read by position on every call, so whoever changes the list must notify
     * the adapter.
     */
    private final List<SettingItem> items;
    private final ItemAdapter.Listener listener;

    public SettingAdapter(List<SettingItem> items, ItemAdapter.Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item carries its own type, so the branch on 1 in onCreateViewHolder decides whether
        // it gets the full row.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        // Child order is fixed here: 0 icon, 1 text column (title, then second line), 2 value
        // text, 3 switch.
        if (viewType == 1) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(new ImageView(context));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(new TextView(context));
            texts.addView(new TextView(context));
            // Width 0 with weight 1 gives the text column whatever width the icon, value and
            // switch leave.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new TextView(context));
            row.addView(new SwitchCompat(context));
            view = row;
        } else {
            view = new TextView(context);
        }
        // RecyclerView.LayoutParams make each item fill the list's width and wrap its height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // ViewHolder is abstract, hence the empty subclass; it keeps no references, so binding
        // looks the children up each time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingItem item = items.get(position);
        if (item.viewType == 0) {
            ((TextView) holder.itemView).setText(item.headerTitleRes);
            return;
        }
        if (item.viewType == 3) {
            ((TextView) holder.itemView).setText(item.versionText);
            return;
        }
        if (item.viewType != 1) {
            return;
        }
        LinearLayout row = (LinearLayout) holder.itemView;
        ((ImageView) row.getChildAt(0)).setImageResource(item.iconRes);
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        ((TextView) texts.getChildAt(0)).setText(item.titleRes);
        TextView second = (TextView) texts.getChildAt(1);
        // A non-empty summary wins, then descRes when it is non-zero, else the line is cleared.
        // For example, summary "" with descRes set shows the resource text.
        if (item.summary != null && !item.summary.isEmpty()) {
            second.setText(item.summary);
        } else if (item.descRes != 0) {
            second.setText(item.descRes);
        } else {
            second.setText(null);
        }
        // Hidden when empty, so a row without a second line has only the title in its text column.
        second.setVisibility(second.getText().length() == 0 ? View.GONE : View.VISIBLE);
        TextView value = (TextView) row.getChildAt(2);
        // widgetType 1 shows the value text and 0 the switch; any other value hides both.
        value.setVisibility(item.widgetType == 1 ? View.VISIBLE : View.GONE);
        value.setText(item.valueText);
        // The dot sits at the value text's end, and 0 clears a drawable left over from a recycled
        // row.
        value.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                item.showRedDot ? android.R.drawable.presence_busy : 0, 0);
        SwitchCompat toggle = (SwitchCompat) row.getChildAt(3);
        toggle.setVisibility(item.widgetType == 0 ? View.VISIBLE : View.GONE);
        // The checked state is set on every bind because rows are recycled. A non-clickable switch
        // leaves taps to the row's listener.
        toggle.setChecked(item.isChecked);
        toggle.setClickable(false);
        // Each bind replaces the previous listener and captures this position's item.
        row.setOnClickListener(v -> listener.handleSettingItem(item.settingId));
    }
}
