/*
 * Exposes the subscription feed through the content-list contract: loads and paging flags come
 * from the shared feed use cases, and each id list from getPostsFlow is turned into PostViewModels
 * tagged FeedType.SUBSCRIPTION.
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

class FeedSubscriptionUseCases @Inject constructor(
    private val feedUseCases: IFeedUseCases) : IContentListUseCases {
    override val contentPlaceZone: ContentPlacementZone
        get() = ContentPlacementZone.FEED_SUBSCRIPTION
    override val adZone = "no-zone"

    override fun getItemViewModel(id: Long): IContentViewModel? {
        return feedUseCases.getPost(id)?.let { PostViewModel(FeedType.SUBSCRIPTION, it) }
    }

    override fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel> {
        return feedUseCases.getPostFlow(id).map { PostViewModel(FeedType.SUBSCRIPTION, it) }
    }

    override fun loadData(newer: Boolean, needLoadMore: Boolean) {
        // Only older pages are requested; a request for newer data does nothing here, though
        // hasMoreNewFlow still reports the feed's own value.
        if (!newer) {
            feedUseCases.requestPosts(FeedType.SUBSCRIPTION, newer)
        }
    }

    override val hasMoreNewFlow: Flowable<Boolean> get() {
        return feedUseCases.getPostsHasMoreFlow(FeedType.SUBSCRIPTION, true)
    }

    override val hasMoreOldFlow: Flowable<Boolean> get() {
        return feedUseCases.getPostsHasMoreFlow(FeedType.SUBSCRIPTION, false)
    }

    override val listFlow: Flowable<List<IContentViewModel>> get() {
        return feedUseCases.getPostsFlow(FeedType.SUBSCRIPTION).map { posts ->
            val items = mutableListOf<IContentViewModel>()
            // Each emitted id list is rebuilt by looking up every id, dropping ids with no post,
            // so [1, 2, 3] with post 2 absent yields two items in that order.
            for ( postId in posts) {
                getItemViewModel(postId.toLong())?.let {
                    items.add(it)
                }
            }
            items
        }
    }

    /**
     * Refresh is never signalled.
     */
    override val hasNeedRefreshFlow: Flowable<Boolean> get() {
        return Flowable.just(false)
    }
}
