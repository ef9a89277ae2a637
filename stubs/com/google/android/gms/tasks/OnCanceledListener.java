// Stand-in for the Tasks API's OnCanceledListener (Google Play services, not here).
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
