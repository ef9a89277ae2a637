/*
 * Holds a single PreviewStopTask; toString appends that item's text and a closing bracket to a
 * builder started from the "Removed[" text.
 */
package app.coroutine;

import android.support.v4.media.c_2;

public final class RemovedMarker {

    public final PreviewStopTask item;

    public RemovedMarker(PreviewStopTask previewStopTask) {
        this.item = previewStopTask;
    }

    @Override
    public String toString() {
        StringBuilder m = c_2.e("Removed[");
        m.append(this.item);
        m.append(']');
        return m.toString();
    }
}
