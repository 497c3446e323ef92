/*
 * Connects the feed screens to the feed repository. Read methods pass straight through to the
 * repository. Each write method subscribes to a repository request and, on a successful answer,
 * patches the repository's cached posts and comments (counts, marks, previews, lists), so the
 * repository's Flowables carry the change to observers. Errors from these requests go to
 * handleThrowable and are swallowed, and every subscription is kept in one CompositeDisposable
 * that destroy() clears. Building the object reads photo settings from config and starts loading
 * the subscription feed.
 */
package drug.vokrug.feed.domain

import android.content.Context
import android.net.Uri
import android.util.Log

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.RequestResult
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.content.ContentPost
import drug.vokrug.content.PostComment
import drug.vokrug.content.PostCommentReduced
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.image.ImageCompressorConfig
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Gets all collaborators by injection. Context is only handed on to the repository for content-id
 * generation and uploads, and commonNavigator is used only for toasts.
 */
class FeedUseCases @Inject constructor(
        private val context: Context,
        private val feedRepository: IFeedRepository,
        private val userUseCases: IUserUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val configUseCases: IConfigUseCases,
        private val commonNavigator: ICommonNavigator
) : IFeedUseCases {

    /**
     * Holds every request subscription made below, so destroy() can stop answers that arrive later
     * from changing the cache.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Holds 0 until init replaces both values from config.
     */
    private var photoQuality = 0
    private var photoSize = 0

    /**
     * Config is read before the first feed request is issued, and both happen during construction.
     */
    init {
        photoQuality = configUseCases.getInt(Config.PHOTO_MESSAGE_QUALITY)
        photoSize = configUseCases.getInt(Config.PHOTO_MESSAGE_MAX_WIDTH)

        // getJson may yield null and its event part may be missing. In either case the two plain
        // config integers read above stay in effect; otherwise the event settings override both.
        val cfg = configUseCases.getJson(Config.IMAGE_COMPRESSION, ImageCompressorConfig::class.java)
        cfg?.event?.let {
            photoQuality = it.quality
            photoSize = it.width
        }
        // Loads the subscription feed in the older direction, but only if the repository reports
        // that more posts are available there.
        requestPosts(FeedType.SUBSCRIPTION, false)
    }

    /**
     * This and the other one-line readers below return the repository's cached value or stream
     * unchanged.
     */
    override fun getPost(postId: Long): ContentPost? {
        return feedRepository.getPost(postId)
    }

    override fun getPostFlow(postId: Long): Flowable<ContentPost> {
        return feedRepository.getPostFlow(postId)
    }

    /**
     * With no Uris there is nothing to upload, so no post is created.
     */
    override fun createPost(contents: List<Uri>, text: String?, toRecommended: Boolean, featured: Boolean) {
        if (contents.isEmpty()) return
        // flatMapMaybe lets the id answers arrive in any order. Failed answers are dropped, and
        // the survivors are sorted back by the position of their Uri in contents. For example,
        // with input [a, b, c] and answers for c, a, b, the result is a, b, c. Duplicate Uris
        // share the index of their first occurrence, and the stable sort keeps them in arrival
        // order.
        val subscription = Flowable.fromIterable(contents)
                .flatMapMaybe { feedRepository.generatePostContentId(context, it) }
                .filter { it.result == RequestResult.SUCCESS && it.resultCode == GenerateContentIdResult.SUCCESS.code }
                .toList()
                .map { list -> list.sortedBy { contents.indexOf(it.uri) } }
                .toFlowable()
                .flatMap { answers ->
                    answers.forEach { Log.d("QQQ", "Generate contentId: ${it.contentId}") }
                    // concatMapEager uploads run concurrently, but the upload results keep the
                    // order of the input Uris.
                    Flowable.fromIterable(answers.map { Pair(it.uri, it.contentId) })
                            .concatMapEager { content ->
                                Log.d("QQQ", "start upload content for contentId: ${content.second}")
                                feedRepository.uploadPostContent(context, content.first, content.second,
                                        1, 42000, 100, 700)
                            }
                            .toList()
                            .toFlowable()
                }
                .flatMapMaybe { uploadList ->
                    val ids = uploadList.filter { it.state == ContentUploadState.COMPLETED }.map { it.contentId }
                    // Only uploads in COMPLETED state contribute ids, in input order. createPost
                    // returns a Maybe, so an empty result produces no onNext.
                    feedRepository.createPost(ids, text, toRecommended, featured)
                }
                .let {
                    // Uses the two-consumer subscribe, so errors from any stage reach the second
                    // lambda without needing onErrorComplete.
                    it.subscribe({
                        when(it.result) {
                            RequestResult.SUCCESS -> {
                                // On success, a local copy of the post is put into the
                                // SUBSCRIPTION feed, whatever toRecommended or featured were. It
                                // uses the server's postId and postDate, the current user, zero
                                // counters, the text (or an empty string if it is null) and empty
                                // lists. Other results are ignored without a message.
                                feedRepository.addPosts(FeedType.SUBSCRIPTION, listOf(ContentPost(it.postId, userUseCases.getCurrentUserId(), it.postDate, 0, 0, 0, text?:"", emptyList(),
                                        false, emptyList(), emptyList(), emptyList())))
                            }
                            else -> {}
                        }
                    }, {
                        handleThrowable(it)
                    })
                }
        subscription.storeToComposite(subscriptions)
    }

    override fun removePost(feedType: FeedType, postId: Long) {
        // doOnError reports the failure, and onErrorComplete then ends the stream quietly, so the
        // single-consumer subscribe never receives an error.
        val subscription = feedRepository.removePost(postId)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { when (it.result) {
                    // An ERROR result shows the failure toast. Any result other than ERROR and
                    // SUCCESS falls into the empty branch and shows nothing.
                    RequestResult.ERROR -> commonNavigator.showToast("!Не удалось удалить пост")
                    RequestResult.SUCCESS -> {
                        when (it.resultCode) {
                            // A resultCode of 0 means the server removed the post. The post is
                            // dropped only from the given feed, and only if it is cached, but the
                            // success toast is shown in both cases.
                            0L -> {
                                feedRepository.getPost(postId)?.let {
                                    feedRepository.delPosts(feedType, listOf(it))
                                }
                                commonNavigator.showToast("!Пост удален")
                            }
                            else -> commonNavigator.showToast("!Не удалось удалить пост")
                        }
                    }
                    else -> {}
                } }
        subscription.storeToComposite(subscriptions)
    }

    override fun hidePost(feedType: FeedType, postId: Long) {
        // Follows the same pattern as removePost, except that success removes the cached post from
        // the feed without a toast.
        val subscription = feedRepository.hidePost(postId)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { when (it.result) {
                    RequestResult.ERROR -> commonNavigator.showToast("!Не удалось скрыть пост")
                    RequestResult.SUCCESS -> {
                        when (it.resultCode) {
                            0L -> {
                                feedRepository.getPost(postId)?.let {
                                    feedRepository.delPosts(feedType, listOf(it))
                                }
                            }
                            else -> commonNavigator.showToast("!Не удалось скрыть пост")
                        }
                    }
                    else -> {}
                } }
        subscription.storeToComposite(subscriptions)
    }

    override fun markPost(postId: Long, mark: Long) {
        // Errors are reported and swallowed here just as in removePost.
        val subscription = feedRepository.markPost(postId, mark)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { when (it.result) {
                    // A failed mark request is silent.
                    RequestResult.ERROR -> {}
                    RequestResult.SUCCESS -> {
                        // The cache changes only when the answer's success flag is set. A mark of
                        // 0 counts as removing the mark and decrements markCount; any other value
                        // increments it. For example, with markCount 5, mark 2 gives 6 and mark 0
                        // gives 4.
                        if (it.success) {
                            feedRepository.getPost(postId)?.let {
                                feedRepository.updatePost(it.copy(mark = mark,
                                        markCount = if (mark == 0L) it.markCount - 1 else it.markCount + 1))
                            }
                        }
                    }
                    else -> {}
                } }
        subscription.storeToComposite(subscriptions)
    }

    override fun reportPost(postId: Long, reason: Long) {
        // The complaint toast is shown right after the call, without waiting for or checking an
        // answer.
        feedRepository.reportPost(postId, reason)
        commonNavigator.showToast(L10n.localize("photos_complaint_sent"))
    }

    override fun requestPosts(feedType: FeedType, newer: Boolean) {
        // The has-more flag is kept separately for each feed type and direction. Once it is false,
        // later calls for that pair do nothing until something sets it back.
        if (feedRepository.getPostsHasMore(feedType, newer)) {
            val subscription = feedRepository.requestPosts(feedType, newer)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { when (it.result) {
                        RequestResult.ERROR -> {
                            // A failed request sets the flag to false, which stops further paging
                            // in that direction.
                            feedRepository.setPostsHasMore(feedType, newer, false)
                        }
                        RequestResult.SUCCESS -> {
                            // Shared users from the answer are stored first, then the posts are
                            // added, and only then is the has-more flag updated from the answer.
                            userUseCases.setSharedUsersFromUsers(it.users)
                            feedRepository.addPosts(feedType, it.posts)
                            feedRepository.setPostsHasMore(feedType, newer, it.hasMore)
                        }
                        else -> {}
                    } }
            subscription.storeToComposite(subscriptions)
        }
    }

    override fun getPostsFlow(feedType: FeedType): Flowable<List<Long>> {
        return feedRepository.getPostsFlow(feedType)
    }

    override fun getPostsHasMoreFlow(feedType: FeedType, newer: Boolean): Flowable<Boolean> {
        return feedRepository.getPostsHasMoreFlow(feedType, newer)
    }

    override fun reemitPosts(feedType: FeedType) {
        feedRepository.reemitPosts(feedType)
    }

    override fun getComment(commentId: Long): PostComment? {
        return feedRepository.getComment(commentId)
    }

    override fun getCommentFlow(commentId: Long): Flowable<PostComment> {
        return feedRepository.getCommentFlow(commentId)
    }

    override fun createComment(postId: Long, parentCommentId: Long, text: String) {
        // Errors are reported and swallowed here just as in removePost.
        val subscription = feedRepository.createComment(postId, parentCommentId, text)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.SUCCESS -> {
                            when (it.resultCode) {
                                0L -> {
                                    // Applies only if the post is cached. commentCount always
                                    // rises by 1. For a top-level comment (parentCommentId 0), the
                                    // preview keeps the last three: with 3 or more entries, size -
                                    // 2 are dropped from the front and the new one is added. For
                                    // example, [a, b, c, d] becomes [c, d, new], and [a, b]
                                    // becomes [a, b, new].
                                    feedRepository.getPost(postId)?.let {
                                        // a top-level comment joins the post preview, which keeps the last three
                                        it.copy(commentCount = it.commentCount + 1, lastComments = if (parentCommentId == 0L) {
                                            (if (it.lastComments.size >= 3)
                                                it.lastComments.drop(it.lastComments.size - 3 + 1)
                                            else it.lastComments) + PostCommentReduced(userUseCases.getCurrentUserId(), text)
                                        } else {
                                            // A reply leaves the post's preview unchanged.
                                            it.lastComments
                                        }
                                        ).let {
                                            feedRepository.updatePost(it)
                                        }
                                    }
                                    // Raises repliesCount on the comment whose id is
                                    // parentCommentId, if that comment is cached.
                                    feedRepository.getComment(parentCommentId)?.let {
                                        feedRepository.updateComment(it.copy(repliesCount = it.repliesCount + 1))
                                    }
                                    // At this point it is the server answer again, so commentId is
                                    // the server-assigned id. The creation time is the device
                                    // clock minus the time shift from dateTimeUseCases, and all
                                    // counters start at 0.
                                    feedRepository.addComments(postId, listOf(PostComment(
                                            it.commentId, userUseCases.getCurrentUserId(),
                                            postId, System.currentTimeMillis() - dateTimeUseCases.getTimeShift(), parentCommentId, 0, 0, 0,
                                            text, emptyList()
                                    )))
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
        subscription.storeToComposite(subscriptions)
    }

    override fun removeComment(commentId: Long) {
        // Errors are reported and swallowed here just as in removePost.
        val subscription = feedRepository.removeComment(commentId)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { answer ->
                    when (answer.result) {
                        RequestResult.SUCCESS -> {
                            when (answer.resultCode) {
                                0L -> {
                                    // The local update needs the comment to still be cached. If it
                                    // is not, nothing changes and no toast appears, even on
                                    // success.
                                    feedRepository.getComment(commentId)?.let {
                                        // A rootCommentId other than 0 marks a reply, whose root
                                        // comment loses one from repliesCount.
                                        if (it.rootCommentId != 0L) {
                                            feedRepository.getComment(it.rootCommentId)?.let {
                                                feedRepository.updateComment(it.copy(repliesCount = it.repliesCount - 1))
                                            }
                                        }
                                        feedRepository.delComments(it.postId, listOf(it))
                                        feedRepository.getPost(it.postId)?.let {
                                            // The post's commentCount is set to the total in the
                                            // server's answer, not decremented locally.
                                            feedRepository.updatePost(it.copy(commentCount = answer.commentsCount))
                                        }
                                    }
                                }
                                else -> {
                                    // A nonzero resultCode and an ERROR result both show the same
                                    // failure toast.
                                    commonNavigator.showToast("!Не удалось удалить комментарий")
                                }
                            }
                        }
                        RequestResult.ERROR -> {
                            commonNavigator.showToast("!Не удалось удалить комментарий")
                        }
                        else -> {}
                    }
                }
        subscription.storeToComposite(subscriptions)
    }

    override fun markComment(commentId: Long, mark: Long) {
        // Errors are reported and swallowed here just as in removePost.
        val subscription = feedRepository.markComment(commentId, mark)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe {
                    when (it.result) {
                        RequestResult.SUCCESS -> {
                            if (it.success) {
                                // Uses the same rule as markPost: a mark of 0 decrements markCount
                                // and any other mark increments it. Results other than SUCCESS are
                                // silent.
                                feedRepository.getComment(commentId)?.let {
                                    feedRepository.updateComment(it.copy(mark = mark,
                                            markCount = if (mark == 0L) it.markCount - 1 else it.markCount + 1))
                                }
                            }
                        }
                        else -> {}
                    }
                }
        subscription.storeToComposite(subscriptions)
    }

    override fun reportComment(commentId: Long, reason: Long) {
        // The toast is shown right after the call, as in reportPost.
        feedRepository.reportComment(commentId, reason)
        commonNavigator.showToast(L10n.localize("photos_complaint_sent"))
    }

    override fun requestComments(postId: Long) {
        // Uses the same gated paging as requestPosts, with one has-more flag per post.
        if (feedRepository.getCommentsHasMore(postId)) {
            val subscription = feedRepository.requestComments(postId)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe {
                        when (it.result) {
                            RequestResult.SUCCESS -> {
                                userUseCases.setSharedUsersFromUsers(it.users)
                                feedRepository.addComments(postId, it.comments)
                                feedRepository.setCommentsHasMore(postId, it.hasMore)
                            }
                            RequestResult.ERROR -> {
                                // A failed request stops further comment paging for this post.
                                feedRepository.setCommentsHasMore(postId, false)
                            }
                            else -> {}
                        }
                    }
            subscription.storeToComposite(subscriptions)
        }
    }

    override fun getCommentsFlow(postId: Long): Flowable<List<Long>> {
        return feedRepository.getCommentsFlow(postId)
    }

    override fun getCommentsHasMoreFlow(postId: Long): Flowable<Boolean> {
        return feedRepository.getCommentsHasMoreFlow(postId)
    }

    override fun clearComments(postId: Long) {
        feedRepository.clearComments(postId)
    }

    override fun requestReplies(postId: Long, rootCommentId: Long) {
        // Uses the same gated paging, with the flag keyed only by rootCommentId, even though the
        // request also takes postId.
        if (feedRepository.getRepliesHasMore(rootCommentId)) {
            val subscription = feedRepository.requestReplies(postId, rootCommentId)
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe {
                        when (it.result) {
                            RequestResult.SUCCESS -> {
                                userUseCases.setSharedUsersFromUsers(it.users)
                                feedRepository.addReplies(rootCommentId, it.replies)
                                feedRepository.setRepliesHasMore(rootCommentId, it.hasMore)
                            }
                            RequestResult.ERROR -> {
                                // A failed request stops further reply paging for this root
                                // comment.
                                feedRepository.setRepliesHasMore(rootCommentId, false)
                            }
                            else -> {}
                        }
                    }
            subscription.storeToComposite(subscriptions)
        }
    }

    override fun getRepliesFlow(rootCommentId: Long): Flowable<List<Long>> {
        return feedRepository.getRepliesFlow(rootCommentId)
    }

    override fun getRepliesHasMore(rootCommentId: Long): Boolean {
        return feedRepository.getRepliesHasMore(rootCommentId)
    }

    override fun getRepliesHasMoreFlow(rootCommentId: Long): Flowable<Boolean> {
        return feedRepository.getRepliesHasMoreFlow(rootCommentId)
    }

    override fun setRepliesNeedShow(rootCommentId: Long, needShow: Boolean) {
        // Does nothing if the root comment is not cached. Otherwise it stores the flag under the
        // comment's own id and re-emits that post's comment list, so observers pick up the shown
        // or hidden replies.
        feedRepository.getComment(rootCommentId)?.let {
            feedRepository.setRepliesNeedShow(it.id, needShow)
            feedRepository.reemitComments(it.postId)
        }
    }

    override fun getRepliesNeedShow(rootCommentId: Long): Boolean {
        return feedRepository.getRepliesNeedShow(rootCommentId)
    }

    override fun destroy() {
        // clear disposes every pending request but leaves the container usable, so calls made
        // after destroy still subscribe and run.
        subscriptions.clear()
    }
}
