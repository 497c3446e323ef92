/*
 * Comment preview data: author id, text and a float opacity.
 */
package drug.vokrug.contentlist.domain.entity

class PostCommentPreviewViewModel(val userId: Long, val text: String, val opacity: Float)
