/*
 * Declares the feed contract: requests for posts, comments and replies pair with Flowables that
 * publish id lists and has-more flags, and single items are looked up by id through flows or
 * nullable getters. Feed lists are keyed by FeedType, comment lists by post id and reply lists by
 * root comment id.
 */
package drug.vokrug.feed

import android.net.Uri
import drug.vokrug.content.ContentPost
import drug.vokrug.content.PostComment
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable

interface IFeedUseCases : IDestroyable {
    /**
     * newer picks the paging direction and matches the same flag on getPostsHasMoreFlow.
     */
    fun requestPosts(feedType: FeedType, newer: Boolean)
    fun getPostsFlow(feedType: FeedType): Flowable<List<Long>>
    fun getPostFlow(postId: Long): Flowable<ContentPost>
    fun getPostsHasMoreFlow(feedType: FeedType, newer: Boolean): Flowable<Boolean>
    fun reemitPosts(feedType: FeedType)

    fun requestComments(postId: Long)
    fun getCommentFlow(commentId: Long): Flowable<PostComment>
    fun getCommentsFlow(postId: Long): Flowable<List<Long>>
    fun getCommentsHasMoreFlow(postId: Long): Flowable<Boolean>

    fun clearComments(postId: Long)

    fun getPost(postId: Long): ContentPost?
    fun getComment(commentId: Long): PostComment?

    fun createPost(contents: List<Uri>, text: String?, toRecommended: Boolean, featured: Boolean)
    fun createComment(postId: Long, parentCommentId: Long, text: String)
    fun removeComment(commentId: Long)

    fun getRepliesFlow(rootCommentId: Long): Flowable<List<Long>>
    fun getRepliesHasMoreFlow(rootCommentId: Long): Flowable<Boolean>
    fun getRepliesHasMore(rootCommentId: Long): Boolean

    fun setRepliesNeedShow(rootCommentId: Long, needShow: Boolean)
    fun getRepliesNeedShow(rootCommentId: Long): Boolean

    fun reportComment(commentId: Long, reason: Long)

    fun reportPost(postId: Long, reason: Long)
    fun removePost(feedType: FeedType, postId: Long)
    fun hidePost(feedType: FeedType, postId: Long)

    fun markPost(postId: Long, mark: Long)
    fun markComment(commentId: Long, mark: Long)

    /**
     * Takes both the post id and the root comment id, while the replies flows and flags take only
     * the root comment id.
     */
    fun requestReplies(postId: Long, rootCommentId: Long)

    companion object {
        // Shared constant, reachable as IFeedUseCases.LIMIT_POST_COMMENTS_PREVIEW.
        const val LIMIT_POST_COMMENTS_PREVIEW = 3
    }
}
