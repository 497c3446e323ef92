/*
 * Gives the common notification list fixed content-list behaviour. Both paging flows emit a single
 * false and then complete. The list, refresh and per-item flows complete without emitting
 * anything. Loading and destroy do nothing, and item lookup returns null, so a subscriber to
 * listFlow never receives a list.
 */
package drug.vokrug.notificationlist.domain

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import io.reactivex.Flowable
import javax.inject.Inject

class CommonNotificationListUseCases @Inject constructor() : ICommonNotificationListUseCases {

    override val hasMoreNewFlow: Flowable<Boolean> = Flowable.just(false)

    override val hasMoreOldFlow: Flowable<Boolean> = Flowable.just(false)

    override val listFlow: Flowable<List<IContentViewModel>> = Flowable.empty()

    override val adZone: String = "no-zone"

    override val contentPlaceZone: ContentPlacementZone = ContentPlacementZone.NOTIFICATION_LIST

    override val hasNeedRefreshFlow: Flowable<Boolean> = Flowable.empty()

    override fun loadData(newer: Boolean, needLoadMore: Boolean) {}

    override fun getItemViewModel(id: Long): IContentViewModel? = null

    override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> = Flowable.empty()

    override fun destroy() {}
}
