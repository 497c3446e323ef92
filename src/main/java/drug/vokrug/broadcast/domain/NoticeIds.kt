/*
 * Entry in a place's notice list, pairing a notice id with a reply notice id.
 */
package drug.vokrug.broadcast.domain

data class NoticeIds(
        val noticeId: Long,
        val replyNoticeId: Long
)
