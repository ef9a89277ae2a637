/*
 * Immutable, key-indexed set of elements with lookup, removal, merge and fold. An Element is
 * itself a context of one, and ElementDefaults supplies that one-element behaviour. Merging folds
 * the right-hand context's elements into the left one through PlusFold, with EmptyContext as the
 * identity on both sides.
 */
package coroutinecontext;

import app.upgrade.dialog.UpgradeDialogHelper;

import function.TwoArgFunction;

public interface CoroutineContext {
    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    <R> R fold(R r, TwoArgFunction<? super R, ? super Element, ? extends R> twoArgFunction);

    <E extends Element> E get(Key<E> key);

    public interface Element extends CoroutineContext {
        public static final class ElementDefaults {
            public static <E extends Element> E getElement(Element element, Key<E> key) {
                UpgradeDialogHelper.checkParameterNotNull(key, "key");
                // Returns the element itself, cast to the requested type, only when its key
                // matches; the cast is unchecked, so the key's type must fit the element.
                return !UpgradeDialogHelper.objectsEqual(element.getKey(), key) ? null : (E) element;
            }

            public static CoroutineContext minusKeyElement(Element element, Key<?> key) {
                UpgradeDialogHelper.checkParameterNotNull(key, "key");
                // Removing its own key leaves nothing, so EmptyContext is returned; any other key
                // leaves the element unchanged.
                return UpgradeDialogHelper.objectsEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }

            public static CoroutineContext plusElement(Element element, CoroutineContext coroutineContext) {
                UpgradeDialogHelper.checkParameterNotNull(coroutineContext, "context");
                // For a single-element argument this reduces to PlusFold(this, argument), because
                // folding an element calls the operation once; e.g. A.plus(B) with equal keys
                // yields B.
                return coroutineContext != EmptyContext.INSTANCE ? (CoroutineContext) coroutineContext.fold(element, PlusFold.INSTANCE) : element;
            }

            public static <R> R foldElement(Element element, R r, TwoArgFunction<? super R, ? super Element, ? extends R> twoArgFunction) {
                UpgradeDialogHelper.checkParameterNotNull(twoArgFunction, "operation");
                // A one-element fold is a single call of the operation with the initial value and
                // this element.
                return twoArgFunction.invoke(r, element);
            }
        }

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }

    public static final class ContextPlus {
        public static CoroutineContext plusContexts(CoroutineContext coroutineContext, CoroutineContext coroutineContext2) {
            UpgradeDialogHelper.checkParameterNotNull(coroutineContext2, "context");
            // Same merge as plusElement but with any context on the left; each right-hand element
            // is folded in through PlusFold, which first removes a left-hand element with the same
            // key.
            return coroutineContext2 != EmptyContext.INSTANCE ? (CoroutineContext) coroutineContext2.fold(coroutineContext, PlusFold.INSTANCE) : coroutineContext;
        }
    }

}
