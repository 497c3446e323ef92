/*
 * List item for an UNSET, EXTRA_FEATURED, zero-height element, holding an id and a nullable
 * Flowable of Long.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel
import io.reactivex.Flowable

class BlurElementItemViewModel(
    val id: Long,
    val resFlow: Flowable<Long>?
) : IContentViewModel {

    override fun type(): Any = type
    override fun id(): Any = id
    /**
     * Depends only on id, so items with equal ids report equal content.
     */
    override fun content(): Int = id.hashCode()
    override val type: IContent.Type = IContent.Type.UNSET
    override val featured: IContent.Featured = IContent.Featured.EXTRA_FEATURED
    override val presetHeight: Int = 0
}
