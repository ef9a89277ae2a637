package app.upgrade.dialog;

import kotlin.jvm.internal.Intrinsics;

/** Short names of Kotlin's null and equality checks, handed on to kotlin.jvm.internal.Intrinsics. */
public final class a0 {

    private a0() {
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void g(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void i(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void t(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
