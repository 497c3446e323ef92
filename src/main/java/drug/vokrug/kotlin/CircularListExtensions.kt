/*
 * Wraps a List in CircularList; Java callers see class CircularListKt.
 */
@file:JvmName("CircularListKt")

package drug.vokrug.kotlin

fun <T> List<T>.circular(): CircularList<T> = CircularList(this)
