/*
 * Declares reading and writing of the incoming wish filter, plus day values for today and
 * tomorrow.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.WishFilter

interface IWishInFilterUseCases: IDestroyable
{
    fun getWishInFilter(): WishFilter?
    fun setWishInFilter(wishFilter: WishFilter?)
    fun getDayToday(): Long
    fun getDayTomorrow(): Long
}
