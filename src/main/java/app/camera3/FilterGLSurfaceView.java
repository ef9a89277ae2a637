/*
 * A GLSurfaceView that acts as its own OpenGL ES 2 renderer and draws only on request. It keeps
 * one quad's vertex and texture coordinates in direct buffers, and setRotation rebuilds them from
 * the rotation, the flips, the view and image sizes and scaleType. Adding, creating and removing
 * filters are queued onto the GL thread with queueEvent and then followed by requestRender, so
 * filter work always runs with the GL context current. onSurfaceChanged stores the view size and
 * pushes both view and image sizes to the filter group through applySize; onDrawFrame here only
 * clears to transparent.
 */
package app.camera3;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import actions.FilterPutAction;
import app.ads.AdConfig;
import app.filter.GpuFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import app.state.StateManager;
import app.filter.FilterType;
import app.filter.FilterGroup;
import action.FilterRemoveAction;

public abstract class FilterGLSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    /**
     * StateManager is a FilterGroup; hasFilters reads its filters list and FilterInitTask reads
     * its registry.
     */
    public StateManager groupFilter = new StateManager();
    public GpuFilter filter;

    /**
     * Direct buffers in native byte order, 4 bytes per float, are what GLES20 reads from outside
     * the Java heap.
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public int viewWidth;
    public int viewHeight;
    public int imageWidth;
    public int imageHeight;
    public int cachedType = -1;
    /**
     * setRotation acts on 2 (crop texture coordinates) and 1 (shrink vertices); any other value,
     * including this default 3, leaves the full quad and texture unchanged.
     */
    public int scaleType = 3;

    public StateManager getGroupFilter() {
        return groupFilter;
    }

    /**
     * Gives false for a null or empty group, which makes applySize do nothing.
     */
    public boolean hasFilters() {
        FilterGroup state = groupFilter;
        return state != null && state.filters.size() > 0;
    }

    public FilterGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        vertexBuffer = ByteBuffer
                .allocateDirect(AdConfig.uvFlipY.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinding to 0 after put lets GL read the data from the start.
        vertexBuffer.put(AdConfig.uvFlipY).position(0);

        textureBuffer = ByteBuffer
                .allocateDirect(AdConfig.uvOrigin.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(AdConfig.uvOrigin).position(0);

        // The context version must be set before setRenderer, and setRenderMode is only valid
        // after a renderer is set.
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Accepts 0, 90, 180, 270 and 360 (drawn like 0); any other angle throws
     * IllegalStateException. The view and image sizes must be non-zero before calling, or the
     * ratios below turn into infinity or NaN.
     */
    public void setRotation(final int rotation, final boolean flipHorizontal, final boolean flipVertical) {
        Rotation rotate = Rotation.NORMAL;
        if (rotation != 0) {
            if (rotation == 90) {
                rotate = Rotation.ROTATION_90;
            } else if (rotation == 180) {
                rotate = Rotation.ROTATION_180;
            } else if (rotation == 270) {
                rotate = Rotation.ROTATION_270;
            } else if (rotation != 360) {
                throw new IllegalStateException(android.support.v4.media.a_2.c("FmkrIABuFXUXay1vQ25ocgp0LnQmbwYuek4MZTxzE3RZIDplQWVcdBFlMSAELGg5VSxvMXcwSG8oIFs3aCE=",
                        "E1GyZiX3", new StringBuilder().append(rotation)));
            }
        }
        float[] textureCords = AdConfig.uvCoordinates(rotate, flipHorizontal, flipVertical);
        float[] vertices = AdConfig.uvFlipY;

        // Scales the image to cover the view. Example: view 1000x1000, image 800x400 gives ratios
        // 1.25 and 2.5; the max 2.5 makes 2000x1000, so ratioWidth = 2.0 and ratioHeight = 1.0.
        float ratio1 = Math.max((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        int imageWidthNew = Math.round(imageWidth * ratio1);
        int imageHeightNew = Math.round(imageHeight * ratio1);

        float ratioWidth = (float) imageWidthNew / viewWidth;
        float ratioHeight = (float) imageHeightNew / viewHeight;

        if (scaleType == 2) {
            // With the example, distHorizontal = (1 - 1/2) / 2 = 0.25 and distVertical = 0, so
            // texture x values become 0.25 and 0.75 and the middle half of the image width fills
            // the view.
            float distHorizontal = (1 - 1 / ratioWidth) / 2;
            float distVertical = (1 - 1 / ratioHeight) / 2;
            textureCords = new float[]{
                    flipCoordinate(textureCords[0], distHorizontal), flipCoordinate(textureCords[1], distVertical),
                    flipCoordinate(textureCords[2], distHorizontal), flipCoordinate(textureCords[3], distVertical),
                    flipCoordinate(textureCords[4], distHorizontal), flipCoordinate(textureCords[5], distVertical),
                    flipCoordinate(textureCords[6], distHorizontal), flipCoordinate(textureCords[7], distVertical),
            };
        } else if (scaleType == 1) {
            // Even indices are divided by ratioHeight and odd by ratioWidth; in the example the
            // first stay the same and the second are halved.
            vertices = new float[]{
                    vertices[0] / ratioHeight, vertices[1] / ratioWidth,
                    vertices[2] / ratioHeight, vertices[3] / ratioWidth,
                    vertices[4] / ratioHeight, vertices[5] / ratioWidth,
                    vertices[6] / ratioHeight, vertices[7] / ratioWidth,
            };
        }

        // clear resets position and limit so put starts at 0; each array must fit the capacity
        // taken from the AdConfig arrays, or put throws BufferOverflowException.
        vertexBuffer.clear();
        vertexBuffer.put(vertices).position(0);
        textureBuffer.clear();
        textureBuffer.put(textureCords).position(0);
    }

    // Maps a 0/1 texture coordinate inward by the given distance
    public final float flipCoordinate(float coordinate, float distance) {
        // Any non-zero coordinate counts as 1: with distance 0.25, a 1 gives 0.75 and a 0 gives
        // 0.25.
        return coordinate != 0.0f ? 1.0f - distance : distance;
    }

    /**
     * Filter construction needs the GL context, so it runs on the render thread through
     * FilterInitTask; requestRender then asks for a frame in this on-demand mode.
     */
    public void prepareFilter(final FilterType type) {
        queueEvent(new FilterInitTask(this, type));
        requestRender();
    }

    /**
     * Runs on the GL thread, from onSurfaceChanged and from FilterInitTask after a filter is
     * registered.
     */
    public void applySize() {
        if (hasFilters()) {
            groupFilter.setSize(viewWidth, viewHeight);
            groupFilter.setInputSize(imageWidth, imageHeight);
        }
    }

    public void removeFilter(final FilterType type) {
        // Runs on the GL thread like prepareFilter, then asks for a redraw.
        queueEvent(new FilterRemoveAction(this, type, 4));
        requestRender();
    }

    public void putFilter(final FilterType type, final GpuFilter filter) {
        // Queued so the filter is stored on the GL thread, in order with other queued filter
        // changes.
        queueEvent(new FilterPutAction(this, filter, type, 1));
        requestRender();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // default transparent
        GLES20.glClearColor(0, 0, 0, 0);
        // Clears both colour and depth, since onSurfaceCreated turns on depth testing.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        viewWidth = width;
        viewHeight = height;
        applySize();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // One-time GL state for the new context: no dithering, back-face culling and depth testing
        // on.
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glEnable(GL10.GL_CULL_FACE);
        GLES20.glEnable(GL10.GL_DEPTH_TEST);
    }
}
