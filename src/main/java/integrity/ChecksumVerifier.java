package integrity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Process;
import android.util.Base64;

import kotlin.random.Random;

// The app's signing certificate as Base64 text, compared by the screens that check it; fail() ends the app.
public final class ChecksumVerifier {
    public static final Random random = Random.Default;

    private ChecksumVerifier() {
    }

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        String name = context.getPackageName();
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PackageInfo info = pm.getPackageInfo(name, PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo == null) {
                throw new PackageManager.NameNotFoundException("no signing info");
            }
            signatures = info.signingInfo.getApkContentsSigners();
        } else {
            signatures = pm.getPackageInfo(name, PackageManager.GET_SIGNATURES).signatures;
        }
        return Base64.encodeToString(signatures[0].toByteArray(), Base64.NO_WRAP);
    }

    public static void fail() {
        Process.killProcess(Process.myPid());
        throw new SecurityException("checksum check failed");
    }
}
