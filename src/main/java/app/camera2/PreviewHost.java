/*
 * A GL view that is its own renderer, using GLES 2 and redrawing only on request. setContent swaps
 * the renderer to draw and asks for a frame; the GL callbacks create the canvas, size it, then
 * each frame clear it and draw the content across its full size.
 */
package app.camera2;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import render.BaseRenderer;
import render.RenderCanvas;

// The GL view that shows a renderer's frames, redrawn when asked.
public class PreviewHost extends GLSurfaceView implements GLSurfaceView.Renderer {
    public BaseRenderer content;
    public RenderCanvas canvas;

    public interface RenderClient {
        void requestRender();
    }

    public PreviewHost(Context context) {
        super(context);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only after requestRender, not continuously.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setContent(BaseRenderer content) {
        this.content = content;
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new canvas is made whenever the surface is created, which happens before any
        // onSurfaceChanged call.
        canvas = new RenderCanvas();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        canvas.setSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Local copies keep the null check and the draw on the same objects even if setContent
        // runs meanwhile.
        RenderCanvas rc = canvas;
        rc.clear();
        BaseRenderer renderer = content;
        if (renderer != null) {
            renderer.drawFrame(rc, 0, 0, rc.width, rc.height);
        }
    }
}
