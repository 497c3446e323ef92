/*
 * Gives the guests list the same fixed behaviour as the other two use-case classes. Each paging
 * flow emits one false. The list, refresh and per-item flows complete empty, and lookup by id
 * yields null.
 */
package drug.vokrug.notificationlist.domain

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import io.reactivex.Flowable
import javax.inject.Inject

class GuestsNotificationListUseCases @Inject constructor() : IGuestsNotificationListUseCases {

    override val hasMoreNewFlow: Flowable<Boolean> = Flowable.just(false)

    override val hasMoreOldFlow: Flowable<Boolean> = Flowable.just(false)

    override val listFlow: Flowable<List<IContentViewModel>> = Flowable.empty()

    override val adZone: String = "no-zone"

    override val contentPlaceZone: ContentPlacementZone = ContentPlacementZone.NOTIFICATION_LIST

    override val hasNeedRefreshFlow: Flowable<Boolean> = Flowable.empty()

    /**
     * The flags are ignored, so a load request never leads to anything on listFlow or
     * hasNeedRefreshFlow.
     */
    override fun loadData(newer: Boolean, needLoadMore: Boolean) {}

    override fun getItemViewModel(id: Long): IContentViewModel? = null

    override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> = Flowable.empty()

    override fun destroy() {}
}
