/*
 * A RecyclerView adapter that shows each string in items as one row, inflated from the upgrade
 * item layout. Callers fill items directly and the adapter keeps no copy, so the adapter must be
 * notified after items changes before rows update.
 */
package guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lib.upgrade.R;
import lib.upgrade.databinding.UpgradeItemRcvUpdateBinding;

/** The feature list of an upgrade dialog: one line of text a row. */
public final class ChangeOutputStopTask extends RecyclerView.Adapter<ChangeOutputStopTask.Holder> {
    /**
     * getItemCount and onBindViewHolder both read this list live.
     */
    public final ArrayList<String> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public ChangeOutputStopTask(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return new Holder(UpgradeItemRcvUpdateBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.text.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(UpgradeItemRcvUpdateBinding binding) {
            super(binding.getRoot());
            // The text view is looked up once per holder, so binding a row only sets its text.
            this.text = binding.getRoot().findViewById(R.id.childTvItemRcvUpdate);
        }
    }
}
