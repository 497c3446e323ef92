/*
 * Shortcuts that read size and hasMore through the list property of a RefreshCompletableList.
 */
@file:JvmName("CompletableListKt")

package drug.vokrug

fun <T> RefreshCompletableList<T>.hasMore(): Boolean = list.hasMore

fun <T> CompletableList<T>.size(): Int = list.size

fun <T> RefreshCompletableList<T>.size(): Int = list.size()
