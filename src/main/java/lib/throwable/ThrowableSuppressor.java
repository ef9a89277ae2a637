package lib.throwable;

import app.upgrade.dialog.UpgradeDialogHelper;

import java.lang.reflect.Method;

import util.random.AbstractRandom;
import util.random.DefaultErrorReporter;

public class ThrowableSuppressor {

    public static final class AddSuppressedHolder {
        public static final Method addSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            UpgradeDialogHelper.checkNotNullWithMessage(throwableMethods, "throwableMethods");
            int someLen = throwableMethods.length;
            boolean found = false;
            Method method = null;
            for (int index = 0; index < someLen; index++) {
                method = throwableMethods[index];
                boolean hasParam = false;
                if (UpgradeDialogHelper.objectsEqual((Object) method.getName(), (Object) "addSuppressed")) {
                    Class<?>[] types = method.getParameterTypes();
                    UpgradeDialogHelper.checkNotNullWithMessage(types, "it.parameterTypes");
                    Object param = null;
                    if (types.length == 1) {
                        param = types[0];
                    }
                    if (UpgradeDialogHelper.objectsEqual(param, Throwable.class)) {
                        hasParam = true;
                    }
                }
                if (hasParam) {
                    found = true;
                    break;
                }
            }
            addSuppressedMethod = found ? method : null;
            int otherLen = throwableMethods.length;
            for (int i = 0; i < otherLen && !UpgradeDialogHelper.objectsEqual((Object) throwableMethods[i].getName(), (Object) "getSuppressed"); i++) {
            }
        }
    }

    /**
     * Calls Throwable.addSuppressed through reflection when that method is available.
     */
    public void addSuppressedSafely(Throwable actual, Throwable suppressed) {
        try {
            Method addSuppressed = AddSuppressedHolder.addSuppressedMethod;
            if (addSuppressed != null) {
                addSuppressed.invoke(actual, suppressed);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public AbstractRandom createErrorReporter() {
        return new DefaultErrorReporter();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
