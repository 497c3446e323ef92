/*
 * Contract the list view uses to report taps, visible range and layout toggles, to request pages
 * and to observe the current layout.
 */
package drug.vokrug.contentlist.presentation

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.feed.FeedType
import io.reactivex.Flowable

interface IContentListPresenter {

    val contentPlacementZone: ContentPlacementZone

    val adZone: String

    fun onClickToItem(position: Int)

    fun onClickToShowPostComments(feedType: FeedType, postId: Long)

    fun onClickToCreatePostComment(postId: Long)

    fun onClickToShowPostMenu(feedType: FeedType, postId: Long, userId: Long)

    val representationFlow: Flowable<ContentListRepresentation>

    fun changeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int)

    /**
     * needLoadMore defaults to false, so callers such as the presenter's init pass only the
     * direction.
     */
    fun loadData(newer: Boolean, needLoadMore: Boolean = false)

    fun onClickChangeListRepresentation()
}
