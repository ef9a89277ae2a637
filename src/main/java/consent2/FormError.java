/*
 * Wraps a form error's message text; the error code is accepted but not kept.
 */
package consent2;

import androidx.annotation.RecentlyNonNull;

public class FormError {
    public final String message;

    public FormError( int errorCode,@RecentlyNonNull String errorMessage) {
        this.message = errorMessage;
    }
}
