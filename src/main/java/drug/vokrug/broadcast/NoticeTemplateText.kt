/*
 * Same shape as the sticker notice, except that it is typed TEMPLATE_TEXT and carries template
 * text.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice

class NoticeTemplateText(
    id: Long, rootId: Long,
    userId: Long,
    date: Long,
    categoryId: Long,
    repliedNotice: ContentNotice?,
    val text: String
) : ContentNotice(NoticeType.TEMPLATE_TEXT, id, rootId, userId, date, categoryId, repliedNotice)
