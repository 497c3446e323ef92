/*
 * Shortcut that unwraps refreshedList.list.list into a plain List<T>.
 */
@file:JvmName("IGiftsUseCasesKt")

package drug.vokrug.gift

val <T> UserGiftsInfo<T>.list: List<T> get() = refreshedList.list.list
