package app.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Sets a vec3 uniform when run.
 */
public final class Uniform3fvTask implements Runnable {
	public final int location;
	public final float[] values;

	public Uniform3fvTask( int location, float[] values ) {
		this.location = location;
		this.values = values;
	}

	/** Must only be called on the GL thread. */
	@Override
	public final void run() {
		FloatBuffer floatBuffer = FloatBuffer.wrap( values );
		GLES20.glUniform3fv( location, 1, floatBuffer );
	}
}
