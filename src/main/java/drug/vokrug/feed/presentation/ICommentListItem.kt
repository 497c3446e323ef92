/*
 * Rows of a comment list, each tagged as a comment or a replies separator.
 */
package drug.vokrug.feed.presentation

interface ICommentListItem {
    val type: Type

    enum class Type {
        COMMENT, REPLIES_SEPARATOR
    }
}
