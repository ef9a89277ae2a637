/*
 * Builds and maintains a filter chain for a still image described by a FilterConfig. updateConfig
 * creates the member filters on first use and decodes the configured bitmap only when the path
 * changes. It then rebuilds the filter list from scratch and flattens it through
 * updateMergedFilters. draw hands the incoming texture to any BitmapBlendFilter in the list, then
 * runs the inherited pass-by-pass rendering. onDestroy releases member filters the inherited
 * teardown would miss and recycles the cached bitmap.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

import app.ads.AdConfig;
import config.FilterConfig;
import image.BitmapCache;
import image.BitmapUtils;
import image.ImageSource;
import log.Logger;

public class BitmapFilterGroup extends FilterGroup {
    /**
     * Last applied config. updateConfig compares it by path so an unchanged path skips decoding,
     * and it is cleared on destroy so the next call decodes again.
     */
    public FilterConfig currentConfig;

    public LookupFilter lookupFilter;
    public BitmapBlendFilter bitmapFilter;
    public FilterProgram adjustFilter;
    /**
     * Chooses AdjustFilter over a plain FilterProgram. It is read only when updateConfig first
     * creates the filters, so it must be set before that call.
     */
    public boolean useSource = true;
    public BitmapFilter bitmapInput;
    /**
     * Keeps the first decoded bitmap through a soft reference and supplies the sample size used
     * for decoding.
     */
    public final BitmapCache bitmapCache = new BitmapCache();

    public BitmapFilterGroup() {
        super(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Filters still in the list were already destroyed by the inherited onDestroy, so only
        // those outside it are destroyed here, which avoids destroying one twice.
        if (lookupFilter != null && !filters.contains(lookupFilter)) {
            lookupFilter.destroy();
            lookupFilter = null;
        }
        if (bitmapFilter != null && !filters.contains(bitmapFilter)) {
            bitmapFilter.destroy();
            bitmapFilter = null;
        }
        if (bitmapCache != null) {
            SoftReference<Bitmap> cached = bitmapCache.bitmapRef;
            if (cached != null && GlHelper.isBitmapValid(cached.get())) {
                BitmapUtils.recycle(bitmapCache.bitmapRef.get());
                bitmapCache.bitmapRef = null;
            }
        }
        currentConfig = null;
    }

    @Override
    public int draw(int texId, FloatBuffer vtxBuf, FloatBuffer texBuf) {
        for (GpuFilter filter : filters) {
            if (filter instanceof BitmapBlendFilter) {
                BitmapBlendFilter blendFilter = (BitmapBlendFilter) filter;
                // Texture unit 3 (GL_TEXTURE3) is selected before each blend filter is given the
                // group's input texture id and marked ready.
                GLES20.glActiveTexture(33987);
                blendFilter.textureId = texId;
                blendFilter.textureReady = true;
                blendFilter.setCoordinates(Rotation.NORMAL, false, true);
            }
        }
        return super.draw(texId, vtxBuf, texBuf);
    }

    public void updateConfig(Context context, FilterConfig config) {
        // lookupFilter doubles as the created flag. The first call builds and initializes all four
        // filters, and later calls reuse them.
        if (lookupFilter == null) {
            this.bitmapInput = new BitmapFilter();
            this.lookupFilter = new LookupFilter();
            this.adjustFilter = useSource ? new AdjustFilter() : new FilterProgram();
            this.bitmapFilter = new BitmapBlendFilter();
            this.lookupFilter.init();
            this.adjustFilter.init();
            this.bitmapInput.init();
            this.bitmapFilter.init();
        }

        if (config.path != null) {
            // Decoding happens only for a non-null path that differs from the current one. A null
            // path keeps whatever bitmap bitmapInput already has.
            if (currentConfig == null || !TextUtils.equals(currentConfig.path, config.path)) {
                Bitmap bitmap;
                if (TextUtils.isEmpty(config.path)) {
                    Logger.log(BitmapCache.class.getSimpleName(), AdConfig.decodeString("", ""), false);
                    bitmap = null;
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // The first pass reads only the image bounds, so applySampleSize can pick
                    // inSampleSize before the real ARGB_8888 decode.
                    options.inJustDecodeBounds = true;
                    // Paths are decoded directly, bare names come from encrypted assets.
                    if (config.path.contains(File.separator)) {
                        BitmapUtils.decodeSource(context, ImageSource.fromPath(config.path), options);
                        bitmapCache.applySampleSize(options);
                        options.inJustDecodeBounds = false;
                        bitmap = BitmapUtils.decodeSource(context, ImageSource.fromPath(config.path), options);
                    } else {
                        String assetName = config.path.endsWith(AdConfig.decodeString("", ""))
                                ? config.path.substring(0, config.path.lastIndexOf(AdConfig.decodeString("", ""))) : config.path;
                        // The asset bytes are fetched once and decoded twice from the same array:
                        // bounds first, then pixels.
                        byte[] data = GPUImageNativeLibrary.aesDecrypt(context, context.getAssets(), assetName);
                        BitmapUtils.decodeBytes(data, options);
                        bitmapCache.applySampleSize(options);
                        options.inJustDecodeBounds = false;
                        bitmap = BitmapUtils.decodeBytes(data, options);
                    }
                    if (bitmap != null) {
                        SoftReference<Bitmap> cached = bitmapCache.bitmapRef;
                        // The cache is filled only when it is empty or its referent was collected,
                        // so loading a later path does not replace the first cached bitmap.
                        if (cached == null || cached.get() == null) {
                            bitmapCache.bitmapRef = new SoftReference<>(bitmap);
                        }
                    }
                }
                bitmapInput.setBitmap(bitmap);
            }
        }
        // The config is stored even when its path is null. The checks below then see a null path
        // and leave bitmapInput out of the chain.
        currentConfig = config;

        // The list is rebuilt on every call, ordered bitmap input first, then the adjust filter.
        if (filters == null) {
            filters = new ArrayList<>();
        } else {
            filters.clear();
        }

        if (!TextUtils.isEmpty(currentConfig.path)) {
            filters.add(bitmapInput);
        }

        if (!currentConfig.isNone()) {
            // Apply the fixed default adjustment values.
            adjustFilter.contrast = 1.0f;
            adjustFilter.setFloat(adjustFilter.contrastLocation, 1.0f);
            adjustFilter.saturation = 1.0f;
            adjustFilter.setFloat(adjustFilter.saturationLocation, 1.0f);
            adjustFilter.brightness = 0.0f;
            adjustFilter.setFloat(adjustFilter.brightnessLocation, 0.0f);
            adjustFilter.gamma = 1.0f;
            adjustFilter.setFloat(adjustFilter.gammaLocation, 1.0f);
            adjustFilter.highlights = 1.0f;
            adjustFilter.setFloat(adjustFilter.highlightsLocation, 1.0f);
            adjustFilter.shadows = 0.0f;
            adjustFilter.setFloat(adjustFilter.shadowsLocation, 0.0f);
            adjustFilter.intensity = 1.0f;
            adjustFilter.setFloat(adjustFilter.intensityLocation, 1.0f);
            adjustFilter.hue = 0.0f;
            adjustFilter.setFloat(adjustFilter.hueLocation, 0.0f);
            adjustFilter.vignetteStart = 0.0f;
            adjustFilter.setFloat(adjustFilter.vignetteStartLocation, 0.0f);
            adjustFilter.vignetteEnd = 2.3f;
            adjustFilter.setFloat(adjustFilter.vignetteEndLocation, 2.3f);
            adjustFilter.exposure = 0.0f;
            adjustFilter.setFloat(adjustFilter.exposureLocation, 0.0f);
            adjustFilter.toneMode = 0;
            // Unlike the float uniforms, tone mode and color mode are applied through tasks queued
            // with runOnDraw.
            adjustFilter.runOnDraw(new ToneModeUpdate(adjustFilter, 0));
            adjustFilter.fade = 0.0f;
            adjustFilter.setFloat(adjustFilter.fadeLocation, 0.0f);
            adjustFilter.colorMode = 0;
            adjustFilter.runOnDraw(new ColorModeUpdate(adjustFilter, 0));
            adjustFilter.sharpen = 0.0f;
            adjustFilter.setFloat(adjustFilter.sharpenLocation, 0.0f);
            adjustFilter.grain = 0.0f;
            adjustFilter.setFloat(adjustFilter.grainLocation, 0.0f);
            filters.add(adjustFilter);
        }

        // Keeps the chain non-empty. With an empty path and a none config, the adjust filter is
        // still drawn on its own.
        if (filters.isEmpty()) {
            filters.add(adjustFilter);
        }
        // setInputSize must run after this so the framebuffer count matches the new chain length.
        updateMergedFilters();
    }
}
