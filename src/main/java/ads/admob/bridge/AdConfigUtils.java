/*
 * Collects static helpers and several interface callbacks for the ad bridge. The main path turns a
 * JSON array of order strings into AdSource entries. addAdUnitsFromJson builds each entry with an
 * AdConfig whose extras carry the unit id and options taken from State. The select*Configs methods
 * later filter and reorder that same list through findConfig, which matches on type and tag. The
 * other helpers stand alone: sRGB color blending, Material shape elevation and corners, finding
 * emoji metadata in a font buffer, reading a file as text, and writing a ByteBuffer to a file.
 */
package ads.admob.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.measurement.zzoj;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import androidx.emoji2.text.flatbuffer.MetadataList;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import w5.z1_2;

import z6.n2_2;
import z6.o2_2;
import z6.p2_2;

import adconfig.AdConfig;
import settings.AppSettings;
import adsource.AdSource;
import state.State;
import adposition.AdPosition;
import adrequest.InitOptions;
import adrequest.NativeAdRequest;
import app.compat.CompatHelper;
import selfad.SelfAdTypes;
import factory.FactorySource;
import factory.ObjectFactory;

/**
 * Implements several factory and callback interfaces at once; no overridden method reads an
 * instance field, so any of the static instances below behaves the same for every shown method.
 */
public class AdConfigUtils implements ViewModelProvider.Factory, ObjectFactory, Encoder, zzbzc, c7.a_2, n2_2 {
    public static AdConfigUtils sharedInstance;
    /**
     * Shared counter that decrementRefCount lowers; that method never takes it below zero.
     */
    public static int refCount;
    public static volatile long timestamp;
    /**
     * Three distinct objects; with no instance state they are interchangeable in all shown code.
     */
    public static final AdConfigUtils INSTANCE = new AdConfigUtils();
    public static final AdConfigUtils DEFAULT_INSTANCE = new AdConfigUtils();
    public static final AdConfigUtils COMMON_INSTANCE = new AdConfigUtils();

    public AdConfigUtils() {
    }

    public AdConfigUtils(float value) {
    }

    /**
     * Lowers refCount by one only when it is positive, so a value of 0 stays 0; the result is
     * always 0.0f whatever the counter held.
     */
    public static float decrementRefCount(String key) {
        int count = refCount;
        if (count > 0) {
            refCount = count - 1;
        }
        return 0.0f;
    }

    // Blends two ARGB colors, interpolating the color channels in linear space
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colors return early, which also skips the float round trip through toLinear and
        // toSrgb that the full path performs.
        if (startColor == endColor) {
            return startColor;
        }
        // The & 255 removes the sign bits that >> copies in for alpha above 127. Alpha is blended
        // on its raw 0..1 value, while red, green and blue first go through toLinear. Example:
        // 0x80FF0000 gives startAlpha 128/255 ≈ 0.502 and startRed toLinear(1.0) = 1.0.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = toLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = toLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = toLinear((startColor & 255) / 255.0f);
        float endRed = toLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = toLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = toLinear((endColor & 255) / 255.0f);
        float alpha = android.support.v4.media.c_2.d(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = android.support.v4.media.c_2.d(endRed, startRed, fraction, startRed);
        float green = android.support.v4.media.c_2.d(endGreen, startGreen, fraction, startGreen);
        float blue = android.support.v4.media.c_2.d(endBlue, startBlue, fraction, startBlue);
        // The color channels go back through toSrgb, are scaled to 0..255 and rounded, then packed
        // as alpha<<24, red<<16, green<<8 and blue in the low byte.
        return Math.round(toSrgb(blue) * 255.0f) | (Math.round(alpha * 255.0f) << 24) | (Math.round(toSrgb(red) * 255.0f) << 16) | (Math.round(toSrgb(green) * 255.0f) << 8);
    }

