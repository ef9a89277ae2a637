/*
 * Each call goes to security.SignatureCheck: read returns its signature text for the context, fail
 * calls its fail, and helper holds the same Random object that SignatureCheck.random refers to.
 */
package integrity;

import android.content.Context;

import kotlin.random.Random;

/** Another name of security.SignatureCheck. */
public final class CertificateCheck {
    public static final CertificateCheck INSTANCE = new CertificateCheck();
    public static final Random helper = security.SignatureCheck.random;

    private CertificateCheck() {
    }

    public static String read(Context context) throws Exception {
        return security.SignatureCheck.getSignature(context);
    }

    public static void fail() {
        security.SignatureCheck.fail();
    }
}
