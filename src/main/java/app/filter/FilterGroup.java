/*
 * Runs a list of GPU filters as one filter by chaining them through offscreen framebuffers. Nested
 * groups are flattened into flatFilters. setInputSize allocates one framebuffer and texture for
 * every filter except the last. draw renders each filter into its framebuffer and feeds the result
 * texture to the next filter, while the last filter draws to whatever target the caller has bound.
 * The expected order is updateMergedFilters, then setInputSize, then draw.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import app.ads.AdConfig;

public class FilterGroup extends GpuFilter {
    /**
     * Direct children as added, which may include nested groups. flatFilters holds their expanded,
     * drawable form.
     */
    public List<GpuFilter> filters;
    public List<GpuFilter> flatFilters;
    public int[] framebufferIds;
    public int[] textureIds;
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer2;
    public final FloatBuffer flipTextureBuffer;

    public FilterGroup() {
        this(null);
    }

    public FilterGroup(List<GpuFilter> filters) {
        this.filters = filters;
        if (this.filters == null) {
            this.filters = new ArrayList<>();
        } else {
            updateMergedFilters();
        }

        // Direct buffers in native byte order, 4 bytes per float, holding the quad and two texture
        // coordinate sets used for the offscreen passes.
        cubeBuffer = ByteBuffer.allocateDirect(Renderer.CUBE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) cubeBuffer.put(Renderer.CUBE)).position(0);

        textureBuffer2 = ByteBuffer.allocateDirect(AdConfig.uvOrigin.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) textureBuffer2.put(AdConfig.uvOrigin)).position(0);

        float[] flipTexture = AdConfig.uvCoordinates(Rotation.NORMAL, false, true);
        flipTextureBuffer = ByteBuffer.allocateDirect(flipTexture.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) flipTextureBuffer.put(flipTexture)).position(0);
    }

    @Override
    public void onDestroy() {
        destroyFramebuffers();
        for (GpuFilter filter : filters) {
            filter.destroy();
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        for (GpuFilter filter : filters) {
            filter.init();
        }
    }

    /**
     * Expands nested groups recursively, keeping order. A group whose own flattened list is null
     * or empty contributes nothing.
     */
    public void updateMergedFilters() {
        if (filters == null) {
            return;
        }

        if (flatFilters == null) {
            flatFilters = new ArrayList<>();
        } else {
            flatFilters.clear();
        }

        for (GpuFilter filter : filters) {
            if (filter instanceof FilterGroup) {
                FilterGroup group = (FilterGroup) filter;
                group.updateMergedFilters();
                List<GpuFilter> groupFilters = group.flatFilters;
                if (groupFilters == null || groupFilters.isEmpty()) {
                    continue;
                }
                flatFilters.addAll(groupFilters);
            } else {
                flatFilters.add(filter);
            }
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public int draw(int textureId, FloatBuffer vtxBuffer, FloatBuffer texBuffer) {
        runPendingTasks();

        // Returns -1 before setInputSize has allocated framebuffers, or when flattening left
        // nothing to draw. Pending tasks still run first.
        if (!initialized || framebufferIds == null || textureIds == null) {
            return -1;
        }

        if (flatFilters == null || flatFilters.isEmpty()) {
            return -1;
        }

        // Every filter but the last renders into its own framebuffer texture,
        // which becomes the input of the next one.
        int bufferIndex = 0;
        while (bufferIndex < flatFilters.size() - 1) {
            GpuFilter filter = flatFilters.get(bufferIndex);
            // Only the first offscreen pass can use the alternate coordinates, and only for an
            // even count. With 4 filters pass 0 uses flipTextureBuffer; with 3 filters every pass
            // uses textureBuffer2.
            boolean flipCoords = bufferIndex == 0 && (flatFilters.size() % 2 == 0);
            GLES20.glViewport(0, 0, inputWidth, inputHeight);

            // Binding framebuffer i (GL_FRAMEBUFFER) makes filter i render into textureIds[i],
            // which becomes the next filter's input.
            GLES20.glBindFramebuffer(36160, framebufferIds[bufferIndex]);
            GLES20.glClearColor(0f, 0f, 0f, 0f);
            filter.draw(textureId, cubeBuffer, flipCoords ? flipTextureBuffer : textureBuffer2);
            GLES20.glBindFramebuffer(36160, 0);

            textureId = textureIds[bufferIndex];

            bufferIndex++;
        }

        GpuFilter lastFilter = flatFilters.get(flatFilters.size() - 1);
        // The last filter renders at output size with the caller's buffers, into the framebuffer
        // the caller has bound.
        GLES20.glViewport(0, 0, outputWidth, outputHeight);
        lastFilter.draw(textureId, vtxBuffer, texBuffer);

        return 1;
    }

    @Override
    public void setInputSize(int w, int h) {
        inputWidth = w;
        inputHeight = h;

        if (framebufferIds != null) {
            destroyFramebuffers();
        }

        // Sizes go to the direct children, so nested groups build their own framebuffers.
        int size = filters.size();
        for (int i = 0; i < size; i++) {
            GpuFilter filter = filters.get(i);
            filter.setInputSize(w, h);
        }

        if(flatFilters == null || flatFilters.isEmpty()) {
            return;
        }

        // There is one target per flat filter except the last, so 3 filters give 2 framebuffers. A
        // single filter gives zero-length arrays, which still let draw run that filter directly.
        int framesCount = flatFilters.size() - 1;
        framebufferIds = new int[framesCount];
        textureIds = new int[framesCount];
        for (int i = 0; i < framesCount; i++) {
            GLES20.glGenFramebuffers(1, framebufferIds, i);

            GLES20.glGenTextures(1, textureIds, i);
            GLES20.glBindTexture(3553, textureIds[i]);

            // An empty RGBA texture of the input size with linear filtering and edge clamping,
            // attached as the framebuffer's colour attachment.
            GLES20.glTexImage2D(3553, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);

            GLES20.glTexParameterf(3553, 10240, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(3553, 10241, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(3553, 10242, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(3553, 10243, GLES20.GL_CLAMP_TO_EDGE);

            GLES20.glBindFramebuffer(36160, framebufferIds[i]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureIds[i], 0);

            // Unbinds both so later GL calls do not write into this framebuffer.
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindFramebuffer(36160, 0);
        }
    }

    /**
     * Nulling the arrays makes repeated calls no-ops and makes draw return -1 until setInputSize
     * allocates again.
     */
    public final void destroyFramebuffers() {
        if (textureIds != null) {
            GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
            textureIds = null;
        }
        if (framebufferIds != null) {
            GLES20.glDeleteFramebuffers(framebufferIds.length, framebufferIds, 0);
            framebufferIds = null;
        }
    }
}
