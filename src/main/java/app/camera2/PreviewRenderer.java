/*
 * Draws camera preview frames from a SurfaceTexture and runs a small stage machine for capture
 * animations and transitions. One lock is shared by drawing and the frame-available callback.
 * Stage 0 draws the live preview, stages 1 and 3 first copy the current frame into an offscreen
 * RenderTarget, and stages 4 and 5 draw TransitionState over that copy. Stage 6 starts the
 * transition clock, and stage 7 animates until done before returning to 0. Nothing is drawn until
 * a frame has arrived after initialize.
 */
package app.camera2;

import app.ads.AdConfig;

import log.Logger;

import app.util.features.FeatureDetector;

import render.BaseRenderer;
import render.RenderCanvas;
import render.RenderContext;
import render.RenderTarget;

import android.graphics.SurfaceTexture;
import android.opengl.Matrix;
import android.os.SystemClock;

public class PreviewRenderer extends BaseRenderer {
    public static final String TAG = AdConfig.decodeString("", "");
    public final float[] transformMatrix = new float[16];
    public final AnimationState animationState = new AnimationState();
    public final TransitionState transitionState = new TransitionState();
    public final FrameListener listener;
    public boolean ready;
    public int stage = 0;
    public int viewWidth, viewHeight;
    /**
     * Guards stage, frameAvailable, alpha and the texture fields shared by drawFrame,
     * onFrameAvailable, release, initialize and setAlpha.
     */
    public final Object lock = new Object();
    public boolean frameAvailable;
    public float alpha = 1.0f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public RenderTarget renderTarget;

    @Override
    public void applyTransform(float[] transformMatrix) {
        // Scales texture coordinates about the center: u becomes 0.5 + scale * (u - 0.5), so with
        // scaleX 2 the value 0.75 maps to 1.0, 0.25 to 0.0, and 0.5 stays put.
        Matrix.translateM(transformMatrix, 0, 0.5f, 0.5f, 0);
        Matrix.scaleM(transformMatrix, 0, scaleX, scaleY, 1);
        Matrix.translateM(transformMatrix, 0, -0.5f, -0.5f, 0);
    }


    @Override
    public void initialize() {
        synchronized (lock) {
            // Cleared so drawFrame skips drawing until the texture delivers a new frame.
            frameAvailable = false;
            super.initialize();
            // The offscreen target takes the renderer's width and height and holds the frame that
            // renderFrame copies.
            renderTarget = new RenderTarget(width, height, true);
        }
    }

    @Override
    public void drawFrame(RenderContext rc0, int x, int y, int w, int h) {
        synchronized (lock) {
            // After the first draw call, onFrameAvailable starts requesting renders.
            if (!ready) {
                ready = true;
            }
            SurfaceTexture texture = surfaceTexture;
            // Returns before alpha is changed, so the canvas alpha is left untouched.
            if (texture == null || !frameAvailable) {
                return;
            }
            RenderCanvas rc = (RenderCanvas) rc0;
            float oldAlpha = rc.alpha;
            rc.setAlpha(alpha);
            switch (stage) {
                case 0: {
                    super.drawFrame(rc0, x, y, w, h);
                    break;
                }
                case 1: {
                    renderFrame(rc0);
                    // Records when and where the captured frame was drawn. Stage 2 then reaches
                    // the check after the switch, finds nothing running, resets to 0 and draws the
                    // live preview in this same call.
                    animationState.startTime = SystemClock.uptimeMillis();
                    animationState.width = w;
                    animationState.height = h;
                    animationState.x = x;
                    animationState.y = y;
                    animationState.drawWidth = w;
                    stage = 2;
                    break;
                }
                case 3: {
                    renderFrame(rc0);
                    transitionState.width = w;
                    transitionState.height = h;
                    stage = 4;
                    // Latches the newest camera image before the transition is drawn over the
                    // copied frame.
                    texture.updateTexImage();
                    transitionState.draw(rc0, x, y, w, h, renderTarget);
                    break;
                }
                case 2:
                case 7: {
                    break;
                }
                case 4: {
                    texture.updateTexImage();
                    transitionState.draw(rc0, x, y, w, h, renderTarget);
                    break;
                }
                case 5: {
                    texture.updateTexImage();
                    transitionState.draw(rc0, x, y, w, h, renderTarget);
                    break;
                }
                case 6: {
                    // onFrameAvailable moves stage 5 to 6, so the transition clock starts only
                    // once a fresh frame has arrived.
                    transitionState.startTime = SystemClock.uptimeMillis();
                    stage = 7;
                    break;
                }
                default:
                    break;
            }

            // Stage 2 ends at once. Stage 7 keeps requesting renders while drawAnimation reports
            // running; when it stops, the stage returns to 0 and the live preview is drawn.
            if (stage == 2 || stage == 7) {
                boolean running;
                if (stage == 2) {
                    running = false;
                } else {
                    running = transitionState.drawAnimation(rc0, x, y, w, h, this, renderTarget);
                }
                if (running) {
                    ((PreviewHost.RenderClient) listener).requestRender();
                } else {
                    stage = 0;
                    super.drawFrame(rc0, x, y, w, h);
                }
            }
            // Restores the caller's alpha after any stage.
            rc.setAlpha(oldAlpha);
        }
    }

