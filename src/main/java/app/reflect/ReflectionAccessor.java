/*
 * Picks one process-wide accessor at class load: the legacy variant when sdkInt is below 9 and the
 * modern one otherwise. It is exposed as IMPL for makeAccessible calls.
 */
package app.reflect;

import app.runtime.AndroidVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
    public static final ReflectionAccessor IMPL;

    public abstract void makeAccessible(AccessibleObject accessibleObject);

    static {
        ReflectionAccessor accessor;
        if (AndroidVersion.sdkInt < 9) {
            accessor = new LegacyReflectionAccessor();
        } else {
            accessor = new ModernReflectionAccessor();
        }
        IMPL = accessor;
    }
}
