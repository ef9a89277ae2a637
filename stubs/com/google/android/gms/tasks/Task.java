// Stand-in for the Tasks API's Task (play-services-tasks is not here); c7.i_2 is its implementation.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();
}