    public final void renderFrame(RenderContext rc0) {
        RenderTarget target = renderTarget;
        int w = target.width;
        int h = target.height;
        RenderCanvas rc = (RenderCanvas) rc0;
        // Saves canvas state and pushes the current target so both can be restored after drawing
        // offscreen.
        rc.save(-1);
        rc.targetStack.add(rc.currentTarget);
        rc.setRenderTarget(target);
        // Flips vertically: translating by h and scaling y by -1 sends a row at y to h - y in the
        // target.
        rc.translate(0, h);
        rc.scale(1, -1, 1);
        surfaceTexture.getTransformMatrix(transformMatrix);
        applyTransform(transformMatrix);
        rc.drawTexture(extTexture, transformMatrix, 0, 0, w, h);
        // Pops the pushed target so later drawing goes back to where it was before.
        rc.setRenderTarget(rc.targetStack.remove(rc.targetStack.size() - 1));
        rc.restore();
    }

    public void release() {
        synchronized (lock) {
            synchronized (this) {
                textureActive = false;
            }
            extTexture.recycle();
            extTexture = null;
            SurfaceTexture texture = surfaceTexture;
            texture.setOnFrameAvailableListener(null);
            // The SurfaceTexture is released only when the feature flag allows; otherwise it is
            // just detached and dropped.
            if (FeatureDetector.hasReleaseSurfaceTexture) {
                texture.release();
            }
            // With surfaceTexture null, drawFrame returns early and late callbacks from the old
            // texture are ignored.
            surfaceTexture = null;
            stage = 0;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        synchronized (lock) {
            // Callbacks from any texture other than the current one are ignored.
            if (surfaceTexture != texture) {
                return;
            }
            frameAvailable = true;
            if (ready) {
                // A waiting stage 5 moves to 6 so that the next draw starts the transition clock.
                if (stage == 5) {
                    stage = 6;
                }
                ((PreviewHost.RenderClient) listener).requestRender();
            }
        }
    }

    public void drawFrameDirect(RenderContext rc0, int x, int y, int w, int h) {
        // Skips the stage machine, the lock and the alpha handling.
        super.drawFrame(rc0, x, y, w, h);
    }

    public final void setPreviewSize(int width, int height) {
        Logger.info(TAG, AdConfig.decodeString("", "") + width + AdConfig.decodeString("", "") + height);
        this.viewWidth = width;
        this.viewHeight = height;
        // A new preview size always resets any scaling back to 1.
        resetScale();
    }

    public final void resetScale() {
        scaleY = 1f;
        scaleX = 1f;
        Logger.info(TAG, AdConfig.decodeString("", ""));
    }

    public void setAlpha(float alpha) {
        synchronized (lock) {
            // Asks for a redraw right away so the new alpha shows without waiting for a camera
            // frame.
            this.alpha = alpha;
            ((PreviewHost.RenderClient) listener).requestRender();
        }
    }

    public interface FrameListener {

    }

    public PreviewRenderer(FrameListener listener) {
        this.listener = listener;
    }
}
