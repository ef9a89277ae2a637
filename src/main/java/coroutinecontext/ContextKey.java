/*
 * Key that derives from a base key, carries a factory for its element type and records the root
 * key of the whole chain.
 */
package coroutinecontext;

import app.upgrade.dialog.UpgradeDialogHelper;

import coroutinecontext.CoroutineContext.Element;
import coroutinecontext.CoroutineContext.Key;

import function.OneArgFunction;

public abstract class ContextKey<B extends Element, E extends B> implements Key<E> {
    public final OneArgFunction<Element, E> factory;
    public final Key<?> topKey;

    public ContextKey(Key<B> key, OneArgFunction<? super Element, ? extends E> oneArgFunction) {
        UpgradeDialogHelper.checkParameterNotNull(key, "baseKey");
        this.factory = (OneArgFunction) oneArgFunction;
        // Chains collapse to one root: a key built on K1, itself built on the plain key K0, gets
        // topKey K0 rather than K1.
        this.topKey = key instanceof ContextKey ? ((ContextKey) key).topKey : key;
    }
}
