/*
 * Static OpenGL ES 2.0 helpers for compiling a shader, creating textures from bitmaps or for a
 * given target, binding a texture to a sampler unit, and reading assets or raw text resources.
 * GpuFilter compiles its shaders through compileShader and logs under logTag. Texture and shader
 * methods report failure through return values rather than exceptions: -1 for textures and 0 for
 * shaders, so callers must check results. Every GL call here needs a context current on the
 * calling thread.
 */
package app.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ads.AdConfig;
import app.log.Logger;
import lib.commons.utils.AppContext;

public class GlHelper {
	
	public static final String logTag = AdConfig.decodeString("", "");

	/**
	 * @param textureSlot
	 *            must be 0 to 31
	 */
	public static void bindTextureUnit( int location, int texture, int textureSlot ) {
		// The slot is added to GL_TEXTURE0, so slot 3 activates GL_TEXTURE3 and sets the sampler
		// uniform to 3; slots above 31 throw.
		if ( textureSlot > 31 )
			throw new IllegalArgumentException( AdConfig.decodeString("", "") );

		GLES20.glActiveTexture( GLES20.GL_TEXTURE0 + textureSlot );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, texture );
		GLES20.glUniform1i( location, textureSlot );
	}

	/**
	 * An IOException is printed and gives null, and BitmapFactory also returns null for data it
	 * cannot decode.
	 */
	public static Bitmap loadBitmapFromAssets( Context cc, String filename ) {
		Bitmap b = null;
		AssetManager am = cc.getResources().getAssets();
		try {
			InputStream is = am.open( filename );
			b = BitmapFactory.decodeStream( is );
			is.close();
		} catch ( IOException e ) {
			e.printStackTrace();
		}
		return b;
	}

	/** A new texture for the target (e.g. the camera's external texture), or -1. */
	public static int generateTexture( int target ) {
		int[] textures = new int[1];
		GLES20.glGenTextures( 1, textures, 0 );
		// glGenTextures reports no name with 0, which is mapped to -1 so callers test the same
		// value as loadTexture returns.
		if ( textures[0] == 0 ) {
			return -1;
		}
		GLES20.glBindTexture( target, textures[0] );
		// Linear filtering with edge clamping and no mipmaps, which ES 2.0 requires for textures
		// whose sizes are not powers of two.
		GLES20.glTexParameterf( target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
		GLES20.glTexParameterf( target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
		GLES20.glTexParameteri( target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
		GLES20.glTexParameteri( target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
		return textures[0];
	}

	public static boolean isBitmapValid(Bitmap bitmap){
		return bitmap != null && !bitmap.isRecycled();
	}
	
	public static int compileShader( String shaderSource, int shaderType ) {
		int shader = 0, status[] = new int[1];
		shader = GLES20.glCreateShader( shaderType );
		GLES20.glShaderSource( shader, shaderSource );
		GLES20.glCompileShader( shader );
		GLES20.glGetShaderiv( shader, GLES20.GL_COMPILE_STATUS, status, 0 );
		// On failure the info log is logged and 0 returned, the same value glCreateShader gives on
		// error, so callers test for 0.
		if ( status[0] == 0 ) {
			Logger.logError(logTag, AdConfig.decodeString("", "") + GLES20.glGetShaderInfoLog( shader ));
			
			shader = 0;
		}
		return shader;
	}

	/**
	 * With texture -1 a new texture is generated and its storage sized from the bitmap; otherwise
	 * the existing texture is overwritten in place with texSubImage2D, so the bitmap must fit
	 * within that texture's size. When recyle is true the bitmap is recycled after upload and must
	 * not be used again.
	 */
	public static int loadTexture( Bitmap bitmap, int texture, boolean recyle ) {
		if ( bitmap == null ) {
			return -1;
		}

		int[] textures = new int[1];
		if ( texture == -1 ) {
			GLES20.glGenTextures( 1, textures, 0 );
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textures[0] );

			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
			GLES20.glTexParameterf( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );

			GLUtils.texImage2D( GLES20.GL_TEXTURE_2D, 0, bitmap, 0 );
		} else {
			GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, texture );
			GLUtils.texSubImage2D( GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap );
			textures[0] = texture;
		}
		if ( recyle ) {
			bitmap.recycle();
		}

		return textures[0];
	}

	/**
	 * Reads the raw text file from the application's raw resources folder
	 */
	public static String readRawResource( int resId ) {
		// Reads the whole resource in 8 KB chunks through a reader using the platform default
		// charset; any failure is logged and falls through to the empty result, and both streams
		// are closed in finally.
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		try {
			inputStream = AppContext.get().getResources().openRawResource( resId );

			inputStreamReader = new InputStreamReader( inputStream );

			StringBuilder builder = new StringBuilder();
			char[] readBuffer = new char[8 * 1024];
			int readLength;
			while ( ( readLength = inputStreamReader.read( readBuffer ) ) != -1 ) {
				builder.append( readBuffer, 0, readLength );
			}
			return builder.toString();
		} catch ( Exception e ) {
			Logger.logException( logTag, AdConfig.decodeString("", ""), e, true );
		} finally {
			if ( inputStream != null ) {
				try {
					inputStream.close();
				} catch ( Exception e ) {
					Logger.logException( logTag, AdConfig.decodeString("", ""), e, true );
				}
			}
			if ( inputStreamReader != null ) {
				try {
					inputStreamReader.close();
				} catch ( Exception e ) {
					Logger.logException( logTag, AdConfig.decodeString("", ""), e, true );
				}
			}
		}
		return "";// default empty
	}

}
