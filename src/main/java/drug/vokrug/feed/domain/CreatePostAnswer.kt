/*
 * Post creation result with request status, post id, date, rejected content ids, contests and
 * balance; each defaults to zero or empty.
 */
package drug.vokrug.feed.domain

import drug.vokrug.RequestResult

data class CreatePostAnswer(
    val result: RequestResult,
    val resultCode: Long = 0L,
    val postId: Long = 0L,
    val postDate: Long = 0L,
    val wrongContentIds: List<Long> = listOf(),
    val contestIds: List<Long> = listOf(),
    val balance: Long = 0L
)
