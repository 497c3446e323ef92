/*
 * Drives the screen for one feed post. It reads the feed type and post id from the arguments, then
 * in onViewCreated subscribes to the use-case flows for the post and its comments and feeds two
 * BehaviorProcessors. onStart subscribes the view to those processors on the main thread and to
 * the navigator's dialog results; those subscriptions are kept in onStartViewSubscription. User
 * actions are forwarded to feedUseCases, and the reply and report targets are held in fields
 * between the action and its later result.
 */
package drug.vokrug.feed.presentation

import android.os.Bundle
import drug.vokrug.ICommonNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.content.ContentPost
import drug.vokrug.content.IPostData
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.IFeedNavigator
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class FeedPostPresenter @Inject constructor(
        arguments: Bundle,
        private val feedUseCases: IFeedUseCases,
        private val userUseCases: IUserUseCases,
        private val commonNavigator: ICommonNavigator,
        private val feedNavigator: IFeedNavigator
) : BaseCleanPresenter<IFeedPostView>(), IFeedPostPresenter {

    /**
     * Set by replyComment and cleared by dropReplyComment; createComment reads it to pick the root
     * comment id of a new comment.
     */
    private var commentIdToReply: Long? = null
    /**
     * Set by reportComment before the dialog opens, because the dialog result carries only a
     * reason id; complainComment reads it, and it stays set until the next reportComment.
     */
    private var commentIdToReport: Long? = null
    private lateinit var feedType: FeedType
    private var postId: Long = 0
    /**
     * While true, the next post emission handled in onStart counts as initial setup rather than a
     * change. init and onStop set it to true.
     */
    private var firstTimePostDataSetup: Boolean = false
    /**
     * Both processors replay their latest value, so a view that subscribes again in onStart gets
     * the current post and comment list at once.
     */
    private val postFlow: BehaviorProcessor<ContentPost> = BehaviorProcessor.create()
    private val commentsFlow: BehaviorProcessor<List<ICommentListItem>> = BehaviorProcessor.create()

    init {
        // A missing or non-FeedType value throws here. getLong falls back to 0 when the post id
        // key is absent.
        feedType = arguments.getSerializable("drug.vokrug.feed.presentation.BUNDLE_FEED_TYPE") as FeedType
        postId = arguments.getLong("drug.vokrug.feed.presentation.BUNDLE_POST_ID")
        firstTimePostDataSetup = true
    }

    override fun onViewCreated() {
        // Empties the cached comments first, so the combined flow below starts from an empty list
        // and asks for the first page if more comments exist.
        feedUseCases.clearComments(postId)

        feedUseCases.getPostFlow(postId)
                .subscribe(postFlow::onNext) { handleThrowable(it) }
                .storeToComposite(onCreatePresenterSubscription)

        // For each emitted list of root comment ids, unknown ids are dropped, and each comment is
        // paired with only the first snapshot of its replies (take(1)). A later ids emission
        // rebuilds every pair.
        val commentsGroupFlow = feedUseCases.getCommentsFlow(postId)
                .flatMap { commentsIds ->
                    commentsIds.mapNotNull { feedUseCases.getComment(it) }
                            .let { Flowable.fromIterable(it) }
                            .flatMap { comment ->
                                feedUseCases.getRepliesFlow(comment.id).take(1)
                                        .map {
                                            // Reply ids that getComment cannot resolve are dropped
                                            // before they are wrapped as list items.
                                            val replies = it.mapNotNull { feedUseCases.getComment(it) }.map { ItemComment(it) }.toMutableList<ICommentListItem>()
                                            Pair<ItemComment, MutableList<ICommentListItem>>(ItemComment(comment), replies)
                                        }
                            }
                            .toList()
                            .toFlowable()
                }
                .map {
                    // Flattens the pairs into rows. For a root A with replies r1 and r2 that are
                    // shown, the rows are [A, separator(A), r1, r2]; when hidden, they are [A,
                    // separator(A)].
                    val list = ArrayList<ICommentListItem>()
                    it.forEach { (rootComment, repliesList) ->
                        list.add(rootComment)
                        if (rootComment.comment.repliesCount > 0) list.add(ItemSeparator(rootComment.comment.id))
                        if (feedUseCases.getRepliesNeedShow(rootComment.comment.id)) list.addAll(repliesList)
                    }
                    list
                }

        // combineLatest emits only after both flows have produced a value, and then again whenever
        // either one changes.
        Flowable.combineLatest(
                commentsGroupFlow,
                feedUseCases.getCommentsHasMoreFlow(postId),
                BiFunction<List<ICommentListItem>, Boolean, Pair<List<ICommentListItem>, Boolean>> { commentsGroup, hasMore ->
                    Pair(commentsGroup, hasMore)
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (commentsGroup, hasMore) ->
                    if (commentsGroup.isEmpty() && !hasMore) {
                        // Nothing is loaded and the server has nothing more, so the empty state is
                        // shown.
                        view?.showEmptyStateView()
                        view?.hideLoader()
                    } else if (commentsGroup.isEmpty() && hasMore) {
                        view?.hideEmptyStateView()
                        view?.showLoader()
                        // The list is empty but more exists, so a page is requested; its ids come
                        // back through getCommentsFlow.
                        loadRootComments()
                    } else if (commentsGroup.isNotEmpty()) {
                        view?.hideEmptyStateView()
                        view?.hideLoader()
                        commentsFlow.onNext(commentsGroup)
                        // Counts only top-level comments (rootCommentId 0). Replies and separators
                        // are skipped.
                        val rootCommentsCount = commentsGroup.filter { it.type == ICommentListItem.Type.COMMENT && (it as ItemComment).comment.rootCommentId == 0L }.size
                        // Keeps paging until at least 20 root comments are present or none remain.
                        // For example, 12 roots with hasMore true triggers another request.
                        if (rootCommentsCount < 20 && hasMore) {
                            loadRootComments()
                        }
                    }
                }, { handleThrowable(it) })
                .storeToComposite(onCreatePresenterSubscription)

        // The post body always starts collapsed when the view is created.
        view?.setPostDataExpanded(false)
    }

    override fun onStart() {
        super.onStart()

        // Pairs each post with the previously emitted one
        postFlow
                .scan(Pair(null as ContentPost?, null as ContentPost?),
                        BiFunction<Pair<ContentPost?, ContentPost?>, ContentPost, Pair<ContentPost?, ContentPost?>> { t1, t2 ->
                            Pair(t1.second, t2)
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (oldPost, newPost) ->
                    if (firstTimePostDataSetup) {
                        // scan emits its (null, null) seed first, which clears the flag without
                        // touching the view. The replayed latest post then arrives as (null, post)
                        // and is drawn by the updatePost branch below.
                        firstTimePostDataSetup = false
                        if (newPost != null) {
                            view?.updatePost(newPost)
                        } else if (oldPost != null) {
                            view?.updatePost(oldPost)
                        }
                    } else if (newPost != null && oldPost != null) {
                        // Content counts as changed only when an element's id or type differs.
                        // Other changes inside an element do not trigger updateContents.
                        if (!contentsTheSame(oldPost.data, newPost.data)) view?.updateContents(newPost.data)
                        // The mark value and the mark count are re-sent together when either one
                        // differs.
                        if (oldPost.mark != newPost.mark || oldPost.markCount != newPost.markCount)
                            view?.updateMark(newPost.mark, newPost.markCount)
                        if (oldPost.text != newPost.text)
                            view?.updateText(newPost.userId, newPost.text)
                        if (oldPost.date != newPost.date)
                            view?.updateDate(newPost.date)
                    } else if (newPost != null) {
                        view?.updatePost(newPost)
                    } else if (oldPost != null) {
                        view?.updatePost(oldPost)
                    }
                }, { handleThrowable(it) })
                .storeToComposite(onStartViewSubscription)

        // Replays the last built comment rows to the view and then forwards each rebuilt list.
        commentsFlow
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.updateComments(it)
                }, { handleThrowable(it) })
                .storeToComposite(onStartViewSubscription)

        // On every start, the result streams of the three dialogs are subscribed again. Errors are
        // logged and turned into completion, so a failing stream just ends.
        withActivity { activity ->
            feedNavigator.getReportCommentDialogResult(activity)
                    ?.doOnError { handleThrowable(it) }
                    ?.onErrorComplete()
                    ?.subscribe { complainComment(it.id) }
                    ?.storeToComposite(onStartViewSubscription)

            feedNavigator.getReportPostDialogResult(activity)
                    ?.doOnError { handleThrowable(it) }
                    ?.onErrorComplete()
                    ?.subscribe { complainPost(it.id) }
                    ?.storeToComposite(onStartViewSubscription)

            feedNavigator.getPostMenuResult(activity)
                    ?.doOnError { handleThrowable(it) }
                    ?.onErrorComplete()
                    ?.subscribe { handlePostMenu(it) }
                    ?.storeToComposite(onStartViewSubscription)
        }
    }

    override fun onStop() {
        super.onStop()
        // Makes the next onStart treat its first post emissions as initial setup.
        firstTimePostDataSetup = true
    }

    override fun loadRootComments() {
        feedUseCases.requestComments(postId)
    }

    override fun loadReplies(commentId: Long) {
        feedUseCases.requestReplies(postId, commentId)
    }

    override fun showReplies(commentId: Long) {
        feedUseCases.setRepliesNeedShow(commentId, true)
    }

    override fun hideReplies(commentId: Long) {
        feedUseCases.setRepliesNeedShow(commentId, false)
    }

    override fun markPost(mark: Long) {
        feedUseCases.markPost(postId, mark)
    }

    override fun showPostMenu() {
        // Does nothing when the post is not yet cached, since the menu needs the author's user id.
        feedUseCases.getPost(postId)?.let { post ->
            withActivity { activity ->
                feedNavigator.showPostMenu(activity, feedType, post.userId)
                        ?.doOnError { handleThrowable(it) }
                        ?.onErrorComplete()
                        ?.subscribe { handlePostMenu(it) }
                        ?.storeToComposite(onStartViewSubscription)
            }
        }
    }

    override fun markComment(commentId: Long, mark: Long) {
        // The argument is the current mark and acts as a toggle: 0 sends 1, and any other value
        // sends 0.
        feedUseCases.markComment(commentId, if (mark == 0L) 1 else 0)
    }

    override fun replyComment(commentId: Long) {
        // The id is stored before the lookup, so it stays set even when the comment is not cached
        // and no reply info is shown.
        commentIdToReply = commentId
        feedUseCases.getComment(commentId)?.let { comment ->
            view?.showReplyInfo(userUseCases.getSharedUser(comment.userId).nick)
            view?.showKeyboard()
        }
    }

    override fun removeComment(commentId: Long) {
        feedUseCases.removeComment(commentId)
    }

    override fun reportComment(commentId: Long) {
        commentIdToReport = commentId
        // The target is stored first so that complainComment can pair it with the reason chosen in
        // the dialog.
        withActivity { activity ->
            feedNavigator.showReportCommentDialog(activity)
                    ?.doOnError { handleThrowable(it) }
                    ?.onErrorComplete()
                    ?.subscribe { complainComment(it.id) }
                    ?.storeToComposite(onStartViewSubscription)
        }
    }

    override fun dropReplyComment() {
        commentIdToReply = null
        view?.hideKeyboard()
        view?.clearInput()
    }

    override fun createComment(text: String) {
        // 0 means a top-level comment. Replying to reply 7 whose root is 3 gives 3; replying to
        // root 3 also gives 3; an uncached target falls back to 0.
        var rootCommentId = 0L
        commentIdToReply?.let {
            feedUseCases.getComment(it)?.let {
                if (it.rootCommentId != 0L) rootCommentId = it.rootCommentId
                else rootCommentId = commentIdToReply!!
            }
        }
        feedUseCases.createComment(postId, rootCommentId, text)

        // Clears the reply banner, the stored target, the keyboard and the input after each send.
        view?.hideReplyInfo()
        dropReplyComment()
    }

    override fun refreshData() {
        // Drops the cached comments and requests the first page again. The refresh indicator is
        // turned off right away rather than when data arrives.
        feedUseCases.clearComments(postId)
        feedUseCases.requestComments(postId)
        view?.setRefreshing(false)
    }

    private fun contentsTheSame(oldData: List<IPostData>, newData: List<IPostData>): Boolean {
        // Lists of different lengths always count as different contents.
        if (oldData.size != newData.size) return false
        for (index in 0 until oldData.size) {
            if (oldData[index]?.id != newData[index]?.id) return false
            if (oldData[index]?.type != newData[index]?.type) return false
        }
        return true
    }

    private fun complainComment(reason: Long) {
        // Without a stored target, the report result is ignored.
        commentIdToReport?.let {
            feedUseCases.reportComment(it, reason)
        }
    }

    private fun complainPost(reason: Long) {
        feedUseCases.reportPost(postId, reason)
    }

    private fun handlePostMenu(result: Long) {
        // REMOVE and HIDE close the screen, and REPORT opens the report-post dialog. Any other
        // result id does nothing.
        if (result == IFeedNavigator.PostMenuOption.REMOVE.id) {
            feedUseCases.removePost(feedType, postId)
            view?.finish()
        } else if (result == IFeedNavigator.PostMenuOption.HIDE.id) {
            feedUseCases.hidePost(feedType, postId)
            view?.finish()
        } else if (result == IFeedNavigator.PostMenuOption.REPORT.id) {
            withActivity { activity ->
                feedNavigator.showReportPostDialog(activity)
                        ?.doOnError { handleThrowable(it) }
                        ?.onErrorComplete()
                        ?.subscribe { complainPost(it.id) }
                        ?.storeToComposite(onStartViewSubscription)
            }
        }
    }
}
