/*
 * Contract the fans rating fragment drives: a stream of list items, paging through
 * onCloseToListEnd, item clicks, and the current user plus the withdrawal stub image and text.
 */
package drug.vokrug.video.presentation.rating

import androidx.annotation.DrawableRes
import drug.vokrug.user.User
import io.reactivex.Flowable

interface IFansRatingViewModel {

    fun onCloseToListEnd()
    fun onItemClick(item: FanListItemViewState)
    fun getFansListFlow(): Flowable<List<FanListItemViewState>>

    fun getCurrentUser(): User

    @DrawableRes
    fun getWithdrawalStubImageResId(): Int

    fun getWithdrawalStubText(): String
}
