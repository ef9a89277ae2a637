package security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import kotlin.random.Random;

// The app's signing certificate as text, compared by the screens that check it; fail() ends the app.
public final class SignatureVerifier {
    public static final Random random = Random.Default;

    private SignatureVerifier() {
    }

    // Hex text of the first signing certificate of the package.
    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        return SignatureCheck.getSignature(context);
    }

    public static void fail() {
        Process.killProcess(Process.myPid());
        throw new SecurityException("signature check failed");
    }
}
