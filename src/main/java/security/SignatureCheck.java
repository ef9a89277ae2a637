package security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import kotlin.random.Random;

/**
 * The signing-certificate check of the gallery screens: the screens compare a slice of
 * getSignature (the package's signing certificate as hex text) with their expected text and call
 * fail() on a mismatch, which aborts the screen. getSigners is the app's one reading of its signing
 * certificates; the other checks (SignatureVerifier, ChecksumVerifier, AppSignature,
 * IntegrityCheckerA) hand on to it.
 */
public final class SignatureCheck {
    public static final SignatureCheck INSTANCE = new SignatureCheck();
    public static final Random random = Random.Default;

    private SignatureCheck() {
    }

    /**
     * The package's signing certificates: the APK's signers (API 28+; with history, a single signer's
     * certificate lineage instead) or, below API 28, its signatures; null when the package has none.
     */
    public static Signature[] getSigners(Context context, boolean history) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            if (info == null) {
                return null;
            }
            return history && !info.hasMultipleSigners() ? info.getSigningCertificateHistory() : info.getApkContentsSigners();
        }
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /** The first signing certificate of the package. */
    public static Signature getSigner(Context context) throws PackageManager.NameNotFoundException {
        Signature[] signatures = getSigners(context, false);
        if (signatures == null || signatures.length == 0) {
            throw new IllegalStateException("no signing certificate");
        }
        return signatures[0];
    }

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        return getSigner(context).toCharsString();
    }

    public static void fail() {
        throw new SecurityException("signature check failed");
    }
}
