package cameracore;

import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import java.util.ArrayList;
import java.util.List;

// The RenderScript context used to process captured frames, and the allocations made on it.
public class RenderScriptHelper {
    public static final String TAG = "RenderScriptHelper";

    public RenderScript renderScript;
    public final List<Allocation> allocations = new ArrayList<>();

    public void destroyAllocations() {
        for (Allocation allocation : allocations) {
            allocation.destroy();
        }
        allocations.clear();
    }
}
