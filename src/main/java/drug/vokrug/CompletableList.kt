/*
 * A page of items plus a hasMore flag, which defaults to true.
 */
package drug.vokrug

data class CompletableList<out T>(val list: List<T> = emptyList(), val hasMore: Boolean = true)
