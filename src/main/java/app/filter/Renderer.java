/*
 * GLSurfaceView renderer that draws one GpuFilter over a single image texture, with the quad
 * scaled so the image keeps its aspect ratio. Work that must touch GL, such as a new image or a
 * new filter, is queued in pendingTasks through runOnDraw and drained at the start of the next
 * onDrawFrame, before drawing. Surface callbacks set the viewport and output size and rescale the
 * quad. getBitmap replays the same callbacks on an off-screen context sized to the image.
 */
package app.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

import app.ads.AdConfig;

/**
 * Draws one filter over an image texture (a bitmap, see BitmapPaddingTask, or camera frames, see
 * CameraFrameTask); getBitmap renders it off screen.
 */
public class Renderer implements GLSurfaceView.Renderer {
    /**
     * Full-screen quad as x,y pairs, in the order bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] CUBE = { -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f };

    public GpuFilter filter;
    public int textureId = -1;
    public IntBuffer outputBuffer;
    public int imageWidth;
    public int imageHeight;
    public int outputWidth;
    public int outputHeight;
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

    public Renderer(GpuFilter filter) {
        this.filter = filter;
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(CUBE).position(0);
        float[] coords = AdConfig.uvCoordinates(Rotation.NORMAL, false, true);
        textureBuffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer.put(coords).position(0);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.ensureInitialized();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.program);
        filter.setOutputSize(width, height);
        updateSize();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The queue is drained under its lock so a runOnDraw call from another thread cannot
        // change it mid-drain. A task that calls runOnDraw itself adds to the same list, and that
        // task runs in this same frame.
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                pendingTasks.removeFirst().run();
            }
        }
        filter.draw(textureId, cubeBuffer, textureBuffer);
    }

    public void runOnDraw(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(task);
        }
    }

    public void setFilter(GpuFilter filter) {
        runOnDraw(() -> {
            GpuFilter old = this.filter;
            this.filter = filter;
            // The old filter's GL objects are freed only when it differs from the new one, so
            // setting the same filter again does not destroy it.
            if (old != null && old != filter) {
                old.destroy();
            }
            filter.ensureInitialized();
            GLES20.glUseProgram(filter.program);
            filter.setOutputSize(outputWidth, outputHeight);
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        // The size is recorded at once on the caller's thread. The texture upload waits for the GL
        // thread and runs before the next frame is drawn.
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        runOnDraw(new BitmapPaddingTask(this, bitmap, false));
    }

    /** Scales the drawing quad so the image keeps its aspect ratio inside the output. */
    public void updateSize() {
        float[] cube = CUBE.clone();
        if (imageWidth > 0 && imageHeight > 0 && outputWidth > 0 && outputHeight > 0) {
            // Example: output 1080x1920 and image 4000x3000 give ratio min(0.27, 0.64) = 0.27. The
            // image fills 1080x810, so the x scale is 1.0 and the y scale is 810/1920 ≈ 0.42,
            // leaving bands above and below. If any size is zero, the quad stays full screen.
            float ratio = Math.min((float) outputWidth / imageWidth, (float) outputHeight / imageHeight);
            float scaleX = Math.round(imageWidth * ratio) / (float) outputWidth;
            float scaleY = Math.round(imageHeight * ratio) / (float) outputHeight;
            for (int i = 0; i < cube.length; i += 2) {
                cube[i] *= scaleX;
                cube[i + 1] *= scaleY;
            }
        }
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
    }

    /** Renders the image through the filter off screen, at the image's size. */
    public Bitmap getBitmap() {
        // The off-screen surface has the image's size, so the capture has the image's pixels, not
        // the view's. The finally block destroys the filter and releases the context even when the
        // capture throws.
        OffscreenEglContext context = new OffscreenEglContext(EGL10.EGL_NO_CONTEXT, imageWidth, imageHeight);
        try {
            context.attachRenderer(this);
            return context.captureBitmap();
        } finally {
            filter.destroy();
            context.release();
        }
    }
}
