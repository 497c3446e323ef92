/*
 * Holds a comment's author id and its text as one immutable value.
 */
package drug.vokrug.content

data class PostCommentReduced(val userId: Long, val text: String)
