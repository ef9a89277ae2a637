package app.callbacks;

import android.app.Activity;

import java.util.List;

import app.gallery.adapter.MediaSliderAdapter;
import lib.gallery.ui.MediaSliderActivity;
import model.Item;
import model.MediaItem;

/**
 * Hands loaded media to a screen on the main thread; kind 3 is the media slider: the first list
 * builds the pager's adapter, later lists replace its items, and the pager keeps the current uri.
 */
public final class DataReadyRunnable implements Runnable {
    public final Activity activity;
    public final List<Item<MediaItem>> data;
    public final int kind;

    public DataReadyRunnable(Activity activity, List<Item<MediaItem>> data, int kind) {
        this.activity = activity;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            return;
        }
        MediaSliderActivity slider = (MediaSliderActivity) activity;
        if (slider.isFinishing() || slider.isDestroyed()) {
            return;
        }
        slider.mediaItems = data;
        MediaSliderAdapter adapter = slider.adapter;
        if (adapter == null) {
            slider.adapter = new MediaSliderAdapter(slider, data);
            slider.binding.pager.setAdapter(slider.adapter);
            slider.binding.pager.registerOnPageChangeCallback(slider.pageChangeListener);
        } else {
            adapter.items = data;
            adapter.notifyDataSetChanged();
        }
        slider.scrollToCurrentUri();
        slider.updatePageInfo(slider.binding.pager.getCurrentItem());
    }
}
