/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element plus the
 * rest of the context on its left. Lookups walk from the newest element leftward, while fold
 * visits elements oldest first. minusKey rebuilds only the part of the chain above the removed
 * element. Two chains are equal when they have the same size and every element of one is found by
 * key in the other, so the order of elements does not matter.
 */
package coroutinecontext

import coroutinecontext.CoroutineContext.Element
import coroutinecontext.CoroutineContext.Key
import function.TwoArgFunction
import java.io.Serializable

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    /**
     * Counts elements: it starts at 2 for this node plus a left that is not combined, and adds one
     * for each further CombinedContext. For example, (A+B)+C gives 3.
     */
    private val size: Int
        get() {
            var cur = this
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

    private fun contains(element: Element): Boolean = get(element.key) == element

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: TwoArgFunction<in R, in Element, out R>): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, removing it means returning left unchanged.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The identity checks avoid a new node when the key was absent, and collapse to the
            // bare element when nothing is left on the left side.
            newLeft === left -> this
            newLeft === EmptyContext.INSTANCE -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size == size &&
                other.containsAll(this)
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            // The innermost left is not a CombinedContext, so it is treated as a single Element.
            if (next is CombinedContext) cur = next else return contains(next as Element)
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        CoroutineContext.ContextPlus.plusContexts(this, context)

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
