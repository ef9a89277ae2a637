/*
 * Binds a list of filter presets to RecyclerView rows, each showing a name, a selected or plain
 * style, and a thumbnail of the preset image run through that filter. Thumbnails are looked up by
 * filter name, first in thumbCache.memoryCache and then in its softCache. On a miss the row shows
 * the raw preset image and a ThumbnailLoadTask renders the filtered version on TaskRunner. On
 * success the task caches the result and shows it only if the ImageView's tag still points to that
 * task. Rendering is serialized by a static lock because every task releases and replaces the
 * adapter's single filterEngine field. Taps go to FilterItemClickListener.
 */
package app.popup;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.u0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.ads.AdConfig;
import app.device.ClickUtils2;
import app.device.ConfigManager;
import app.device.DensityUtils;
import image.BitmapUtils;
import cache.ThumbCache;
import filter.FilterEngine;
import presets.FilterConfig;
import lib.commons.utils.TaskRunner;
import logging.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import androidx.appcompat.content.res.AppCompatResources;

import galdator.hd.camera.R;

public class FilterAdapter extends RecyclerView.Adapter {

    public final Context context;
    // data
    public final List<FilterConfig> filters;
    /**
     * Tasks not yet finished; each adds itself in its constructor and is removed in onSuccess or
     * when a rebind cancels it.
     */
    public final List<ThumbnailLoadTask> pendingTasks;
    /**
     * Decoded preset source images keyed by preset number, shared by all rows with that preset and
     * decoded again only if the stored bitmap is no longer valid.
     */
    public final SparseArray<Bitmap> presetBitmaps;
    // data listener
    public FilterCallback filterCallback;
    // filter处理中心
    public FilterEngine filterEngine;
    // cache
    public final ThumbCache thumbCache;
    /**
     * One 10dp corner transform reused for every Glide load in this adapter.
     */
    public final RoundedCorners roundCorners;

    /**
     * Static, so rendering is serialized across all adapter instances, not only within this one.
     */
    public static final Lock decodeLock;

    static {
        AdConfig.decodeString("", "");
        decodeLock = new ReentrantLock();
    }

