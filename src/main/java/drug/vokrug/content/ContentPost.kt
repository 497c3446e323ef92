/*
 * Holds one post as a feed item: the id, author, date and highlight flag are fixed, while
 * counters, text, attachments and recent comments, marks and contests can be updated in place.
 */
package drug.vokrug.content

data class ContentPost(
        override val id: Long,
        val userId: Long,
        val date: Long,
        var commentCount: Long,
        var mark: Long,
        var markCount: Long,
        var text: String,
        var data: List<IPostData>,
        val highlight: Boolean,
        var lastComments: List<PostCommentReduced>,
        var lastMarks: List<PostMark>,
        var contests: List<ContestReduced>) : IContent {

    /**
     * Every post reports the standard featured level, zero preset height and the POST type,
     * whatever its fields hold.
     */
    override val featured: IContent.Featured
        get() = IContent.Featured.STANDARD
    override val presetHeight: Int
        get() = 0
    override val type: IContent.Type
        get() = IContent.Type.POST
}
