// Stand-in for the Tasks API's OnFailureListener (Google Play services, not here).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
