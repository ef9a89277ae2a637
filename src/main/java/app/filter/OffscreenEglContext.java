/*
 * Creates a fixed-size EGL pbuffer surface with an OpenGL ES 2.0 context, optionally sharing
 * resources with a given context, and makes it current on the constructing thread, whose name is
 * remembered. attachRenderer runs a GLSurfaceView.Renderer's surface callbacks against it, and
 * captureBitmap draws frames and copies the pixels into an ARGB_8888 bitmap; both refuse to run on
 * any other thread. release and destroyEgl unbind and destroy the surface and context and
 * terminate the display.
 */
package app.filter;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import app.ads.AdConfig;
import app.log.Logger;

public class OffscreenEglContext {

	public static final String logTag = AdConfig.decodeString("", "");
	public EGL10 egl;
	public EGLDisplay display;
	public EGLConfig config;
	public EGLConfig configs[];
	public EGLContext context;
	public EGLSurface surface;
	public GL10 gl;
	public int width;
	public int height;
	public String threadName;
	public GLSurfaceView.Renderer renderer;

	public OffscreenEglContext(EGLContext eglContext, int width, int height) {
		this.width = width;
		this.height = height;

		int[] version = new int[2];
		// Pbuffer attributes that fix the offscreen surface's size.
		int[] configSpecs = { EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE };
		egl = (EGL10) EGLContext.getEGL();
		display = egl.eglGetDisplay( EGL10.EGL_DEFAULT_DISPLAY );
		egl.eglInitialize( display, version );

		// EGL10 has no ES 2 constants, so the renderable-type bit and client-version attribute are
		// defined locally.
		final int EGL_OPENGL_ES2_BIT = 4;
		int[] attr = { EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE };
		int[] numConfig = new int[1];

		// The first call, with a null array, only counts matching configs; the second fills an
		// array of that size, and the first match is used.
		egl.eglChooseConfig( display, attr, null, 0, numConfig );
		int configSize = numConfig[0];
		configs = new EGLConfig[configSize];
		egl.eglChooseConfig( this.display, attr, configs, configSize, numConfig );
		config = configs[0];

		final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
		int[] contextSpec = { EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE };
		// Passing an existing context shares textures and buffers with it.
		context = egl.eglCreateContext( display, config, eglContext, contextSpec );
		surface = egl.eglCreatePbufferSurface( display, config, configSpecs );

		int eglError = egl.eglGetError();

		if ( EGL10.EGL_SUCCESS != eglError ) {
			try {
				destroyEgl();
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}

		egl.eglMakeCurrent( display, surface, surface, context );
		gl = (GL10) context.getGL();
		// A context is current on one thread at a time, so the other methods compare the caller's
		// thread name against this one.
		threadName = Thread.currentThread().getName();
	}

	/**
	 * 截取当前帧绘图到bitmap
	 */
	public Bitmap captureBitmap() {
		if ( renderer == null ) {
			Logger.logWarning( logTag, AdConfig.decodeString("", ""), false );
			
			return null;
		}
		if ( Thread.currentThread().getName().equals( threadName ) == false ) {
			Logger.logWarning( logTag, AdConfig.decodeString("", ""), false );
			
			return null;
		}
		renderer.onDrawFrame( gl );
		renderer.onDrawFrame( gl );

		Bitmap bitmap = null;
		try {
			bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );
			// Copies pixels from the current surface into the bitmap; null is returned only when
			// allocation fails, while an exception from the copy still returns the allocated
			// bitmap.
			GPUImageNativeLibrary.copyToBitmap( 0, 0, bitmap );
		} catch ( OutOfMemoryError e ) {
			e.printStackTrace();
			Logger.logWarning( logTag, AdConfig.decodeString("", "") + e.getMessage(), true );
		} catch ( Exception e ) {
			e.printStackTrace();
			Logger.logWarning( logTag, AdConfig.decodeString("", "") + e.getMessage(), true );
		}
		return bitmap;
	}

	/**
	 * 利用当前EGL上下文执行OpenGL ES 指令. 可以在egl当前上下文创建纹理等
	 */
	public void attachRenderer( GLSurfaceView.Renderer renderer ) {
		// The renderer is stored before the thread check, so a call from another thread still sets
		// it for captureBitmap, though its surface callbacks do not run.
		this.renderer = renderer;
		if ( Thread.currentThread().getName().equals( threadName ) == false ) {
			Logger.logWarning( logTag, AdConfig.decodeString("", ""), false );
			return;
		}
		this.renderer.onSurfaceCreated( gl, config );
		this.renderer.onSurfaceChanged( gl, width, height );
	}

	public void release() {
		// Unbinding first lets the surface and context be destroyed at once instead of deferred
		// while current.
		egl.eglMakeCurrent( display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT );
		egl.eglDestroySurface( display, surface );
		egl.eglDestroyContext( display, context );
		egl.eglTerminate( display );
	}

	public final void destroyEgl() {
		egl.eglMakeCurrent( display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT );
		egl.eglDestroySurface( display, surface );
		egl.eglDestroyContext( display, context );
		egl.eglTerminate( display );
	}
}
