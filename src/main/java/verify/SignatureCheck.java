/*
 * Static forwards to security.SignatureCheck; helper holds that class's random object, read once
 * when this class initializes.
 */
package verify;

import android.content.Context;

import kotlin.random.Random;

/** Another name of security.SignatureCheck. */
public final class SignatureCheck {
    public static final SignatureCheck INSTANCE = new SignatureCheck();
    public static final Random helper = security.SignatureCheck.random;

    private SignatureCheck() {
    }

    /**
     * Any exception from getSignature reaches the caller unchanged.
     */
    public static String read(Context context) throws Exception {
        return security.SignatureCheck.getSignature(context);
    }

    public static void fail() {
        security.SignatureCheck.fail();
    }
}
