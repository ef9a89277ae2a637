/*
 * Fold step that adds one element to an accumulated context, replacing any element with the same
 * key and keeping a continuation interceptor at the end.
 */
package coroutinecontext;

import app.upgrade.dialog.UpgradeDialogHelper;

import function.TwoArgFunction;

import reflect.lambda.Lambda;

public final class PlusFold extends Lambda implements TwoArgFunction {
    public static final PlusFold INSTANCE = new PlusFold();

    public PlusFold() {
        super(2);
    }

    @Override
    public Object invoke(Object acc, Object item) {
        CoroutineContext coroutineContext = (CoroutineContext) acc;
        CoroutineContext.Element element = (CoroutineContext.Element) item;
        UpgradeDialogHelper.checkParameterNotNull(coroutineContext, "acc");
        UpgradeDialogHelper.checkParameterNotNull(element, "element");
        // Dropping the element's key first is what lets the new element replace an older one with
        // the same key.
        CoroutineContext remaining = coroutineContext.minusKey(element.getKey());
        if (remaining == EmptyContext.INSTANCE) {
            // If nothing else remains, the element alone is the result; e.g. A plus B with equal
            // keys gives just B.
            return element;
        }
        int i = ContinuationInterceptor.KEY_BASE;
        ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
        ContinuationInterceptor interceptor = remaining.get(key);
        if (interceptor == null) {
            // With no interceptor present, the element is simply appended after what remains.
            return new CombinedContext(remaining, element);
        }
        // The interceptor is always placed as the last element of the combined context.
        CoroutineContext withoutInterceptor = remaining.minusKey(key);
        // With A an interceptor and B not, remaining is A, removing the interceptor key leaves
        // EmptyContext, and the result is CombinedContext(B, A), so A stays last.
        return withoutInterceptor == EmptyContext.INSTANCE ? new CombinedContext(element, interceptor) : new CombinedContext(new CombinedContext(withoutInterceptor, element), interceptor);
    }
}