    /**
     * Maps index 0, 1 and 2 to level 1, 2 and 3 by comparing the index with level - 1; any other
     * index, whether negative or above 2, falls through to 1.
     */
    public static int lookupLevel(int index) {
        for (int level : new int[]{1, 2, 3}) {
            int levelIndex = level - 1;
            if (level != 0) {
                if (levelIndex == index) {
                    return level;
                }
            } else {
                throw null;
            }
        }
        return 1;
    }

    /**
     * Acts only when the background is a MaterialShapeDrawable. Its elevation is set only when the
     * value changes, so repeating a value does nothing.
     */
    public static void setDrawableScale(View view, float value) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            if (drawable.getElevation() != value) {
                drawable.setElevation(value);
            }
        }
    }

    // Sums the elevation of all parent views and stores it in the drawable's state
    public static void updateParentElevation(View view, MaterialShapeDrawable drawable) {
        // The walk is skipped entirely unless the drawable's elevation overlay is enabled.
        if (drawable.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float parentElevation = 0.0f;
            // The climb stops at the first parent that is not a View, such as the root of the
            // hierarchy, and the view's own elevation is not counted in the sum.
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                parentElevation += ViewCompat.getElevation(parentView);
            }
            // The drawable is updated only when the sum changes.
            if (drawable.getParentAbsoluteElevation() != parentElevation) {
                drawable.setParentAbsoluteElevation(parentElevation);
            }
        }
    }

    /**
     * Rewrites sourceList in place to the order given by the JSON array config and returns that
     * same list object. The short forms a-b-* and a-n-* choose a banner or native banner source by
     * the tag h, m or r. Full am1- and admob- ids are matched with the whole string as the tag,
     * and s picks the SelfAdTypes banner with tag n. Unknown entries and entries with no match are
     * dropped. Example: ["a-b-r","s"] leaves at most two sources, banner first.
     */
    public static ArrayList selectBannerConfigs(String config, ArrayList sourceList) {
        // A null or empty config returns the list untouched.
        if (config != null && !config.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(config);
                ArrayList selected = new ArrayList();
                // Lookups read sourceList while it still holds its original content, so two
                // entries that match the same source add that source twice.
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdSource adSource = null;
                    String string = jsonArray.getString(i);
                    if (string.equals("a-b-h")) {
                        adSource = findConfig(AdEventLogger.BANNER, "h", sourceList);
                    } else if (string.equals("a-b-m")) {
                        adSource = findConfig(AdEventLogger.BANNER, "m", sourceList);
                    } else if (string.equals("a-b-r")) {
                        adSource = findConfig(AdEventLogger.BANNER, "r", sourceList);
                    } else if (string.equals("a-n-h")) {
                        adSource = findConfig(AdEventLogger.NATIVE_BANNER, "h", sourceList);
                    } else if (string.equals("a-n-m")) {
                        adSource = findConfig(AdEventLogger.NATIVE_BANNER, "m", sourceList);
                    } else if (string.equals("a-n-r")) {
                        adSource = findConfig(AdEventLogger.NATIVE_BANNER, "r", sourceList);
                    } else if (string.startsWith("am1-nb-") || string.startsWith("admob-nb-")) {
                        adSource = findConfig(AdEventLogger.NATIVE_BANNER, string, sourceList);
                    } else if (string.startsWith("am1-b-") || string.startsWith("admob-b-")) {
                        adSource = findConfig(AdEventLogger.BANNER, string, sourceList);
                    } else if (string.equals("s")) {
                        adSource = findConfig(SelfAdTypes.BANNER, "n", sourceList);
                    }
                    if (adSource != null) {
                        selected.add(adSource);
                    }
                }
                // The list is cleared only after the whole array is processed. A parse error or a
                // bad element jumps to the catch before this point, so the list keeps its old
                // content.
                sourceList.clear();
                sourceList.addAll(selected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sourceList;
    }

    /**
     * Filters and reorders in place like selectBannerConfigs, limited to interstitial sources.
     * a-i-h, a-i-m and a-i-r match by tag, and am1-i- or admob-i- ids match by the whole string;
     * there is no self-ad case, so s is dropped.
     */
    public static ArrayList selectInterstitialConfigs(String config, ArrayList sourceList) {
        if (config != null && !config.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(config);
                ArrayList selected = new ArrayList();
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdSource adSource = null;
                    String string = jsonArray.getString(i);
                    if (string.equals("a-i-h")) {
                        adSource = findConfig(AdEventLogger.INTERSTITIAL, "h", sourceList);
                    } else if (string.equals("a-i-m")) {
                        adSource = findConfig(AdEventLogger.INTERSTITIAL, "m", sourceList);
                    } else if (string.equals("a-i-r")) {
                        adSource = findConfig(AdEventLogger.INTERSTITIAL, "r", sourceList);
                    } else if (string.startsWith("am1-i-") || string.startsWith("admob-i-")) {
                        adSource = findConfig(AdEventLogger.INTERSTITIAL, string, sourceList);
                    }
                    if (adSource != null) {
                        selected.add(adSource);
                    }
                }
                sourceList.clear();
                sourceList.addAll(selected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sourceList;
    }

    /**
     * Native counterpart. Here a-n-h, a-n-m and a-n-r resolve to NATIVE sources, while
     * selectBannerConfigs maps the same strings to NATIVE_BANNER, so the result depends on which
     * selector runs. s picks the SelfAdTypes native source with tag n.
     */
    public static ArrayList selectNativeConfigs(String config, ArrayList sourceList) {
        if (config != null && !config.equals("")) {
            try {
                JSONArray jsonArray = new JSONArray(config);
                ArrayList selected = new ArrayList();
                for (int i = 0; i < jsonArray.length(); i++) {
                    AdSource adSource = null;
                    String string = jsonArray.getString(i);
                    if (string.equals("a-n-h")) {
                        adSource = findConfig(AdEventLogger.NATIVE, "h", sourceList);
                    } else if (string.equals("a-n-m")) {
                        adSource = findConfig(AdEventLogger.NATIVE, "m", sourceList);
                    } else if (string.equals("a-n-r")) {
                        adSource = findConfig(AdEventLogger.NATIVE, "r", sourceList);
                    } else if (string.startsWith("am1-n-") || string.startsWith("admob-n-")) {
                        adSource = findConfig(AdEventLogger.NATIVE, string, sourceList);
                    } else if (string.equals("s")) {
                        adSource = findConfig(SelfAdTypes.NATIVE, "n", sourceList);
                    }
                    if (adSource != null) {
                        selected.add(adSource);
                    }
                }
                // An empty array such as [] parses without error and leaves the list empty after
                // this replacement; the same holds in the two sibling selectors.
                sourceList.clear();
                sourceList.addAll(selected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sourceList;
    }

    // sRGB channel value to linear
    public static float toLinear(float value) {
        // The curve is linear up to 0.04045 and a 2.4 power above it. Example: 0.5 → ((0.5 +
        // 0.055) / 1.055)^2.4 ≈ 0.214.
        return value <= 0.04045f ? value / 12.92f : (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    // Linear channel value to sRGB
    public static float toSrgb(float value) {
        // Inverse of toLinear: the exponent is 1/2.4, and 0.0031308 is 0.04045 / 12.92, so the two
        // branches meet. Example: 0.214 → 0.214^(1/2.4) * 1.055 - 0.055 ≈ 0.5.
        return value <= 0.0031308f ? value * 12.92f : (float) (Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    /**
     * Returns the first source, in list order, whose type equals adSourceId and whose tag fits
     * size, or null if none does. A fit means either both size and tag are empty, or both are
     * non-empty and the tag equals size or equals n, which acts as a wildcard. If exactly one of
     * the two is empty, the source is skipped. Example: size m against tags h, n, m in that order
     * returns the n source, because it comes first.
     */
    public static AdSource findConfig(String adSourceId, String size, ArrayList sourceList) {
        Iterator it = sourceList.iterator();
        while (it.hasNext()) {
            AdSource adSource = (AdSource) it.next();
            if (adSource.type.equals(adSourceId)) {
                if (!TextUtils.isEmpty(size) || !TextUtils.isEmpty(adSource.tag)) {
                    if (!TextUtils.isEmpty(size) && !TextUtils.isEmpty(adSource.tag) && (size.equals(adSource.tag) || "n".equals(adSource.tag))) {
                        return adSource;
                    }
                } else {
                    return adSource;
                }
            }
        }
        return null;
    }

    /**
     * Type 1 gives a cut corner; 0 and every other value give a rounded corner.
     */
    public static CornerTreatment createAdapter(int type) {
        switch (type) {
            case 0: return new RoundedCornerTreatment();
            case 1: return new CutCornerTreatment();
            default: return new RoundedCornerTreatment();
        }
    }

    /**
     * Finds the emoji metadata inside a font held in buffer and wraps it as a MetadataList. It
     * works on a duplicate, so the caller's position and byte order stay unchanged. The table
     * directory is read big-endian. Inside the meta table, the entry list is scanned for the tags
     * noted below, and the chosen entry's flatbuffer is read little-endian.
     */
    public static MetadataList readMetadata(ByteBuffer buffer) throws IOException {
        ByteBuffer readBuffer = buffer.duplicate();
        readBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) readBuffer).position(readBuffer.position() + 4);

        // The table count is the unsigned 16-bit value after the first 4 bytes. Counts above 100
        // are rejected, and the 6 bytes after the count are skipped so that reading starts at the
        // first table record.
        int tableCount = readBuffer.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }

        ((Buffer) readBuffer).position(readBuffer.position() + 6);

        int entryIndex = 0;
        int tableIndex = 0;
        long dirOffset;
        // Each table record takes 16 bytes: a tag, 4 skipped bytes, a 32-bit offset read as
        // unsigned, and 4 more skipped bytes. dirOffset ends as the meta table's offset, or -1
        // when no record matches.
        while (true) {
            if (tableIndex >= tableCount) {
                dirOffset = -1L;
                break;
            }
            int tag = readBuffer.getInt();
            ((Buffer) readBuffer).position(readBuffer.position() + 4);
            dirOffset = readBuffer.getInt() & 0xffffffffL;
            ((Buffer) readBuffer).position(readBuffer.position() + 4);
            // 'meta' table tag
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }

        if (dirOffset != -1L) {
            // Moving by dirOffset minus the current position places the buffer exactly at
            // dirOffset. The entry count follows 12 bytes further on and is read as unsigned.
            int skip = (int) (dirOffset - readBuffer.position());
            ((Buffer) readBuffer).position(readBuffer.position() + skip);
            ((Buffer) readBuffer).position(readBuffer.position() + 12);
            long entryCount = readBuffer.getInt() & 0xffffffffL;
            // Each entry takes 12 bytes: a tag, an offset relative to the meta table, and a value
            // that is read only to advance past it.
            while (entryIndex < entryCount) {
                int tag = readBuffer.getInt();
                long offset = readBuffer.getInt() & 0xffffffffL;
                readBuffer.getInt();
                // 'Emji' or 'emji' entry tags
                if (1164798569 != tag && 1701669481 != tag) {
                    entryIndex++;
                    continue;
                }
                ((Buffer) readBuffer).position((int) (offset + dirOffset));
                MetadataList meta = new MetadataList();
                readBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // The first little-endian int at the data start is the root offset relative to
                // that position. Example: data at 2000 with root offset 12 gives a table at 2012.
                int rootOffset = readBuffer.getInt(readBuffer.position());
                meta.__init(readBuffer.position() + rootOffset, readBuffer);
                return meta;
            }
        }

        // Reached when no meta table exists or none of its entries carries one of the two tags.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Reads the whole file into a String. If bit 0 of flags is set, UTF-8 is used and charset is
     * ignored; otherwise charset is used. Example: flags 1 or 3 read UTF-8, while flags 0 or 2 use
     * the given charset.
     */
    public static String readText(File file, Charset charset, int flags) throws IOException {
        Charset textCharset;
        if ((flags & 1) != 0) {
            textCharset = kotlin.text.Charsets.UTF_8;
        } else {
            textCharset = charset;
        }
        // The check runs before the file is opened, so a null charset without the flag fails
        // without opening a stream.
        Intrinsics.checkNotNullParameter(textCharset, "charset");
        Reader reader = new InputStreamReader(new FileInputStream(file), textCharset);
        String text;
        try {
            StringWriter writer = new StringWriter();
            // Copies in chunks of 8192 chars until read returns a negative count at end of file.
            char[] chars = new char[8192];
            while (true) {
                int read = reader.read(chars);
                if (read < 0) {
                    break;
                }
                writer.write(chars, 0, read);
            }
            text = writer.toString();
            Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
        } catch (Throwable e) {
            // The reader is passed to closeFinally on both paths: with the thrown exception here, and
            // with null after a normal read.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(reader, e);
            }
        }
        kotlin.io.CloseableKt.closeFinally(reader, null);
        return text;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        ByteBuffer buffer = (ByteBuffer) data;
        boolean written;
        try {
            ByteBufferUtil.toFile(buffer, file);
            written = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag; false is returned either way.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            written = false;
        }
        return written;
    }

    /**
     * Static form that drops callback and flags and always passes a null callback, so interstitial
     * configs built through it never get ad_position_key.
     */
    public static void addAdUnitsFromJsonDefault(AdConfigUtils cfg, Context context, ArrayList map, String json, State state, String publisherId, AdPosition callback, int flags) {
        cfg.addAdUnitsFromJson(context, map, json, state, publisherId, null);
    }

    /**
     * Appends one source per accepted order string, following the array's order, and never removes
     * entries already in sourceList. The full order string goes along with each source, either as
     * the second AdSource argument or to AppSettings.addSource. For am1- and admob- ids,
     * findConfig later compares against that string. The prefix letter picks the kind: n native,
     * nb native banner, b banner, i interstitial, v video, o open.
     */
    public void addAdUnitsFromJson(Context context, ArrayList sourceList, String adSourceIdList, State state, String publisherId, AdPosition callback) {
        try {
            JSONArray result = new JSONArray(adSourceIdList);
            int length = result.length();
            for (int i = 0; i < length; i++) {
                String order = result.getString(i);
                Intrinsics.checkNotNullExpressionValue(order, "order");
                // An order is kept only if it contains publisherId with every occurrence of pub
                // removed. Example: pub-42 becomes -42, so admob-b-x-42/7 is kept and
                // admob-b-x-43/7 is skipped.
                if (StringsKt.contains(order, StringsKt.replace(publisherId, "pub", "", false), false)) {
                    // admob-n- is tested before admob-nb-; the two prefixes differ at the
                    // character after n, so neither test catches the other's ids.
                    if (StringsKt.startsWith(order, "admob-n-", false)) {
                        AppSettings.addSource(sourceList, new NativeAdRequest(context, StringsKt.replace(order, "admob-n-", "", false)), order, state);
                    } else if (StringsKt.startsWith(order, "admob-nb-", false)) {
                        String unitId = StringsKt.replace(order, "admob-nb-", "", false);
                        // A bare prefix such as admob-nb- leaves an empty unit id, and nothing is
                        // added.
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                // layout_id comes from state.count and is set only when non-zero.
                                // ad_choices_position 1 is added whenever state is present, even
                                // without an InitOptions.
                                int layoutId = state.count;
                                if (layoutId != 0) {
                                    config.extras.putInt("layout_id", layoutId);
                                }
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                                config.extras.putInt("ad_choices_position", 1);
                            }
                            sourceList.add(new AdSource(AdEventLogger.NATIVE_BANNER, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "admob-b-", false)) {
                        String unitId = StringsKt.replace(order, "admob-b-", "", false);
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.BANNER, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "admob-i-", false)) {
                        String unitId = StringsKt.replace(order, "admob-i-", "", false);
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            // Interstitial sources are the only kind given the position key from
                            // callback.
                            if (callback != null) {
                                config.extras.putString("ad_position_key", callback.positionKey);
                            }
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.INTERSTITIAL, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "admob-v-", false)) {
                        String unitId = StringsKt.replace(order, "admob-v-", "", false);
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.VIDEO, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "admob-o-", false)) {
                        String unitId = StringsKt.replace(order, "admob-o-", "", false);
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.OPEN, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "am1-n-", false)) {
                        // The am1- branches mirror the admob- ones, except that the stripped unit
                        // id first goes through CompatHelper.addPrefix.
                        AppSettings.addSource(sourceList, new NativeAdRequest(context, CompatHelper.addPrefix(StringsKt.replace(order, "am1-n-", "", false))), order,
                                state);
                    } else if (StringsKt.startsWith(order, "am1-nb-", false)) {
                        // The empty check runs on what addPrefix returns, not on the raw stripped
                        // id.
                        String unitId = CompatHelper.addPrefix(StringsKt.replace(order, "am1-nb-", "", false));
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                int layoutId = state.count;
                                if (layoutId != 0) {
                                    config.extras.putInt("layout_id", layoutId);
                                }
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                                config.extras.putInt("ad_choices_position", 1);
                            }
                            sourceList.add(new AdSource(AdEventLogger.NATIVE_BANNER, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "am1-b-", false)) {
                        String unitId = CompatHelper.addPrefix(StringsKt.replace(order, "am1-b-", "", false));
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.BANNER, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "am1-i-", false)) {
                        String unitId = CompatHelper.addPrefix(StringsKt.replace(order, "am1-i-", "", false));
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (callback != null) {
                                config.extras.putString("ad_position_key", callback.positionKey);
                            }
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.INTERSTITIAL, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "am1-v-", false)) {
                        String unitId = CompatHelper.addPrefix(StringsKt.replace(order, "am1-v-", "", false));
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.VIDEO, order, config));
                        }
                    } else if (StringsKt.startsWith(order, "am1-o-", false)) {
                        String unitId = CompatHelper.addPrefix(StringsKt.replace(order, "am1-o-", "", false));
                        if (!TextUtils.isEmpty(unitId)) {
                            AdConfig config = new AdConfig(unitId);
                            config.extras.putString("adh_id", unitId);
                            config.extras.putString("ads_id", unitId);
                            if (state != null) {
                                InitOptions initOptions = state.collector;
                                if (initOptions != null) {
                                    config.extras.putBoolean("skip_init", initOptions.skipInit);
                                }
                            }
                            sourceList.add(new AdSource(AdEventLogger.OPEN, order, config));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure ends the loop early; sources appended before it stay in the list.
            e.printStackTrace();
        }
    }

    @Override
    public Object then(c7.i_2 task) {
        // Logs under the FirebaseCrashlytics tag when p() on the task is false, passing l() as the
        // throwable; the result is always null.
        if (!task.p()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.l());
        }
        return null;
    }

    public AdConfigUtils(FactorySource source) {
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            return modelClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    @Override
    public Object createMap() {
        // Each call returns a new empty list, so callers never share one container.
        return new ArrayList<>();
    }

    @Override
    public Object zza() {
        o2_2 supplier = p2_2.b;
        return zzoj.zzv();
    }

    @Override
    public Object zza(Object binder) {
        z1_2 creator;
        if (binder == null) {
            creator = null;
        } else {
            IInterface localInterface = ((IBinder) binder)
                    .queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
            creator = localInterface instanceof z1_2 ? (z1_2) localInterface : new z1_2((IBinder) binder);
        }
        return creator;
    }
}
