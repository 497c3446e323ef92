/*
 * Adapts the shared feed use cases to the content-list contract for the interest feed, wrapping
 * each fetched post in a PostViewModel tagged FeedType.INTEREST.
 */
package drug.vokrug.feed.domain

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.PostViewModel
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.IFeedUseCases

import io.reactivex.Flowable

import javax.inject.Inject

class FeedInterestUseCases @Inject constructor(
    private val feedUseCases: IFeedUseCases) : IContentListUseCases {
    override val contentPlaceZone: ContentPlacementZone
        get() = ContentPlacementZone.FEED_INTEREST
    override val adZone = "no-zone"

    /**
     * Returns null when the feed use cases have no post for this id.
     */
    override fun getItemViewModel(id: Long): IContentViewModel? {
        return feedUseCases.getPost(id)?.let { PostViewModel(FeedType.INTEREST, it) }
    }

    override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> {
        return feedUseCases.getPostFlow(id).map { PostViewModel(FeedType.INTEREST, it) }
    }

    /**
     * Every load, newer or older, is forwarded; needLoadMore is ignored.
     */
    override fun loadData(newer: Boolean, needLoadMore: Boolean) {
        feedUseCases.requestPosts(FeedType.INTEREST, newer)
    }

    /**
     * The paging, list and refresh flows are each a one-value stream: no more items in either
     * direction, an empty list and no refresh, so this class itself only looks up items and
     * triggers loads.
     */
    override val hasMoreNewFlow: Flowable<Boolean> get() {
        return Flowable.just(false)
    }

    override val hasMoreOldFlow: Flowable<Boolean> get() {
        return Flowable.just(false)
    }

    override val listFlow: Flowable<List<IContentViewModel>> get() {
        return Flowable.just(emptyList())
    }

    override val hasNeedRefreshFlow: Flowable<Boolean> get() {
        return Flowable.just(false)
    }
}