    public FilterAdapter(Context context, List<FilterConfig> filters) {
        this.context = context;
        this.filters = filters;
        // The cache size is the app memory class divided by 24, floored at 1; for example, a
        // memory class of 256 gives 10, and any class under 24 gives 1.
        final int memoryClass = ((ActivityManager) context.getSystemService(AdConfig.decodeString("", ""))).getMemoryClass();
        // 内存分配 1/24
        int maxSize = memoryClass / 24;
        if (maxSize <= 0) {
            maxSize = 1;
        }
        thumbCache = new ThumbCache(maxSize);
        presetBitmaps = new SparseArray<>();
        pendingTasks = new ArrayList<>();

        roundCorners = new RoundedCorners(DensityUtils.dp2px(10F));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = u0_2.b(parent, R.layout.view_filter_item, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FilterViewHolder viewHolder = (FilterViewHolder) holder;
        final FilterConfig item = filters.get(position);
        // name
        viewHolder.nameView.setText(item.name);
        // data
        final boolean selected = ConfigManager.getInstance().prefs.getInt(AdConfig.decodeString("", ""), 0) == item.id;
        // bg/style
        Drawable foreground = null;
        // Both branches set the foreground, name background and text style, so a recycled row
        // never keeps the other state's look; a row is selected when the stored preference value
        // equals its id.
        int foregroundResId = 0;
        int textStyleId = 0;
        if (selected) {
            foreground = AppCompatResources.getDrawable(context, R.drawable.shape_filter_checked);
            foregroundResId = R.drawable.shape_bg_filter_name_checked;
            textStyleId = R.style.font_black;
        } else {
            foregroundResId = R.drawable.shape_bg_filter_name;
            textStyleId = R.style.font_regular;
        }
        final int foregroundResId2 = foregroundResId;
        final int textStyleId2 = textStyleId;
        // 1.item foreground
        viewHolder.root.setForeground(foreground);
        // 2.name background
        Glide.with(context).load(foregroundResId2).apply(RequestOptions.bitmapTransform(roundCorners)).into(viewHolder.nameBackground);
        // 3.name style
        viewHolder.nameView.setTextAppearance(textStyleId2);
        // 4.click
        ClickUtils2.setSafeClickListener(viewHolder.itemView, new FilterItemClickListener(this, viewHolder));
        // 5.thumb
        final ImageView imageView = viewHolder.thumbView;
        // Id 0 shows the bundled original image and never starts a render task.
        if (item.id == 0) {
            Glide.with(context).load(R.drawable.filter_original).apply(RequestOptions.bitmapTransform(roundCorners)).into(imageView);
        } else {
            int preset = item.preset;
            // Thumbnails are cached by filter name, so two filters with the same name share one
            // cache entry.
            final String cacheKey = item.name;
            Bitmap bitmap = null;
            // 1. try to fetch from memory-cache
            synchronized (thumbCache.memoryCache) {
                bitmap = thumbCache.memoryCache.get(cacheKey);
                if (bitmap != null) {
                    // move the thumbnail to the top of the LRU
                    thumbCache.memoryCache.remove(cacheKey);
                    thumbCache.memoryCache.put(cacheKey, bitmap);
                }
            }
            if (null == bitmap) {
                // 2. if the thumbnail is not in the memory-cache, check to see if
                // it is in the soft-cache. if it is, move it to the memory-cache.
                synchronized (thumbCache.softCache) {
                    SoftReference<Bitmap> bitmapReference = thumbCache.softCache.get(cacheKey);
                    if (bitmapReference != null) {
                        bitmap = bitmapReference.get();
                        if (bitmap != null) {
                            // the value exists in the soft-cache.
                            // copy it to the memory-cache and remove it from
                            // the soft-cache
                            thumbCache.memoryCache.put(cacheKey, bitmap);
                            thumbCache.softCache.remove(cacheKey);
                        } else {
                            // the soft reference has expired.
                            // remove the entry from the soft cache.
                            thumbCache.softCache.remove(cacheKey);
                        }
                    }
                }
            }
            // The tag holds the last task started for this ImageView. If the view was recycled
            // from a row whose key does not end with this one, that task is cancelled and dropped
            // so its result cannot land here.
            ThumbnailLoadTask pendingTask = (ThumbnailLoadTask) imageView.getTag();
            if (pendingTask != null && !pendingTask.cacheKey.endsWith(cacheKey)) {
                pendingTask.cancel(true);
                pendingTasks.remove(pendingTask);
            }
            // 2.bitmap
            if (BitmapUtils.isValid(bitmap)) {
                showBitmap(bitmap, imageView);
            } else {
                // bitmap
                Bitmap bg = presetBitmaps.get(preset);
                if (!BitmapUtils.isValid(bg)) {
                    int resId;
                    // Preset numbers 0 to 6 pick a bundled source image; any other number falls
                    // back to the original, so preset 9, for example, uses filter_original.
                    switch (preset) {
                        case 0:
                            resId = R.drawable.filter_polish_bright;
                            break;
                        case 1:
                            resId = R.drawable.filter_polish_warm;
                            break;
                        case 2:
                            resId = R.drawable.filter_polish_lomo;
                            break;
                        case 3:
                            resId = R.drawable.filter_polish_ginkgo;
                            break;
                        case 4:
                            resId = R.drawable.filter_polish_grape;
                            break;
                        case 5:
                            resId = R.drawable.filter_polish_dark;
                            break;
                        case 6:
                            resId = R.drawable.filter_polish_antique;
                            break;
                        default:
                            resId = R.drawable.filter_original;
                            break;
                    }
                    bg = BitmapFactory.decodeResource(context.getResources(), resId);
                    presetBitmaps.put(preset, bg);
                }
                // The unfiltered preset image shows at once as a placeholder until the task
                // delivers the filtered one.
                showBitmap(bg, imageView);
                ThumbnailLoadTask task = new ThumbnailLoadTask(bg, imageView, cacheKey, item, thumbCache);
                TaskRunner.execute(task);
                // The tag marks this task as the view's current one; onSuccess draws only while
                // that still holds.
                imageView.setTag(task);
            }
        }
    }

    /**
     * Renders one thumbnail off the main thread. It holds the target view only weakly, so a
     * pending task does not keep the view alive, and it registers itself in pendingTasks when
     * constructed.
     */
    public class ThumbnailLoadTask extends TaskRunner.Task {

        public final FilterConfig filter;
        public final Bitmap bitmap;
        public final WeakReference<ImageView> targetView;
        public final String cacheKey;
        public final ThumbCache thumbCache;

        public ThumbnailLoadTask(Bitmap bitmap, ImageView imageView, String cacheKey, FilterConfig filter, ThumbCache thumbCache) {
            this.bitmap = bitmap;
            this.targetView = new WeakReference<>(imageView);
            this.cacheKey = cacheKey;
            this.filter = filter;
            this.thumbCache = thumbCache;
            pendingTasks.add(this);
        }

        @Override
        public Object doInBackground() {
            // 1.pre-filter check
            final Bitmap src = bitmap;
            Bitmap bitmapResult = null;
            // 2.加锁
            decodeLock.lock();
            try {
                if (BitmapUtils.isValid(src)) {
                    // 3.可以开始绘制
                    if (!filter.source.isNone()) {
                        // The shared engine field is released and replaced on every render, which
                        // is why this whole block must run under decodeLock.
                        if (filterEngine != null) {
                            // release previous engine
                            filterEngine.release();
                            filterEngine = null;
                        }
                        filterEngine = new FilterEngine(context);
                        // 4.加载
                        filterEngine.setImage(src);
                        // 5.执行filter
                        filterEngine.setFilter(filter.source);
                        try {
                            // A rendering exception leaves the result null, and onSuccess ignores
                            // a null result.
                            bitmapResult = filterEngine.renderer.getBitmap();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        bitmapResult = bitmap;
                    }
                } else {
                    // An invalid source bitmap is logged together with its cache key and yields
                    // null.
                    Logger.warn(AdConfig.decodeString("", ""), AdConfig.decodeString("", "") + cacheKey, false);
                }
            } catch (Exception e) {
                Logger.error(AdConfig.decodeString("", ""), AdConfig.decodeString("", ""), e, true);
            } finally {
                // Unlocked in finally so a failed render cannot leave other tasks waiting.
                decodeLock.unlock();
            }
            // 7.返回
            return bitmapResult;
        }

        @Override
        public void onSuccess(Object result) {
            Bitmap bitmap = (Bitmap) result;
            // Removed before any early return, so a finished task does not stay in pendingTasks.
            pendingTasks.remove(this);
            // A task whose state has reached 4 or more, or one with a null result, neither caches
            // nor shows anything.
            if (state.get() >= 4 || bitmap == null)
                return;

            // 2.push into cache
            if (bitmap != this.bitmap) {
                if (cacheKey != null) {
                    synchronized (thumbCache.memoryCache) {
                        thumbCache.memoryCache.put(cacheKey, bitmap);
                    }
                }
            }
            // 3.alive
            if (context == null || ((Activity) context).isFinishing() || ((Activity) context).isDestroyed())
                return;
            // 4.same?
            final ImageView imageView = targetView.get();
            // The cache is filled even when the activity is finishing or destroyed. Drawing
            // happens only for a live Activity context, and only while the view's tag still names
            // this task, meaning it was not rebound to another row in the meantime.
            if (imageView != null && imageView.getTag() == this) {
                showBitmap(bitmap, imageView);
            }
        }
    }

    /**
     * Hands the in-memory bitmap to Glide with disk caching off and the shared rounded-corner
     * transform.
     */
    public final void showBitmap(Bitmap bitmap, ImageView imageView) {
        Glide.with(context).asBitmap().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.bitmapTransform(roundCorners)).into(imageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filters == null ? 0 : filters.size();
    }

    /**
     * Looks up the thumbnail, root, name and name-background views once per created row, so
     * binding does no view searches.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public ConstraintLayout root;
        public ImageView nameBackground;
        public TextView nameView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.filter_fl);
            thumbView = itemView.findViewById(R.id.filter_thumb);
            nameView = itemView.findViewById(R.id.filter_name);
            nameBackground = itemView.findViewById(R.id.filter_name_bg);
        }
    }

    /**
     * Has no methods; the click listener casts it to StabilizerCallback to reach its owner.
     */
    public interface FilterCallback {
    }
}
