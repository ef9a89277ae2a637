/*
 * Forwards to security.SignatureCheck: the signature text and fail() pass straight through, and
 * random is the same object as that class's random field.
 */
package verification;

import android.content.Context;

import kotlin.random.Random;

/** Another name of security.SignatureCheck. */
public final class SignatureCheckB {
    public static final SignatureCheckB INSTANCE = new SignatureCheckB();
    public static final Random random = security.SignatureCheck.random;

    private SignatureCheckB() {
    }

    public static String getSignatureText(Context context) throws Exception {
        return security.SignatureCheck.getSignature(context);
    }

    public static void fail() {
        security.SignatureCheck.fail();
    }
}
