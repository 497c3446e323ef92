/*
 * Passes the outgoing wish filter and the day values straight through to the repository, keeping
 * no state of its own, so destroy has nothing to release.
 */
package drug.vokrug.wish.domain

import drug.vokrug.wish.data.IWishRepository
import drug.vokrug.wish.data.entity.WishFilter

import javax.inject.Inject

class WishConstructorOutFilterUseCases @Inject constructor(private val wishRepository: IWishRepository): IWishConstructorOutFilterUseCases
{
    override fun getWishOutFilter(): WishFilter?
    {
        return wishRepository.getOutWishFilter()
    }

    override fun setWishOutFilter(wishFilter: WishFilter?)
    {
        // Null is accepted and forwarded unchanged.
        wishRepository.setOutWishFilter(wishFilter)
    }

    override fun getDayToday(): Long
    {
        return wishRepository.getDayToday()
    }

    override fun getDayTomorrow(): Long
    {
        return wishRepository.getDayTomorrow()
    }

    override fun getDayEndWeek(): Long
    {
        return wishRepository.getDayEndWeek()
    }

    // Nothing to release: the only field is the repository.
    override fun destroy()
    {

    }
}
