/*
 * Calls Throwable.addSuppressed through reflection and supplies a DefaultErrorReporter. The nested
 * holder looks the method up once, when the holder class is first initialized on the first
 * addSuppressedSafely call. It keeps null when no public addSuppressed(Throwable) exists, and
 * addSuppressedSafely then does nothing.
 */
package lib.throwable;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import util.random.AbstractRandom;
import util.random.DefaultErrorReporter;

public class ThrowableSuppressor {

    public static final class AddSuppressedHolder {
        public static final Method addSuppressedMethod;

        static {
            // getMethods returns public methods, inherited ones included; the loop stops at the
            // first one named addSuppressed whose single parameter type is exactly Throwable.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(throwableMethods, "throwableMethods");
            int someLen = throwableMethods.length;
            boolean found = false;
            Method method = null;
            for (int index = 0; index < someLen; index++) {
                method = throwableMethods[index];
                boolean hasParam = false;
                if (Intrinsics.areEqual((Object) method.getName(), (Object) "addSuppressed")) {
                    Class<?>[] types = method.getParameterTypes();
                    Intrinsics.checkNotNull(types, "it.parameterTypes");
                    Object param = null;
                    if (types.length == 1) {
                        param = types[0];
                    }
                    if (Intrinsics.areEqual(param, Throwable.class)) {
                        hasParam = true;
                    }
                }
                if (hasParam) {
                    found = true;
                    break;
                }
            }
            // method still holds the last element examined when nothing matched, so found decides
            // whether it is kept.
            addSuppressedMethod = found ? method : null;
            int otherLen = throwableMethods.length;
            for (int i = 0; i < otherLen && !Intrinsics.areEqual((Object) throwableMethods[i].getName(), (Object) "getSuppressed"); i++) {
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
            // Any failure, including an InvocationTargetException from the call, is rethrown as
            // the same object without wrapping.
            throw rethrow(th);
        }
    }

    public AbstractRandom createErrorReporter() {
        return new DefaultErrorReporter();
    }

    /**
     * The cast to T is erased at runtime, so the throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
