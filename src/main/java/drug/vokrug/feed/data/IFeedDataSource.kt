/*
 * Declares the operations the feed layer needs from its backend: content id generation and upload,
 * post creation and paging, comment creation and paging, marks, removal, hiding and reports. Most
 * calls return a Maybe of an answer type. Upload returns a Flowable of UploadingState, and the two
 * report calls return nothing.
 */
package drug.vokrug.feed.data

import android.content.Context
import android.net.Uri

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.feed.domain.CreateCommentAnswer
import drug.vokrug.feed.domain.CreatePostAnswer
import drug.vokrug.feed.domain.GeneratePostContentIdAnswer
import drug.vokrug.feed.domain.HidePostAnswer
import drug.vokrug.feed.domain.MarkCommentAnswer
import drug.vokrug.feed.domain.MarkPostAnswer
import drug.vokrug.feed.domain.RemoveCommentAnswer
import drug.vokrug.feed.domain.RemovePostAnswer
import drug.vokrug.feed.domain.RequestCommentsAnswer
import drug.vokrug.feed.domain.RequestPostsAnswer
import drug.vokrug.feed.domain.RequestRepliesAnswer
import drug.vokrug.feed.domain.UploadingState

import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Extending IDestroyable adds destroy, which implementations use to release whatever they hold.
 */
interface IFeedDataSource : IDestroyable {
    fun generateContentId(context: Context, content: Uri): Maybe<GeneratePostContentIdAnswer>
    /**
     * Returns a stream rather than a single answer, so an implementation can emit several
     * UploadingState values for one upload.
     */
    fun uploadContent(
        context: Context,
        uri: Uri,
        contentId: Long,
        attemptsCount: Int,
        chunkSize: Int,
        quality: Int,
        size: Int,
    ): Flowable<UploadingState>

    fun createPost(
        contentIds: List<Long>,
        text: String?,
        toRecommended: Boolean,
        featured: Boolean
    ): Maybe<CreatePostAnswer>

    /**
     * Paging call: limit caps the size of the chunk, postDate and postId are nullable, and newer
     * selects the direction.
     */
    fun requestSubscriptionPosts(
        limit: Long,
        postDate: Long?,
        postId: Long?,
        newer: Boolean
    ): Maybe<RequestPostsAnswer>

    fun requestInterestPosts(
        limit: Long,
        postDate: Long?,
        postId: Long?,
        newer: Boolean
    ): Maybe<RequestPostsAnswer>

    fun createComment(postId: Long, parentCommentId: Long, text: String): Maybe<CreateCommentAnswer>

    /**
     * childrenLimit is passed alongside limit for nested comments. Replies under one root are
     * fetched separately through requestCommentReplies.
     */
    fun requestPostComments(
        postId: Long,
        commentDate: Long?,
        commentId: Long?,
        limit: Long,
        childrenLimit: Long
    ): Maybe<RequestCommentsAnswer>

    fun requestCommentReplies(
        postId: Long,
        rootCommentId: Long,
        commentDate: Long?,
        commentId: Long?,
        limit: Long
    ): Maybe<RequestRepliesAnswer>

    fun markPost(postId: Long, mark: Long): Maybe<MarkPostAnswer>

    fun markComment(commentId: Long, mark: Long): Maybe<MarkCommentAnswer>

    fun removePost(postId: Long): Maybe<RemovePostAnswer>

    fun removeComment(commentId: Long): Maybe<RemoveCommentAnswer>

    fun hidePost(postId: Long): Maybe<HidePostAnswer>

    fun reportPost(postId: Long, reason: Long)

    fun reportComment(commentId: Long, reason: Long)
}
