/*
 * Wraps a ContentPost with its feed type; id, type, featured level and height all come from the
 * post.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentPost
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import drug.vokrug.feed.FeedType

class PostViewModel(
    val feedType: FeedType,
    val post: ContentPost,
) : IContentViewModel {

    override fun id(): Any = post.id

    override fun type(): Any = post.type

    /**
     * Constant 0, so this value never differs between posts.
     */
    override fun content(): Int = 0

    /**
     * Getters, so each access reads the current post values.
     */
    override val type: IContent.Type get() = post.type
    override val featured: IContent.Featured get() = post.featured
    override val presetHeight: Int get() = post.presetHeight
}
