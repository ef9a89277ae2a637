/*
 * Each call goes to security.SignatureCheck: getSignatureText returns its signature text for the
 * context, fail calls its fail, and random holds the same Random object as SignatureCheck.random.
 */
package integrity;

import android.content.Context;

import kotlin.random.Random;

/** Another name of security.SignatureCheck. */
public final class SignatureCheckA {
    public static final SignatureCheckA INSTANCE = new SignatureCheckA();
    public static final Random random = security.SignatureCheck.random;

    private SignatureCheckA() {
    }

    public static String getSignatureText(Context context) throws Exception {
        return security.SignatureCheck.getSignature(context);
    }

    public static void fail() {
        security.SignatureCheck.fail();
    }
}
