/*
 * Adapts a ContentNotice for the list, taking id, type, featured level and height from it, plus a
 * place code string.
 */
package drug.vokrug.contentlist.domain.entity

import drug.vokrug.content.ContentNotice
import drug.vokrug.content.IContent
import drug.vokrug.content.IContentViewModel

class NoticeViewModel(
    val notice: ContentNotice,
    val placeCode: String
) : IContentViewModel {

    override fun id(): Any = notice.id

    override fun type(): Any = notice.type

    /**
     * Constant 0, so this value never differs between notices.
     */
    override fun content(): Int = 0

    override val type: IContent.Type = notice.type
    override val featured: IContent.Featured = notice.featured
    override val presetHeight: Int = notice.presetHeight
}
