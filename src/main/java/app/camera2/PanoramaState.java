/*
 * Holds the mutable state of one panorama capture: progress counters, last position and velocity,
 * accumulated motion, sensor readings and the Mosaic instance. It also declares a listener
 * interface for mosaic progress. reset zeroes the counters and motion values and resets the mosaic
 * for a new capture.
 */
package app.camera2;

import app.ads.AdConfig;

import com.android.camera.Mosaic;

public class PanoramaState {

    public static PanoramaState instance;
    
    public boolean started = false;
    public int frameCount = 0;
    public int shotCount = 0;
    public float lastX;
    public float lastY;
    public float lastVelocity = 0.0f;
    public int direction = -1;
    
    public final float[] gyroValues = new float[3];
    public final float[] accelValues = new float[3];
    
    public boolean active;
    public final Mosaic mosaic = new Mosaic();
    public PanoramaListener listener;
    
    public float velocity = 0.0f;
    public float accumX;
    public float accumY;
    
    public int state = 0;
    public static final String TAG = AdConfig.decodeString("", "");
    public int panoramaWidth;
    public int panoramaHeight;

    public interface PanoramaListener {
        void onMosaicProgress(boolean isFinished, float panningRateX, float panningRateY, float progressX, float progressY);
    }
    
    public void reset() {
        // Marks the capture active again while clearing the rest; direction goes back to -1, not
        // 0.
        active = true;
        shotCount = 0;
        frameCount = 0;
        velocity = 0;
        accumX = 0;
        lastVelocity = 0;
        accumY = 0;
        lastX = 0;
        lastY = 0;
        direction = -1;
        for (int i = 0; i < 3; i++) {
            gyroValues[i] = 0;
            accelValues[i] = 0;
        }
        mosaic.reset();
    }
}
