/*
 * Declares the contract for feed data: posts grouped by feed type, comments grouped by post, and
 * replies grouped by comment, with each list held as ids. Server-style actions such as create,
 * remove, mark, hide and request return a Maybe with a typed answer, while the report calls return
 * nothing. Lists, single items and hasMore flags each come in two forms: a Flowable to observe
 * changes and a plain getter for the current value. Add, del and set methods change them. Posts
 * keep hasMore per feed type and newer value; comments and replies keep one flag each.
 */
package drug.vokrug.feed.domain

import android.content.Context
import android.net.Uri

import drug.vokrug.content.ContentPost
import drug.vokrug.content.PostComment
import drug.vokrug.feed.FeedType

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IFeedRepository {

    /* Generate post content id */
    fun generatePostContentId(context: Context, content: Uri): Maybe<GeneratePostContentIdAnswer>

    /* Create post */
    fun createPost(contentIds: List<Long>, text: String?, toRecommended: Boolean, featured: Boolean): Maybe<CreatePostAnswer>

    fun getPostFlow(postId: Long): Flowable<ContentPost>

    /**
     * Returns null when no post is held for the id; getPostFlow is the observable form of the same
     * lookup.
     */
    fun getPost(postId: Long): ContentPost?

    fun updatePost(post: ContentPost?)

    // Get posts list
    fun getPostsFlow(feedType: FeedType): Flowable<List<Long>>

    // Get posts list
    fun getPosts(feedType: FeedType): List<Long>

    /**
     * Takes full ContentPost objects, while getPosts and getPostsFlow give back only ids, so a
     * post's data is read through getPost.
     */
    fun addPosts(feedType: FeedType, postList: List<ContentPost>)

    fun delPosts(feedType: FeedType, postList: List<ContentPost>)

    fun reemitPosts(feedType: FeedType)

    fun getPostsHasMoreFlow(feedType: FeedType, newer: Boolean): Flowable<Boolean>

    fun getPostsHasMore(feedType: FeedType, newer: Boolean): Boolean

    /**
     * The newer value picks the flag here the same way it does in requestPosts and in both
     * getters.
     */
    fun setPostsHasMore(feedType: FeedType, newer: Boolean, hasMore: Boolean)

    // Request posts
    fun requestPosts(feedType: FeedType, newer: Boolean): Maybe<RequestPostsAnswer>

    /* Remove post */
    fun removePost(postId: Long): Maybe<RemovePostAnswer>

    /* Mark post */
    fun markPost(postId: Long, mark: Long): Maybe<MarkPostAnswer>

    /* Hide post */
    fun hidePost(postId: Long): Maybe<HidePostAnswer>

    /* Report post */
    fun reportPost(postId: Long, reason: Long)

    /* Uploads post content, emitting the uploading state. */
    fun uploadPostContent(context: Context, uri: Uri, contentId: Long, attemptsCount: Int, chunkSize: Int, quality: Int, size: Int): Flowable<UploadingState>

    /* Create comment */
    fun createComment(postId: Long, parentCommentId: Long, text: String): Maybe<CreateCommentAnswer>

    fun getCommentFlow(commentId: Long): Flowable<PostComment>

    fun getComment(commentId: Long): PostComment?

    fun updateComment(postComment: PostComment?)

    // Get comments list
    fun getCommentsFlow(postId: Long): Flowable<List<Long>>

    // Get comments list
    fun getComments(postId: Long): List<Long>

    fun addComments(postId: Long, commentList: List<PostComment>)

    fun delComments(postId: Long, commentList: List<PostComment>)

    fun reemitComments(postId: Long)

    fun clearComments(postId: Long)

    fun getCommentsHasMoreFlow(postId: Long): Flowable<Boolean>

    fun getCommentsHasMore(postId: Long): Boolean

    fun setCommentsHasMore(postId: Long, hasMore: Boolean)

    // Request comments
    fun requestComments(postId: Long): Maybe<RequestCommentsAnswer>

    /* Remove comment */
    fun removeComment(commentId: Long): Maybe<RemoveCommentAnswer>

    /* Mark comment */
    fun markComment(commentId: Long, mark: Long): Maybe<MarkCommentAnswer>

    /* Report comment */
    fun reportComment(commentId: Long, reason: Long)

    // Get replies list
    fun getRepliesFlow(commentId: Long): Flowable<List<Long>>

    // Get replies list
    fun getReplies(commentId: Long): List<Long>

    /**
     * Keyed by the root comment id, while reply lists and their hasMore flags are keyed by
     * commentId.
     */
    fun getRepliesNeedShow(rootCommentId: Long): Boolean

    fun setRepliesNeedShow(rootCommentId: Long, needShow: Boolean)

    /**
     * Replies go in as PostComment objects and come back from getReplies as ids only.
     */
    fun addReplies(commentId: Long, commentList: List<PostComment>)

    fun delReplies(commentId: Long, commentList: List<PostComment>)

    fun getRepliesHasMoreFlow(commentId: Long): Flowable<Boolean>

    fun getRepliesHasMore(commentId: Long): Boolean

    fun setRepliesHasMore(commentId: Long, hasMore: Boolean)

    // Request replies
    fun requestReplies(postId: Long, rootCommentId: Long): Maybe<RequestRepliesAnswer>
}
