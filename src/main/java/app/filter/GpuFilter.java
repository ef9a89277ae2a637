/*
 * Base single-pass filter that draws a texture onto a quad with a shader program, holding the
 * program, its attribute and uniform locations, the quad buffers and an MVP matrix. The lifecycle
 * is init (or ensureInitialized), which runs onInit to compile and link and queues the matrix
 * upload, then draw each frame, then destroy. Uniform changes are queued through runOnDraw under a
 * lock and drained by draw right after glUseProgram, so they land on this program on the GL
 * thread. Subclasses extend onInit, onDrawArraysPre and onDestroy.
 */
package app.filter;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import app.ads.AdConfig;
import app.log.Logger;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GpuFilter {

	private static final String vertexShader = AdConfig.decodeString("", "");

	private static final String fragmentShader = AdConfig.decodeString("", "");

	public final String vertexShader_;
	public final String fragmentShader_;
	/**
	 * GL program handle; 0 when a shader failed to compile or the link failed.
	 */
	public int program;
	public int positionLocation;
	public int texCoordLocation;
	public int matrixLocation;
	public int textureLocation;
	/**
	 * Set by createProgram and init, cleared by destroy; draw returns -1 while it is false.
	 */
	public boolean initialized;
	public int inputWidth;
	public int inputHeight;
	public int outputWidth;
	public int outputHeight;
	public int width;
	public int height;
	/**
	 * Starts as identity; the lambda queued by uploadMatrix reads this array when it runs, so
	 * edits made before the next draw are what get uploaded.
	 */
	public float[] mvpMatrix = new float[16];
	/** Queued tasks to execute before a frame is drawn */
	public final LinkedList<Runnable> pendingTasks = new LinkedList<>();

	public FloatBuffer vertexBuffer;
	public FloatBuffer textureBuffer;

	/**
	 * Compile the shaders, get the handles for the variables and set those up.
	 */
	public void createProgram() {
		// Locations are looked up by name after linking; a name the shaders lack yields -1.
		this.program = createProgram( vertexShader_, fragmentShader_ );
		this.positionLocation = GLES20.glGetAttribLocation( this.program, AdConfig.decodeString("", ""));
		this.matrixLocation = GLES20.glGetUniformLocation( this.program, AdConfig.decodeString("", ""));
		this.textureLocation = GLES20.glGetUniformLocation( this.program, AdConfig.decodeString("", ""));
		this.texCoordLocation = GLES20.glGetAttribLocation( this.program, AdConfig.decodeString("", ""));
		this.initialized = true;
	}

	public void uploadMatrix() {
		this.runOnDraw( () -> GLES20.glUniformMatrix4fv( matrixLocation, 1, false, mvpMatrix, 0 ) );
	}

	public GpuFilter() {
		this( vertexShader, fragmentShader );
	}

	public GpuFilter( String fragmentShader ) {
		this( vertexShader, fragmentShader );
	}

	public GpuFilter( String vertexShader, String fragmentShader ) {
		vertexShader_ = vertexShader;
		fragmentShader_ = fragmentShader;

		// Direct buffers in native byte order, 4 bytes per float, because GL reads them outside
		// the Java heap; position(0) rewinds after put so drawing starts at the first vertex.
		vertexBuffer = ByteBuffer.allocateDirect( AdConfig.uvFlipY.length * 4 ).order( ByteOrder.nativeOrder() ).asFloatBuffer();
		vertexBuffer.put( AdConfig.uvFlipY ).position( 0 );
		textureBuffer = ByteBuffer.allocateDirect( AdConfig.uvOrigin.length * 4 ).order( ByteOrder.nativeOrder() ).asFloatBuffer();
		textureBuffer.put( AdConfig.uvCoordinates( Rotation.NORMAL, false, true ) ).position( 0 );

		Matrix.setIdentityM( mvpMatrix, 0 );
	}

	private static int createProgram( String vertexSource, String fragmentSource ) {
		int[] compiled = new int[1];

		// Vertex shader
		int vshader = GlHelper.compileShader( vertexSource, GLES20.GL_VERTEX_SHADER );
		// Each stage returns 0 early so no program is built from a failed shader.
		if ( vshader == 0 ) {
			Logger.logError( GlHelper.logTag, AdConfig.decodeString("", ""));
			return 0;
		}

		// Fragment shader
		int fshader = GlHelper.compileShader( fragmentSource, GLES20.GL_FRAGMENT_SHADER );
		if ( fshader == 0 ) {
			Logger.logError( GlHelper.logTag, AdConfig.decodeString("", ""));
			return 0;
		}

		int program = GLES20.glCreateProgram();
		GLES20.glAttachShader( program, vshader );
		GLES20.glAttachShader( program, fshader );
		GLES20.glLinkProgram( program );
		// Test the link status and check for error codes
		GLES20.glGetProgramiv( program, GLES20.GL_LINK_STATUS, compiled, 0 );
		// Shaders are deleted only after a successful link; GL defers the deletion while they stay
		// attached to the program.
		if ( compiled[0] <= 0 ) {
			Logger.logError( GlHelper.logTag, AdConfig.decodeString("", ""));

			program = 0;
		} else {
			GLES20.glDeleteShader( vshader );
			GLES20.glDeleteShader( fshader );
		}
		return program;
	}

	public void ensureInitialized() {
		if ( this.initialized == false ) {
			this.init();
		}
	}

	/**
	 * Clearing initialized lets a later ensureInitialized rebuild the program.
	 */
	public final void destroy() {
		initialized = false;
		GLES20.glDeleteProgram( program );
		onDestroy();
	}

	/**
	 * The matrix upload is queued rather than issued, so it runs on the next draw after
	 * glUseProgram makes this program current.
	 */
	public void init() {
		onInit();
		initialized = true;
		uploadMatrix();
	}

	public void onDestroy() {
	}

	public void onInit() {
		createProgram();
	}

	public void onDrawArraysPre() {
	}

	public void setSize( int width, int height ) {
		this.width = width;
		this.height = height;
	}

	public void setOutputSize( int w, int h ) {
		outputWidth = w;
		outputHeight = h;
	}

	public void onPreDraw() {
		onDrawArraysPre();
	}

	/**
	 * Called when drawing the frame
	 * 
	 * @param textureID
	 *            the id of the texture to draw
	 * @param vertexBuffer
	 *            the points of the destination quadrilateral
	 * @param textureBuffer
	 *            the points of the texture quadrilateral (i.e. where on texture
	 *            it will be taken from)
	 * @return 1 if drawn, -1 if not initialized.
	 */
	public int draw( int textureID, FloatBuffer vertexBuffer, FloatBuffer textureBuffer ) {

		// Pending tasks run after glUseProgram because glUniform calls target the current program,
		// and they run even when the filter is not initialized.
		GLES20.glUseProgram( program );
		runPendingTasks();
		if( false == initialized ){
			return -1;
		}

		// Set the vertex positions.
		vertexBuffer.position( 0 );
		GLES20.glVertexAttribPointer( positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer );
		GLES20.glEnableVertexAttribArray( positionLocation );

		// Set the texture coordinates
		textureBuffer.position( 0 );
		GLES20.glVertexAttribPointer( texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer );
		GLES20.glEnableVertexAttribArray( texCoordLocation );

		// A textureID of -1 skips both the binding and the sampler uniform update.
		if ( textureID != -1 ) {
			// Bind the texture
			GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureID );
			GLES20.glUniform1i( textureLocation, 0 );
		}
		// Hook for subclasses between binding and the four-vertex triangle-strip draw, e.g. to set
		// extra uniforms or bind more textures.
		onPreDraw();
		// Draw the texture.
		GLES20.glDrawArrays( GLES20.GL_TRIANGLE_STRIP, 0, 4 );
		// Attributes are disabled and unit 0 unbound afterwards so the next filter does not
		// inherit them.
		GLES20.glDisableVertexAttribArray( positionLocation );
		GLES20.glDisableVertexAttribArray( texCoordLocation );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
		return 1;
	}

	public void setInputSize( int width, int height ) {
		inputWidth = width;
		inputHeight = height;
	}

	public void runOnDraw( final Runnable runnable ) {
		synchronized ( pendingTasks ) {
			pendingTasks.addLast( runnable );
		}
	}

	/**
	 * The lock is held while tasks run, so runOnDraw from another thread waits until the queue is
	 * empty; tasks queued by a running task on this thread run in the same pass.
	 */
	public void runPendingTasks() {
		synchronized ( pendingTasks ) {
			while ( !pendingTasks.isEmpty() )
				pendingTasks.removeFirst().run();
		}
	}

	public void setFloat( final int location, final float f ) {
		runOnDraw( () -> GLES20.glUniform1f( location, f ) );
	}

	/**
	 * The task keeps the array itself, so changes to it before the next draw are what get
	 * uploaded.
	 */
	public void setFloatVec3( final int location, final float[] vec3 ) {
		runOnDraw( new Uniform3fvTask( location, vec3 ) );
	}

}
