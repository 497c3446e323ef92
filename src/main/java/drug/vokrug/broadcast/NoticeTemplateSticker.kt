/*
 * A ContentNotice whose type is fixed to TEMPLATE_STICKER. It passes every shared field to the
 * base class and adds only a sticker id.
 */
package drug.vokrug.broadcast

import drug.vokrug.content.ContentNotice

class NoticeTemplateSticker(
        id: Long, rootId: Long,
        userId: Long,
        date: Long,
        categoryId: Long,
        repliedNotice: ContentNotice?,
        val stickerId: Long
) : ContentNotice(NoticeType.TEMPLATE_STICKER, id, rootId, userId, date, categoryId, repliedNotice)
