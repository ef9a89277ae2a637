package integrity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Base64;

import kotlin.random.Random;

import security.SignatureCheck;

// The app's signing certificate as Base64 text, compared by the screens that check it; fail() ends the app.
public final class ChecksumVerifier {
    public static final Random random = Random.Default;

    private ChecksumVerifier() {
    }

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        return Base64.encodeToString(SignatureCheck.getSigner(context).toByteArray(), Base64.NO_WRAP);
    }

    public static void fail() {
        Process.killProcess(Process.myPid());
        throw new SecurityException("checksum check failed");
    }
}
