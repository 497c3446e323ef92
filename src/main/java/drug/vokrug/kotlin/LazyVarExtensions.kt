/*
 * Builds a LazyVar from initializer; Java callers use class LazyVarKt.
 */
@file:JvmName("LazyVarKt")

package drug.vokrug.kotlin

fun <T> lazyVar(initializer: () -> T): LazyVar<T> = LazyVar(initializer)
