package security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Process;

import kotlin.random.Random;

// The app's signing certificate as text, compared by the screens that check it; fail() ends the app.
public final class SignatureVerifier {
    public static final Random random = Random.Default;

    private SignatureVerifier() {
    }

    // Hex text of the first signing certificate of the package.
    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        Signature[] signatures = getSignatures(context);
        return signatures[0].toCharsString();
    }

    static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String name = context.getPackageName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(name, PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo == null) {
                throw new PackageManager.NameNotFoundException("no signing info");
            }
            return info.signingInfo.getApkContentsSigners();
        }
        return pm.getPackageInfo(name, PackageManager.GET_SIGNATURES).signatures;
    }

    public static void fail() {
        Process.killProcess(Process.myPid());
        throw new SecurityException("signature check failed");
    }
}
