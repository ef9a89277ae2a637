/*
 * Shows the camera preview through OpenGL, either directly or through a filter chain. The GL
 * callbacks run in order: onSurfaceCreated makes the offscreen renderer and an external texture
 * wrapped in a SurfaceTexture, onSurfaceChanged re-inits the filter group, and onDrawFrame latches
 * the newest camera frame and draws it. applySize keeps or releases the renderer's framebuffer
 * depending on hasFilters, so it must agree with the branch onDrawFrame takes. onMeasure lets
 * aspectHelper reshape the measure specs, and the texture id lives in the inherited cachedType,
 * which is -1 until a texture is made.
 */
package galdator.hd.camera.main;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import app.ads.AdConfig;

import app.camera.overlay.AspectRatioHelper;

import render.OffscreenRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.filter.GlHelper;

import app.camera3.FilterGLSurfaceView;
import app.camera3.PreviewFrameListener;

import log.Logger;
import app.callbacks.LogHelper;
import tasks.PostRunnable;

public class CameraView extends FilterGLSurfaceView {

    public static final String TAG = AdConfig.decodeString("", "");
    public OffscreenRenderer offscreenRenderer;
    public SurfaceTexture surfaceTexture;
    public AspectRatioHelper aspectHelper;
    public AspectRatioHelper controller;
    public int previewWidth;
    public int previewHeight;
    /**
     * Out array reused on every measure: aspectHelper.measure writes the adjusted width spec into
     * index 0 and the height spec into index 1.
     */
    public final int[] measuredSpecs = new int[2];

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SurfaceHolder holder = getHolder();
        // Registering this view as a holder callback is what routes surfaceDestroyed below to this
        // class.
        holder.addCallback(this);
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    /**
     * Created at construction, so it already exists when onSurfaceCreated attaches it to the new
     * SurfaceTexture.
     */
    public final SurfaceTexture.OnFrameAvailableListener frameListener = new PreviewFrameListener(this);

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        super.onSurfaceCreated(gl, config);

        if (offscreenRenderer == null) {
            offscreenRenderer = new OffscreenRenderer();
        }
        // init is called on each surface creation, even when the renderer object is reused from an
        // earlier surface.
        offscreenRenderer.init();

        if (cachedType == -1) {
            // external OES texture that receives the camera preview
            cachedType = GlHelper.generateTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            // If generateTexture reports -1, no SurfaceTexture is made, and onDrawFrame then
            // returns early on every frame.
            if (cachedType != -1) {
                surfaceTexture = new SurfaceTexture(cachedType);
                surfaceTexture.setOnFrameAvailableListener(frameListener);
            }
        }

        post(new PostRunnable(this, 4));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LogHelper.logValues("", "", new StringBuilder(), width, "", "", height, TAG);
        super.onSurfaceChanged(gl, width, height);
        groupFilter.init();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        if (surfaceTexture == null || offscreenRenderer == null) {
            return;
        }

        try {
            // updateTexImage must come before getTransformMatrix: it latches the latest camera
            // frame, and the matrix returned belongs to that frame.
            surfaceTexture.updateTexImage();
            float[] mtx = new float[16];
            surfaceTexture.getTransformMatrix(mtx);
            offscreenRenderer.mvpMatrix = mtx;

            // With filters, the OES frame is first drawn into the renderer's framebuffer and the
            // resulting texture id goes to groupFilter; without filters, the OES texture is drawn
            // straight to the current surface.
            if (hasFilters()) {
                int texId = offscreenRenderer.renderOffscreen(cachedType);
                groupFilter.draw(texId, vertexBuffer, textureBuffer);
            } else {
                offscreenRenderer.draw(cachedType, vertexBuffer, textureBuffer);
            }
        } catch (Exception e) {
            Logger.error(TAG, AdConfig.decodeString("", ""), e, true);
        }
    }

    // The preview size the engine reported becomes the image size, then the texture is turned for the sensor.
    public void applyRotation(int rotation, boolean flipHorizontal, boolean flipVertical) {
        imageWidth = previewWidth;
        imageHeight = previewHeight;
        setRotation(rotation, flipHorizontal, flipVertical);
    }

    @Override
    public void applySize() {
        // Output size follows the view while the framebuffer follows the image size; the
        // framebuffer is released when no filter is active, matching the direct path in
        // onDrawFrame.
        super.applySize();
        if (offscreenRenderer == null) {
            return;
        }
        offscreenRenderer.outputWidth = viewWidth;
        offscreenRenderer.outputHeight = viewHeight;
        if (hasFilters()) {
            offscreenRenderer.prepareFramebuffer(imageWidth, imageHeight);
        } else {
            offscreenRenderer.release();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LogHelper.logValues("", "", new StringBuilder(), widthMeasureSpec, "", "", heightMeasureSpec, TAG);

        // Without aspectHelper the given specs pass through unchanged.
        if (aspectHelper != null) {
            aspectHelper.measure(widthMeasureSpec, heightMeasureSpec, measuredSpecs);
            super.onMeasure(measuredSpecs[0], measuredSpecs[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.debug(TAG, AdConfig.decodeString("", ""));
        super.surfaceDestroyed(holder);
        // Filters are destroyed only after the base class has handled the destroyed surface.
        groupFilter.destroy();
    }
}
