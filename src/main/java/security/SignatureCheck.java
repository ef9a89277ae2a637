package security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import kotlin.random.Random;

/**
 * The signing-certificate check of the gallery screens: the screens compare a slice of
 * getSignature (the package's signing certificate as hex text) with their expected text and call
 * fail() on a mismatch, which aborts the screen.
 */
public final class SignatureCheck {
    public static final SignatureCheck INSTANCE = new SignatureCheck();
    public static final Random random = Random.Default;

    private SignatureCheck() {
    }

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= 28) {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
        } else {
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        }
        if (signatures == null || signatures.length == 0) {
            throw new IllegalStateException("no signing certificate");
        }
        return signatures[0].toCharsString();
    }

    public static void fail() {
        throw new SecurityException("signature check failed");
    }
}
