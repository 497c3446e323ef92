/*
 * Passes the incoming wish filter and the today and tomorrow day values straight through to the
 * repository and keeps no state, so destroy does nothing.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.WishFilter

import javax.inject.Inject

class WishInFilterUseCases @Inject constructor(private val wishRepository: IWishRepository): IWishInFilterUseCases
{
    override fun getWishInFilter(): WishFilter?
    {
        return wishRepository.getInWishFilter()
    }

    override fun setWishInFilter(wishFilter: WishFilter?)
    {
        // Null is accepted and forwarded unchanged.
        wishRepository.setInWishFilter(wishFilter)
    }

    override fun getDayToday(): Long
    {
        return wishRepository.getDayToday()
    }

    override fun getDayTomorrow(): Long
    {
        return wishRepository.getDayTomorrow()
    }

    override fun destroy() {

    }
}
