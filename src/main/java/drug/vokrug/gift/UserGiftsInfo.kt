/*
 * By default, holds an empty refreshable list and a count of zero.
 */
package drug.vokrug.gift

import drug.vokrug.RefreshCompletableList

data class UserGiftsInfo<out T>(
    val refreshedList: RefreshCompletableList<T> = RefreshCompletableList(),
    val giftsCount: Int = 0
)
