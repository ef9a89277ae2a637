// Stand-in for the ad SDK's OnAdInspectorClosedListener (a = onAdInspectorClosed).
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {
    void a(o5.c_2 error);
}
