/*
 * Keeps a current transform matrix and an alpha, which save pushes and restore pops, plus a
 * projection that setRenderTarget sets for the screen or a RenderTarget. drawTexture scales a unit
 * quad to the given rectangle and multiplies the transform and the projection into one matrix. It
 * then draws with one of two programs, built on first use: one for 2D textures and one for
 * external textures. setSize must run before drawing, since it sets the screen projection and
 * empties the stacks. clear also deletes textures queued by recycle.
 */
package render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

// Draws textures on the GL thread: a matrix and alpha stack, and an optional off-screen target.
public class RenderCanvas implements RenderContext {
    /**
     * The vertex position is a unit-square corner; the same corner, passed through the texture
     * matrix, gives the sample coordinate.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec2 aPosition;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  vTexCoord = (uTexMatrix * vec4(aPosition, 0.0, 1.0)).xy;\n"
                    + "  gl_Position = uMatrix * vec4(aPosition, 0.0, 1.0);\n"
                    + "}\n";
    /**
     * Multiplying by alpha scales all four components, which gives the premultiplied colour the
     * blend in drawTexture expects.
     */
    private static final String FRAGMENT_2D =
            "precision mediump float;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "uniform float uAlpha;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord) * uAlpha;\n"
                    + "}\n";
    /**
     * The same as the 2D shader, but it samples an external texture, which needs the OES
     * extension.
     */
    private static final String FRAGMENT_OES =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "uniform samplerExternalOES uTexture;\n"
                    + "uniform float uAlpha;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord) * uAlpha;\n"
                    + "}\n";
    /**
     * A unit square as a triangle strip: (0,0), (1,0), (0,1), (1,1).
     */
    private static final float[] QUAD = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public float alpha = 1f;
    public final ArrayList<RenderTarget> targetStack = new ArrayList<>();
    public RenderTarget currentTarget;
    public int width;
    public int height;

    private final float[] projection = new float[16];
    /**
     * Not final, because restore replaces it with the saved copy.
     */
    private float[] matrix = new float[16];
    private final ArrayList<float[]> matrixStack = new ArrayList<>();
    private final ArrayList<Float> alphaStack = new ArrayList<>();
    private final float[] mvp = new float[16];
    private final float[] temp = new float[16];
    private final FloatBuffer quad;
    private int program2d;
    private int programOes;

    public RenderCanvas() {
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(QUAD).position(0);
        Matrix.setIdentityM(matrix, 0);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Switches back to the screen, so the projection is rebuilt for the new size.
        setRenderTarget(null);
        Matrix.setIdentityM(matrix, 0);
        matrixStack.clear();
        alphaStack.clear();
        targetStack.clear();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    // Keeps the matrix and alpha until restore(); the flags are kept for callers that pass -1 (all).
    public void save(int flags) {
        // The matrix is cloned, so later translate and scale calls leave the saved copy unchanged.
        matrixStack.add(matrix.clone());
        alphaStack.add(alpha);
    }

    public void restore() {
        // restore with nothing saved does nothing.
        if (matrixStack.isEmpty()) {
            return;
        }
        matrix = matrixStack.remove(matrixStack.size() - 1);
        alpha = alphaStack.remove(alphaStack.size() - 1);
    }

    public void translate(float x, float y) {
        Matrix.translateM(matrix, 0, x, y, 0f);
    }

    public void scale(float sx, float sy, float sz) {
        Matrix.scaleM(matrix, 0, sx, sy, sz);
    }

    // Draws into the target from now on (null: the screen).
    public void setRenderTarget(RenderTarget target) {
        currentTarget = target;
        if (target == null) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(0, 0, width, height);
            // The screen projection flips y so the origin is top-left and y grows downward: with
            // height 1000, y=0 maps to the top edge and y=1000 to the bottom.
            Matrix.orthoM(projection, 0, 0f, width, 0f, height, -1f, 1f);
            Matrix.translateM(projection, 0, 0f, height, 0f);
            Matrix.scaleM(projection, 0, 1f, -1f, 1f);
        } else {
            target.bindFramebuffer();
            GLES20.glViewport(0, 0, target.width, target.height);
            // Off-screen targets keep y growing upward, with no flip.
            Matrix.orthoM(projection, 0, 0f, target.width, 0f, target.height, -1f, 1f);
        }
    }

    public void clear() {
        // Recycled texture names are deleted here, on the GL thread, before the frame is cleared.
        Texture.freeRecycled();
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    @Override
    public void drawTexture(Texture texture, float[] textureMatrix, int x, int y, int w, int h) {
        if (texture == null || w <= 0 || h <= 0) {
            return;
        }
        boolean external = texture.getTarget() == GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        int program = external ? programOes : program2d;
        // Each program is built once per texture type and cached; 0 means it has not been built
        // yet.
        if (program == 0) {
            program = buildProgram(external ? FRAGMENT_OES : FRAGMENT_2D);
            if (external) {
                programOes = program;
            } else {
                program2d = program;
            }
        }
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        if (!texture.bind()) {
            return;
        }
        // The unit quad is moved and scaled onto the rectangle in the current transform: x=10,
        // y=20, w=100, h=50 covers 10..110 by 20..70.
        Matrix.translateM(temp, 0, matrix, 0, x, y, 0f);
        Matrix.scaleM(temp, 0, w, h, 1f);
        Matrix.multiplyMM(mvp, 0, projection, 0, temp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMatrix"), 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, textureMatrix, 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uAlpha"), alpha);
        // Below full alpha, the ONE, ONE_MINUS_SRC_ALPHA blend expects the premultiplied colour
        // the shader outputs; at full alpha, blending is off and the quad overwrites what is under
        // it.
        if (alpha < 1f) {
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        } else {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
    }

    /**
     * Links the shared vertex shader with the given fragment shader.
     */
    private static int buildProgram(String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
