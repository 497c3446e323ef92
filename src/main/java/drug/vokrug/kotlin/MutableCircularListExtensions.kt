/*
 * Wraps a MutableList in MutableCircularList, returned as a plain List.
 */
@file:JvmName("MutableCircularListKt")

package drug.vokrug.kotlin

fun <T> MutableList<T>.circular(): List<T> = MutableCircularList(this)
