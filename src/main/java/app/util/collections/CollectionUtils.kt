package app.util.collections

import app.util.ListUtils

/**
 * Returns the first element, or `null` if the list is empty.
 */
public fun <T> List<T>.firstOrNull(): T? {
    return if (this.isEmpty()) null else this.get(0)
}

/**
 * Returns a list of all elements sorted according to the specified [comparator].
 *
 */
public fun <T> Iterable<T>.sortedWith(comparator: Comparator<in T>): List<T> {
    // Iterables that are not Collections are copied into a mutable list and sorted in place.
    if (this !is Collection<T>) return this.toMutableList().apply { sortWith(comparator) }
    val collection: Collection<T> = this
    if (collection.size <= 1) return this.toList()
    @Suppress("UNCHECKED_CAST")
    val array = collection.toTypedArray<Any?>() as Array<T>
    array.sortWith(comparator)
    // asList wraps the sorted array, so the result is fixed-size and backed by that array.
    return array.asList()
}

/**
 * Returns a [MutableList] filled with all elements of this collection.
 */
public fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    if (this is Collection<T>) return ArrayList(this)
    return this.addAllTo(ArrayList<T>())
}

/**
 * Returns a [List] containing all elements.
 */
public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection<T>) {
        return when (size) {
            0 -> EmptyList
            // A single element is read with get(0) for lists and through the iterator for other
            // collections.
            1 -> ListUtils.listOf(if (this is List<T>) get(0) else iterator().next())
            else -> this.toMutableList()
        }
    }
    // Non-collection iterables are copied in iteration order before being handed on.
    return ListUtils.optimizeReadOnlyList(this.toMutableList())
}

/**
 * Appends all elements to the given [destination] collection.
 */
public fun <T, C : MutableCollection<in T>> Iterable<T>.addAllTo(destination: C): C {
    for (elem in this)
        destination.add(elem)
    return destination
}
