/*
 * Context with no elements, kept as a singleton that other code compares by reference. Adding to
 * it yields the argument, removing returns it unchanged, folding returns the initial value, and
 * lookups find nothing.
 */
package coroutinecontext;

import app.upgrade.dialog.UpgradeDialogHelper;

import function.TwoArgFunction;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        UpgradeDialogHelper.checkParameterNotNull(key, "key");
        return this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        UpgradeDialogHelper.checkParameterNotNull(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        UpgradeDialogHelper.checkParameterNotNull(key, "key");
        return null;
    }

    @Override
    public <R> R fold(R r, TwoArgFunction<? super R, ? super Element, ? extends R> twoArgFunction) {
        // With no elements the operation is never called, so the initial value comes back as is.
        return r;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
