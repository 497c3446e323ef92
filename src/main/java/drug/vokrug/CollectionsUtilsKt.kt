/*
 * Small collection helpers: boolean checks, a sixth destructuring component, removal by key and a
 * two-way split.
 */
@file:JvmName("CollectionsUtilsKt")

package drug.vokrug

fun List<Boolean>.allTrue() = all { it }

fun List<Boolean>.anyTrue() = any { it }

operator fun <T> Array<T>.component6(): T = this[5]

/**
 * Keeps the elements whose selector key matches no key in elements, preserving order and
 * duplicates; each element is compared against all of elements.
 */
fun <T,R> Collection<T>.minus(elements: Collection<T>, selector: (T) -> R): List<T> {
    val outer: Collection<T> = this
    val destination = ArrayList<T>()
    for (element in outer) {
        val isFound = if (elements.isEmpty()) false else {
            elements.any {
                selector(it) == selector(element)
            }
        }
        if (!isFound) {
            destination.add(element)
        }
    }
    return destination
}

/**
 * The first predicate wins when both match, and elements matching neither predicate are dropped.
 */
fun <T> Iterable<T>.pairFilter(predicate: Pair<(T) -> Boolean,(T) -> Boolean>): Pair<List<T>, List<T>> {
    val destination = Pair(ArrayList<T>(), ArrayList<T>())
    for (element in this) {
        when {
            predicate.first(element) -> destination.first += element
            predicate.second(element) -> destination.second += element
        }
    }
    return destination
}
