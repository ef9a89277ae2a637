// Stand-in for the Tasks API's OnSuccessListener (Google Play services, not here).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
