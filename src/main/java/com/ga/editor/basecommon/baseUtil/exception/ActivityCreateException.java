/*
 * Unchecked exception that carries another throwable as its cause.
 */
package com.ga.editor.basecommon.baseUtil.exception;

import androidx.annotation.Keep;

@Keep
public final class ActivityCreateException extends RuntimeException {

    public ActivityCreateException(Throwable th) {
        super(th);
    }
}
