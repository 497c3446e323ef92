/*
 * An in-memory, observable cache for two post feeds and for post comments, with remote work passed
 * through to IFeedDataSource. Every post and comment is stored once by id in a BehaviorProcessor.
 * Feed lists, per-post root-comment lists and per-comment reply lists hold only ids, and each add
 * or delete rebuilds them from the cached objects. The request methods read the first or last
 * cached id to build a paging cursor and only return the data source's Maybe. Callers must push
 * the results back through addPosts, addComments, addReplies and the has-more setters before the
 * cache changes.
 */
package drug.vokrug.feed.data

import android.content.Context
import android.net.Uri
import android.util.Log

import drug.vokrug.content.ContentPost
import drug.vokrug.content.PostComment
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.domain.CreateCommentAnswer
import drug.vokrug.feed.domain.CreatePostAnswer
import drug.vokrug.feed.domain.GeneratePostContentIdAnswer
import drug.vokrug.feed.domain.HidePostAnswer
import drug.vokrug.feed.domain.IFeedRepository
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
import io.reactivex.processors.BehaviorProcessor

import java.util.Arrays

import javax.inject.Inject

/**
 * Built by injection around the data source, which performs every remote call made through this
 * class.
 */
class FeedRepository @Inject constructor(private val feedDataSource: IFeedDataSource) : IFeedRepository {
    companion object {
        /**
         * Page size sent with every requestPosts call for both feed types.
         */
        const val LIMIT_POSTS = 20L
        const val LIMIT_POST_COMMENTS = 20L
        /**
         * Number of replies per root comment asked for alongside each page of root comments.
         */
        const val LIMIT_POST_COMMENT_CHILDREN = 3L
        const val LIMIT_COMMENT_REPLIES = 20L
    }
    /**
     * One processor per post id, shared by both feeds; updatePost adds entries and nothing in this
     * class removes them.
     */
    private val posts: MutableMap<Long, BehaviorProcessor<ContentPost>> = hashMapOf()

