/*
 * Holds one comment on a post, and only mark and markCount can change after it is created.
 */
package drug.vokrug.content

data class PostComment(
		val id: Long,
		val userId: Long,
		val postId: Long,
		val date: Long,
		val rootCommentId: Long,
		val repliesCount: Long,
		var mark: Long,
		var markCount: Long,
		val text: String,
		val userIds: List<Long>)
