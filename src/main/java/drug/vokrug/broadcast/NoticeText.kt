/*
 * A ContentNotice fixed to NoticeType.TEXT. Its fields match NoticeTemplateText, so the two differ
 * only in the type passed to the base.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice

class NoticeText(
        id: Long,
        rootId: Long,
        userId: Long,
        date: Long,
        categoryId: Long,
        repliedNotice: ContentNotice?,
        val text: String
) : ContentNotice(NoticeType.TEXT, id, rootId, userId, date, categoryId, repliedNotice)
