/*
 * Holds a notice as IContent with fixed zero height, STANDARD featuring and NOTICE type, stored
 * once per instance.
 */
package drug.vokrug.content

import drug.vokrug.broadcast.NoticeType

open class ContentNotice(
    open val noticeType: NoticeType,
    override val id: Long,
    val rootId: Long?,
    val userId: Long,
    val date: Long,
    val categoryId: Long,
    val repliedNotice: ContentNotice?
) : IContent {
    override val presetHeight: Int = 0
    override val type: IContent.Type = IContent.Type.NOTICE
    override val featured: IContent.Featured = IContent.Featured.STANDARD
}
