/*
 * Contract for the feed main presenter: takes a representation flow for the navigation bar and
 * starts post creation.
 */
package drug.vokrug.feed.presentation

import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import io.reactivex.Flowable

interface IFeedMainPresenter {
    fun handleRepresentationFlow(representationFlow: Flowable<ContentListRepresentation>?)
    fun createPost()
}
