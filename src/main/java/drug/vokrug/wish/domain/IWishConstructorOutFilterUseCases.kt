/*
 * Declares reading and writing of the outgoing wish filter, plus day values for today, tomorrow
 * and the end of the week.
 */
package drug.vokrug.wish.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.wish.data.entity.WishFilter

interface IWishConstructorOutFilterUseCases: IDestroyable
{
    fun getWishOutFilter(): WishFilter?
    fun setWishOutFilter(wishFilter: WishFilter?)
    fun getDayToday(): Long
    fun getDayTomorrow(): Long
    fun getDayEndWeek(): Long
}
