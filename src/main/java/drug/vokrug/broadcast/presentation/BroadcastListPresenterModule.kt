/*
 * Supplies a Dagger Bundle from the broadcast list fragment's arguments and builds an
 * IContentListUseCases over the broadcast notices of one place code. The list flow takes notice
 * ids, resolves each one to a notice, wraps it in a view model and, while the broadcast is active,
 * inserts ads at positions returned by the ad use cases. The anonymous object keeps adAnchorId
 * between emissions, so each ad pass can start from the notice that held the first ad last time.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.content.ContentAd
import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.AdViewModel
import drug.vokrug.contentlist.domain.entity.NoticeViewModel
import io.reactivex.Flowable

@Module
class BroadcastListPresenterModule {

    /**
     * Falls back to an empty Bundle when the fragment has no arguments, so the place-code lookup
     * gets its default instead of a null receiver.
     */
    @Provides
    fun getBundle(fragment: BroadcastListFragment): Bundle = fragment.arguments ?: Bundle()

    @Provides
    fun getContentListUseCases(
        useCases: IBroadcastUseCases,
        adUseCases: IAdsUseCases,
        bundle: Bundle
    ): IContentListUseCases =
        object : IContentListUseCases {

            val placeCode = bundle.getString("drug.vokrug.broadcasts.presentation.BUNDLE_PLACE_CODE", "")
            // Written inside the list flow's map and read on its next emission; it stays null
            // until some pass places an ad at a non-negative position.
            var adAnchorId: Long? = null
            override val adZone: String = "wall"

            override val contentPlaceZone get() = ContentPlacementZone.BROADCAST

            override val listFlow: Flowable<List<IContentViewModel>>
                get() = useCases.getNoticesFlow(placeCode)
                    .subscribeOnIO()
                    .map { notices ->
                        notices.mapNotNull { useCases.getNotice(it) }
                    }.mapList { notice ->
                        NoticeViewModel(notice, placeCode)
                    }
                    .map { list ->
                        if (!useCases.isActiveBroadcast(placeCode)) return@map list
                        val newList = mutableListOf<IContentViewModel>().apply { addAll(list) }
                        // Ads start from the notice the first ad was anchored to on the previous update
                        val adStartPosition = adAnchorId?.let { anchorId ->
                            list.indexOfFirst { anchorId == it.notice.id }
                        }
                        // Each pair is (position, ad). The first pair's position indexes the
                        // notice list before insertion, and that notice's id becomes the next
                        // anchor; negative positions are then dropped.
                        val insertedAds =
                            adUseCases.getAdsExperiment(adZone, adZone + placeCode, adStartPosition, list.size)
                                .apply {
                                    adAnchorId = firstOrNull()?.takeIf { it.first > -1 }?.let { ad -> list[ad.first].notice.id }
                                }
                                .filter { it.first >= 0 }
                                .map { Pair(it.first, AdViewModel(ContentAd(it.second))) }
                        // Inserts run in the returned order, and each one shifts the later items:
                        // positions 2 and 5 on six notices put ads at index 2 and then at index 5
                        // of the seven-item list.
                        insertedAds.forEach { pair -> newList.add(pair.first, pair.second) }
                        newList
                    }

            override val hasMoreOldFlow: Flowable<Boolean>
                get() {
                    val isBroadcastHasMore = { broadcast: Broadcast, hasMore: Boolean ->
                        broadcast.enable && hasMore
                    }
                    // Emits nothing until both sources have emitted, then emits true only when the
                    // broadcast is enabled and more notices exist.
                    return Flowable.combineLatest(
                        useCases.getBroadcastFlow(placeCode),
                        useCases.getNoticesHasMoreFlow(placeCode),
                        isBroadcastHasMore
                    )
                }

            // Newer items are never paged in.
            override val hasMoreNewFlow: Flowable<Boolean>
                get() = Flowable.just(false)

            override val hasNeedRefreshFlow: Flowable<Boolean>
                get() = useCases.getNoticesRefreshFlow(placeCode)

            override fun getItemViewModel(id: Long): IContentViewModel? {
                return useCases.getNotice(id)?.let { NoticeViewModel(it, placeCode) }
            }

            override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> =
                useCases.getNoticeFlow(id).map { NoticeViewModel(it, placeCode) }

            override fun loadData(newer: Boolean, needLoadMore: Boolean) {
                // Asks for older notices only when paging backward with more needed; every other
                // call passes false.
                useCases.requestNotices(placeCode, !newer && needLoadMore)
            }
        }

}