    /**
     * Subscription feed post ids, newest first after any addPosts call.
     */
    private val subscriptionPosts: BehaviorProcessor<List<Long>> = BehaviorProcessor.createDefault(emptyList())
    /**
     * The newer-page flag starts false and the older-page flag starts true, so an empty feed first
     * pages toward older posts.
     */
    private val subscriptionPostsHasMoreNew: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    private val subscriptionPostsHasMoreOld: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    private val interestPosts: BehaviorProcessor<List<Long>> = BehaviorProcessor.createDefault(emptyList())
    private val interestPostsHasMoreNew: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    private val interestPostsHasMoreOld: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)

    /**
     * Holds root comments and replies alike, keyed by comment id.
     */
    private val comments: MutableMap<Long, BehaviorProcessor<PostComment>> = hashMapOf()
    /**
     * Root comment ids per post, newest first.
     */
    private val postComments: MutableMap<Long, BehaviorProcessor<List<Long>>> = hashMapOf()
    private val postCommentsHasMore: MutableMap<Long, BehaviorProcessor<Boolean>> = hashMapOf()

    /**
     * Reply ids per root comment, oldest first, because replies are sorted ascending by date.
     */
    private val commentReplies: MutableMap<Long, BehaviorProcessor<List<Long>>> = hashMapOf()
    private val commentRepliesHasMore: MutableMap<Long, BehaviorProcessor<Boolean>> = hashMapOf()
    /**
     * A plain flag with no stream; it defaults to true the first time it is read.
     */
    private val commentRepliesNeedShow: MutableMap<Long, Boolean> = hashMapOf()

    override fun getPost(postId: Long): ContentPost? = posts[postId]?.value

    /**
     * For an unknown id this completes at once without values, and a later updatePost does not
     * reach that subscriber.
     */
    override fun getPostFlow(postId: Long): Flowable<ContentPost> = posts[postId] ?: Flowable.empty()

    /**
     * The `!!` holds because both feed processors are created with an empty-list default.
     */
    override fun getPosts(feedType: FeedType): List<Long> = getPostsProcessor(feedType).value!!

    override fun getPostsFlow(feedType: FeedType): Flowable<List<Long>> = getPostsProcessor(feedType)

    /**
     * A known id pushes the new value to current subscribers; an unknown id gets a processor
     * seeded with the post.
     */
    override fun updatePost(post: ContentPost?) {
        post ?: return
        if (posts.containsKey(post.id)) {
            posts[post.id]?.onNext(post)
        } else {
            posts[post.id] = BehaviorProcessor.createDefault(post)
        }
    }

    /**
     * Posts are cached first, so mapping the existing ids through the posts map yields their fresh
     * values. distinctBy then keeps one entry per id, and the list is re-sorted by date, newest
     * first. Example: with [5 (date 300), 3 (date 100)], adding post 4 (date 200) gives [5, 4, 3].
     * An id with no cached post maps to null, and mapNotNull drops it.
     */
    override fun addPosts(feedType: FeedType, postList: List<ContentPost>) {
        postList.forEach { post -> updatePost(post) }
        val postsProcessor = getPostsProcessor(feedType)
        postsProcessor.onNext(
            postsProcessor.value?.asSequence()
                ?.map { postId -> posts[postId]?.value }
                ?.plus(postList)
                ?.distinctBy { post -> post?.id }
                ?.sortedByDescending { post -> post?.date }
                ?.mapNotNull { post -> post?.id }
                ?.toList() ?: emptyList()
        )
    }

    /**
     * minus removes cached posts equal to the given objects, so a passed copy must equal the
     * cached value to be removed. The order is kept, and the posts map entries stay.
     */
    override fun delPosts(feedType: FeedType, postList: List<ContentPost>) {
        val postsProcessor = getPostsProcessor(feedType)
        postsProcessor.onNext(
            postsProcessor.value?.asSequence()
                ?.map { postId -> posts[postId]?.value }
                ?.minus(postList)
                ?.mapNotNull { post -> post?.id }
                ?.toList() ?: emptyList()
        )
    }

    override fun getPostsHasMore(feedType: FeedType, newer: Boolean): Boolean =
            getPostsHasMoreProcessor(feedType, newer).value ?: false

    override fun getPostsHasMoreFlow(feedType: FeedType, newer: Boolean): Flowable<Boolean> =
            getPostsHasMoreProcessor(feedType, newer)

    /**
     * The value is compared first, so subscribers never see a repeated flag.
     */
    override fun setPostsHasMore(feedType: FeedType, newer: Boolean, hasMore: Boolean) {
        val postsHasMoreProcessor = getPostsHasMoreProcessor(feedType, newer)
        if (postsHasMoreProcessor.value != hasMore)
            postsHasMoreProcessor.onNext(hasMore)
    }

    /**
     * Pushes the same id list again so subscribers re-read the post objects behind it.
     */
    override fun reemitPosts(feedType: FeedType) {
        val postsProcessor = getPostsProcessor(feedType)
        postsProcessor.onNext(postsProcessor.value)
    }

    /**
     * Example: for [9, 7, 4], newer uses post 9 as the cursor and older uses post 4. If that post
     * is not cached, both values are null, just like an empty feed.
     */
    override fun requestPosts(feedType: FeedType, newer: Boolean): Maybe<RequestPostsAnswer> {
        val postsProcessor = getPostsProcessor(feedType)
        // Paging cursor: newest post for newer pages, oldest post for older pages
        val (date: Long?, postId: Long?) =
                if (postsProcessor.value.isNullOrEmpty())
                    Pair(null, null)
                else
                    if (newer)
                        posts[postsProcessor.value?.first()]?.value.run { Pair(this?.date, this?.id) }
                    else
                        posts[postsProcessor.value?.last()]?.value.run { Pair(this?.date, this?.id) }
        return when (feedType) {
            FeedType.SUBSCRIPTION -> feedDataSource.requestSubscriptionPosts(LIMIT_POSTS, date, postId, newer)
            FeedType.INTEREST -> feedDataSource.requestInterestPosts(LIMIT_POSTS, date, postId, newer)
        }
    }

    override fun generatePostContentId(context: Context, content: Uri): Maybe<GeneratePostContentIdAnswer> =
            feedDataSource.generateContentId(context, content)

    override fun uploadPostContent(context: Context, uri: Uri, contentId: Long, attemptsCount: Int,
                                   chunkSize: Int, quality: Int, size: Int): Flowable<UploadingState> =
            feedDataSource.uploadContent(context, uri, contentId, attemptsCount, chunkSize, quality, size)

    override fun createPost(contentIds: List<Long>, text: String?, toRecommended: Boolean, featured: Boolean): Maybe<CreatePostAnswer> {
        Log.d("QQQ", "create post with contentIds: " + Arrays.toString(contentIds.toLongArray()))
        return feedDataSource.createPost(contentIds, text, toRecommended, featured)
    }

    /**
     * The cache is not touched here; callers must apply the result through delPosts or updatePost.
     */
    override fun removePost(postId: Long): Maybe<RemovePostAnswer> = feedDataSource.removePost(postId)

    override fun hidePost(postId: Long): Maybe<HidePostAnswer> = feedDataSource.hidePost(postId)

    override fun markPost(postId: Long, mark: Long): Maybe<MarkPostAnswer> = feedDataSource.markPost(postId, mark)

    override fun reportPost(postId: Long, reason: Long) = feedDataSource.reportPost(postId, reason)

    override fun getComment(commentId: Long): PostComment? = comments[commentId]?.value

    override fun getCommentFlow(commentId: Long): Flowable<PostComment> = comments[commentId] ?: Flowable.empty()

    /**
     * getOrPut creates the list on first read, so later readers and subscribers share one
     * processor.
     */
    override fun getComments(postId: Long): List<Long> {
        return postComments.getOrPut(postId) { BehaviorProcessor.createDefault(emptyList()) }.value ?: emptyList()
    }

    override fun getReplies(commentId: Long): List<Long> {
        return commentReplies.getOrPut(commentId) { BehaviorProcessor.createDefault(emptyList()) }.value ?: emptyList()
    }

    override fun getCommentsFlow(postId: Long): Flowable<List<Long>> {
        return postComments.getOrPut(postId) { BehaviorProcessor.createDefault(emptyList()) }
    }

    override fun getRepliesFlow(commentId: Long): Flowable<List<Long>> {
        return commentReplies.getOrPut(commentId) { BehaviorProcessor.createDefault(emptyList()) }
    }

    /**
     * Same create-or-emit rule as updatePost.
     */
    override fun updateComment(postComment: PostComment?) {
        postComment ?: return
        if (comments.containsKey(postComment.id))
            comments[postComment.id]?.onNext(postComment)
        else
            comments[postComment.id] = BehaviorProcessor.createDefault(postComment)

    }

    /**
     * A comment with rootCommentId 0 is a root comment. Root comments are cached and merged into
     * the post's list newest first, using the same rebuild as addPosts.
     */
    override fun addComments(postId: Long, commentList: List<PostComment>) {
        commentList.filter { comment -> comment.rootCommentId == 0L }.forEach { comment -> updateComment(comment) }
        val postCommentsProcessor = postComments.getOrPut(postId) { BehaviorProcessor.createDefault(emptyList()) }
        postCommentsProcessor.onNext(
            postComments[postId]?.value?.asSequence()
                ?.map { commentId -> comments[commentId]?.value }
                ?.plus(commentList.filter { comment -> comment.rootCommentId == 0L })
                ?.distinctBy { comment -> comment?.id }
                ?.sortedByDescending { comment -> comment?.date }
                ?.mapNotNull { comment -> comment?.id }
                ?.toList() ?: emptyList()
        )
        // Each reply goes separately into its root's reply list, and the root's has-more flag is
        // then set from loaded versus total replies. Example: with repliesCount 5 and 3 replies
        // loaded, 3 < 5 sets it to true. If the root is not cached, the total counts as 0 and the
        // flag becomes false.
        commentList.filter { comment -> comment.rootCommentId != 0L }.forEach { comment ->
            val rootComment: Long = comment.rootCommentId
            addReplies(rootComment, listOf(comment))
            setRepliesHasMore(
                    rootComment,
                    (commentReplies[rootComment]?.value?.size ?: 0).toLong() < (comments[rootComment]?.value?.repliesCount
                            ?: 0L))
        }
    }

    /**
     * Replies are cached, merged and sorted oldest first. The post's root list is then re-emitted
     * so views of the root comment can show the new replies.
     */
    override fun addReplies(commentId: Long, commentList: List<PostComment>) {
        commentList.forEach { comment -> updateComment(comment) }
        val commentRepliesProcessor = commentReplies.getOrPut(commentId) { BehaviorProcessor.createDefault(emptyList()) }
        commentRepliesProcessor.onNext(
            commentReplies[commentId]?.value?.asSequence()
                ?.map { replyId -> comments[replyId]?.value }
                ?.plus(commentList)
                ?.distinctBy { reply -> reply?.id }
                ?.sortedBy { reply -> reply?.date }
                ?.mapNotNull { reply -> reply?.id }
                ?.toList() ?: emptyList()
        )
        // This re-emits only when the parent comment itself is cached, since its postId is needed.
        getComment(commentId)?.let { comment -> reemitComments(comment.postId) }
    }

    /**
     * Root comments leave the post's list by equality, and replies leave their root's reply list.
     * Cached comment objects stay in the comments map.
     */
    override fun delComments(postId: Long, commentList: List<PostComment>) {
        val rootComments = commentList.filter { comment -> comment.rootCommentId == 0L }
        val childComments = commentList.filter { comment -> comment.rootCommentId != 0L }
        val postCommentsProcessor = postComments.getOrPut(postId) { BehaviorProcessor.createDefault(emptyList()) }
        postCommentsProcessor.onNext(
            postComments[postId]?.value?.asSequence()
                ?.map { commentId -> comments[commentId]?.value }
                ?.minus(rootComments)
                ?.distinctBy { comment -> comment?.id }
                ?.sortedByDescending { comment -> comment?.date }
                ?.mapNotNull { comment -> comment?.id }
                ?.toList() ?: emptyList()
        )
        childComments.forEach { comment -> delReplies(comment.rootCommentId, listOf(comment)) }
    }

    /**
     * Removal is by equality with the cached objects, followed by the same re-emit of the post's
     * comments as in addReplies.
     */
    override fun delReplies(commentId: Long, commentList: List<PostComment>) {
        val commentRepliesProcessor = commentReplies.getOrPut(commentId) { BehaviorProcessor.createDefault(emptyList()) }
        commentRepliesProcessor.onNext(
            commentReplies[commentId]?.value?.asSequence()
                ?.map { replyId -> comments[replyId]?.value }
                ?.minus(commentList)
                ?.distinctBy { reply -> reply?.id }
                ?.sortedBy { reply -> reply?.date }
                ?.mapNotNull { reply -> reply?.id }
                ?.toList() ?: emptyList()
        )
        getComment(commentId)?.let { comment -> reemitComments(comment.postId) }
    }

    /**
     * An unseen post defaults to true, so the first request for its comments is allowed.
     */
    override fun getCommentsHasMore(postId: Long): Boolean {
        return postCommentsHasMore.getOrPut(postId) { BehaviorProcessor.createDefault(true) }.value ?: false
    }

    override fun getRepliesHasMore(commentId: Long): Boolean {
        return commentRepliesHasMore.getOrPut(commentId) { BehaviorProcessor.createDefault(true) }.value ?: false
    }

    override fun getCommentsHasMoreFlow(postId: Long): Flowable<Boolean> {
        return postCommentsHasMore.getOrPut(postId) { BehaviorProcessor.createDefault(true) }
    }

    override fun getRepliesHasMoreFlow(commentId: Long): Flowable<Boolean> {
        return commentRepliesHasMore.getOrPut(commentId) { BehaviorProcessor.createDefault(true) }
    }

    /**
     * getCommentsHasMore creates the processor if it is missing, so the safe call that follows
     * always finds one.
     */
    override fun setCommentsHasMore(postId: Long, hasMore: Boolean) {
        if (getCommentsHasMore(postId) != hasMore) postCommentsHasMore[postId]?.onNext(hasMore)
    }

    override fun setRepliesHasMore(commentId: Long, hasMore: Boolean) {
        if (getRepliesHasMore(commentId) != hasMore) commentRepliesHasMore[commentId]?.onNext(hasMore)
    }

    override fun getRepliesNeedShow(rootCommentId: Long): Boolean =
            commentRepliesNeedShow.getOrPut(rootCommentId) { true }

    override fun setRepliesNeedShow(rootCommentId: Long, needShow: Boolean) {
        commentRepliesNeedShow[rootCommentId] = needShow
    }

    /**
     * This does nothing when no list exists for the post, because the argument is only evaluated
     * when the processor is present.
     */
    override fun reemitComments(postId: Long) {
        postComments[postId]?.onNext(getComments(postId))
    }

    /**
     * Reply lists are reset first because the loop reads the root ids that the post list is about
     * to lose. Both has-more flags return to true, so the next requestComments starts again from
     * the first page.
     */
    override fun clearComments(postId: Long) {
        if (postComments.containsKey(postId)) {
            postComments[postId]?.value?.forEach { commentId ->
                commentReplies[commentId]?.onNext(emptyList())
                setRepliesHasMore(commentId, true)
                setRepliesNeedShow(commentId, true)
            }
            postComments[postId]?.onNext(emptyList())
            setCommentsHasMore(postId, true)
        }
    }

    /**
     * Root comments are kept newest first, so the last id is the oldest loaded one and becomes the
     * cursor. An empty list or an uncached comment sends nulls.
     */
    override fun requestComments(postId: Long): Maybe<RequestCommentsAnswer> {
        val commentsProcessor = postComments[postId]
        val (date: Long?, commentId: Long?) =
                if (commentsProcessor?.value.isNullOrEmpty())
                    null to null
                else
                    comments[commentsProcessor?.value?.last()]?.value.run {
                        this?.date to this?.id
                    }
        return feedDataSource.requestPostComments(postId, date, commentId, LIMIT_POST_COMMENTS, LIMIT_POST_COMMENT_CHILDREN)
    }

    /**
     * Replies are kept oldest first, so the cursor comes from the earliest loaded reply. Example:
     * for [11 (date 100), 12 (date 200)], the cursor is (100, 11).
     */
    override fun requestReplies(postId: Long, rootCommentId: Long): Maybe<RequestRepliesAnswer> {
        val commentRepliesProcessor = commentReplies[rootCommentId]
        val (date: Long?, commentId: Long?) =
                if (commentRepliesProcessor?.value.isNullOrEmpty())
                    null to null
                else
                    comments[commentRepliesProcessor?.value?.first()]?.value.run {
                        this?.date to this?.id
                    }
        return feedDataSource.requestCommentReplies(postId, rootCommentId, date, commentId, LIMIT_COMMENT_REPLIES)
    }

    /**
     * This only forwards to the data source; the new comment enters the cache when a caller passes
     * it to addComments or addReplies.
     */
    override fun createComment(postId: Long, parentCommentId: Long, text: String): Maybe<CreateCommentAnswer> =
            feedDataSource.createComment(postId, parentCommentId, text)

    override fun removeComment(commentId: Long): Maybe<RemoveCommentAnswer> =
            feedDataSource.removeComment(commentId)

    override fun markComment(commentId: Long, mark: Long): Maybe<MarkCommentAnswer> =
            feedDataSource.markComment(commentId, mark)

    override fun reportComment(commentId: Long, reason: Long) = feedDataSource.reportComment(commentId, reason)

    private fun getPostsProcessor(feedType: FeedType) = when (feedType) {
        FeedType.SUBSCRIPTION -> subscriptionPosts
        FeedType.INTEREST -> interestPosts
    }

    /**
     * Picks one of four flags by feed type and paging direction.
     */
    private fun getPostsHasMoreProcessor(feedType: FeedType, newer: Boolean) = when (feedType) {
        FeedType.SUBSCRIPTION -> if (newer) subscriptionPostsHasMoreNew else subscriptionPostsHasMoreOld
        FeedType.INTEREST -> if (newer) interestPostsHasMoreNew else interestPostsHasMoreOld
    }

}
