/*
 * Gives the likes-and-comments list fixed content-list behaviour. hasMoreNewFlow and
 * hasMoreOldFlow each emit false once, so a pager sees no further pages in either direction. The
 * list, refresh and single-item flows finish without items. loadData and destroy have empty
 * bodies.
 */
package drug.vokrug.notificationlist.domain

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import io.reactivex.Flowable
import javax.inject.Inject

class LikesAndCommentsNotificationListUseCases @Inject constructor() : ILikesAndCommentsNotificationListUseCases {

    override val hasMoreNewFlow: Flowable<Boolean> = Flowable.just(false)

    override val hasMoreOldFlow: Flowable<Boolean> = Flowable.just(false)

    override val listFlow: Flowable<List<IContentViewModel>> = Flowable.empty()

    override val adZone: String = "no-zone"

    override val contentPlaceZone: ContentPlacementZone = ContentPlacementZone.NOTIFICATION_LIST

    override val hasNeedRefreshFlow: Flowable<Boolean> = Flowable.empty()

    override fun loadData(newer: Boolean, needLoadMore: Boolean) {}

    /**
     * Returns null for every id, so callers must handle a missing item; the matching flow below
     * completes empty for every id.
     */
    override fun getItemViewModel(id: Long): IContentViewModel? = null

    override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> = Flowable.empty()

    override fun destroy() {}
}
