package render;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

// A GL texture that RenderCanvas can draw; its name is made on the GL thread when first bound.
public abstract class Texture {
    static final List<Integer> pendingDelete = new ArrayList<>();

    public int id;
    public int width;
    public int height;

    public abstract int getTarget();

    // Binds the texture on the GL thread; false when it can't be drawn.
    public abstract boolean bind();

    public void recycle() {
        synchronized (pendingDelete) {
            if (id != 0) {
                pendingDelete.add(id);
            }
            id = 0;
        }
    }

    // Frees the names of recycled textures; runs on the GL thread.
    static void freeRecycled() {
        synchronized (pendingDelete) {
            if (pendingDelete.isEmpty()) {
                return;
            }
            int[] ids = new int[pendingDelete.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = pendingDelete.get(i);
            }
            pendingDelete.clear();
            GLES20.glDeleteTextures(ids.length, ids, 0);
        }
    }

    static int genTexture(int target) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(target, ids[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }
}
