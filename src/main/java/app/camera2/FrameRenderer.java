package app.camera2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Feeds the panorama: 1 shows the preview in the GL view, 2 redraws it, 3 redraws it and hands
// the newest preview frame to the mosaic as its next input.
public class FrameRenderer {
    public final RenderHandler handler;
    public final PreviewHost host;
    public final PreviewRenderer preview;
    public final PanoramaState panorama;
    public byte[] latestFrame;

    public FrameRenderer(PreviewHost host, PreviewRenderer preview, PanoramaState panorama) {
        this.host = host;
        this.preview = preview;
        this.panorama = panorama;
        this.handler = new RenderHandler(Looper.getMainLooper());
    }

    public synchronized void setLatestFrame(byte[] frame) {
        latestFrame = frame;
    }

    public class RenderHandler extends Handler {
        public RenderHandler(Looper looper) {
            super(looper);
        }

        // Replaces a pending message of the same kind, so a slow GL thread draws the newest frame once.
        public void sendUniqueMessage(int what) {
            removeMessages(what);
            sendEmptyMessage(what);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    host.setContent(preview);
                    break;
                case 2:
                    host.requestRender();
                    break;
                case 3:
                    byte[] frame;
                    synchronized (FrameRenderer.this) {
                        frame = latestFrame;
                    }
                    panorama.mosaic.setSourceFrame(frame);
                    host.requestRender();
                    break;
                default:
                    break;
            }
        }
    }
}
