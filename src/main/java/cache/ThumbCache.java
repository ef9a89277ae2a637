package cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Filter thumbnails by name: the most recently used maxSize stay in memoryCache, older ones move
 * to softCache, where the system may reclaim them. Callers lock the map they use.
 */
public class ThumbCache {
    public final int maxSize;
    public final HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<>();
    public final LinkedHashMap<String, Bitmap> memoryCache;

    public ThumbCache(int maxSize) {
        this.maxSize = maxSize;
        this.memoryCache = new LinkedHashMap<String, Bitmap>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                if (size() > ThumbCache.this.maxSize) {
                    synchronized (softCache) {
                        softCache.put(eldest.getKey(), new SoftReference<>(eldest.getValue()));
                    }
                    return true;
                }
                return false;
            }
        };
    }
}
