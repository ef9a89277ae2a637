/*
 * Base class for a single context element that keeps its key and passes minusKey, get, fold and
 * plus to the shared helpers in Element.ElementDefaults, so a subclass only supplies the key. A
 * lone element acts as a one-entry context: get and minusKey compare against its own key.
 */
package coroutinecontext;

import coroutinecontext.CoroutineContext.Element;
import coroutinecontext.CoroutineContext.Key;

import function.TwoArgFunction;

public abstract class ContextElement implements Element {
    public final Key<?> key;

    public ContextElement(Key<?> key) {
        this.key = key;
    }

    @Override
    public CoroutineContext minusKey(Key<?> key2) {
        return Element.ElementDefaults.minusKeyElement(this, key2);
    }

    @Override
    public <E extends Element> E get(Key<E> key2) {
        return Element.ElementDefaults.getElement(this, key2);
    }

    @Override
    public Key<?> getKey() {
        return this.key;
    }

    @Override
    public <R> R fold(R r, TwoArgFunction<? super R, ? super Element, ? extends R> twoArgFunction) {
        return Element.ElementDefaults.foldElement(this, r, twoArgFunction);
    }

    /**
     * Merging goes through PlusFold, so an element in the argument with the same key replaces this
     * one.
     */
    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return Element.ElementDefaults.plusElement(this, coroutineContext);
    }
}
