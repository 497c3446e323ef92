/*
 * Binds one post's view model into a feed item. The item is either a full linear card, with an
 * image pager and dot tabs, a blurred background, last comments, likes and text, or a grid tile
 * that shows only the first image. onBind subscribes to the presenter's representation stream
 * combined with the post's own view-model stream, which is scanned into (previous, current) pairs.
 * The first emission after onBind, or any change of representation, triggers a full setup; later
 * emissions redraw only the sections whose fields changed. The onBind flag and
 * currentRepresentation carry that state between emissions, and onRecycled clears pager and
 * visibility state before the holder is reused.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.content.IContentViewModel
import drug.vokrug.content.IPostData
import drug.vokrug.content.PostCommentReduced
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import drug.vokrug.contentlist.domain.entity.PostViewModel
import drug.vokrug.contentlist.presentation.IContentListPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.feed.FeedType
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.R
import drug.vokrug.uikit.hacks.SquareViewPager
import drug.vokrug.uikit.recycler.OptionalPageChangeListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.expandabletextview.ExpandableTextView
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

/**
 * Every dependency is nullable and used only through safe calls, so a missing one silently skips
 * the behaviour that needs it, such as click handling, dates or avatars.
 */
class PostViewHolder(
        view: View,
        private val activity: FragmentActivity?,
        private val contentListPresenter: IContentListPresenter?,
        private val dateTimeUseCases: IDateTimeUseCases?,
        private val userUseCases: IUserUseCases?,
        private val contentListUseCases: IContentListUseCases?
) : DelegateViewHolder(view) {

    /**
     * Views are looked up as nullable, so a layout without one of these ids leaves the field null
     * and the matching setup steps do nothing.
     */
    private val areaPic: View? = view.findViewById(R.id.area_pic)
    private val pager: SquareViewPager? = view.findViewById(R.id.pager)
    private val iconMultiplePics: View? = view.findViewById(R.id.icon_multiple_pics)
    /**
     * The comment list gets its layout manager and adapter once, at construction; setupComments
     * only submits new lists to this adapter.
     */
    private val listComments: RecyclerView? = view.findViewById<RecyclerView?>(R.id.list_comments).also {
        it?.layoutManager = LinearLayoutManager(view.context)
        it?.adapter = CommentListAdapter(view.context, userUseCases)
    }
    private val areaPostInfo: View? = view.findViewById(R.id.area_post_info)
    private val areaPostBackground: AppCompatImageView? = view.findViewById(R.id.area_post_background)
    private val pagerTabs: TabLayout? = view.findViewById(R.id.pager_tabs)

    private val areaLike: View? = view.findViewById(R.id.area_like)
    private val iconLike: AppCompatImageView? = view.findViewById(R.id.icon_like)
    private val textLikeCount: AppCompatTextView? = view.findViewById(R.id.text_like_count)
    private val areaComment: View? = view.findViewById(R.id.area_comment)
    private val iconComment: AppCompatImageView? = view.findViewById(R.id.icon_comment)
    private val textCommentCount: AppCompatTextView? = view.findViewById(R.id.text_comment_count)
    private val areaShare: View? = view.findViewById(R.id.area_share)

    private val areaMore: View? = view.findViewById(R.id.area_more)

    private val userPic: AppCompatImageView? = view.findViewById(R.id.user_pic)
    private val text: ExpandableTextView? = view.findViewById(R.id.text)
    private val date: AppCompatTextView? = view.findViewById(R.id.date)
    private val geo: AppCompatTextView? = view.findViewById(R.id.geo)

    private val areaNewComment: View? = view.findViewById(R.id.area_new_comment)
    private val newCommentUserPic: AppCompatImageView? = view.findViewById(R.id.new_comment_user_pic)
    private val newCommentCap: AppCompatTextView? = view.findViewById(R.id.new_comment_cap)

    /**
     * Set by onBind(postId) so that the next emission forces a full setup even when the
     * representation has not changed; cleared by that emission.
     */
    private var onBind = false

    /**
     * Representation handled by the last emission, compared with the incoming one to choose
     * between a full and a partial redraw.
     */
    private var currentRepresentation: ContentListRepresentation? = null

    /**
     * Compares only id and type per index, so a change in any other field keeps the pager as it
     * is; lists of different length are always different.
     */
    private fun contentsTheSame(oldData: List<IPostData?>,
                                newData: List<IPostData?>): Boolean {
        if (oldData.size != newData.size) return false
        for (idx in oldData.indices) {
            if (oldData[idx]?.id != newData[idx]?.id) return false
            if (oldData[idx]?.type != newData[idx]?.type) return false
        }
        return true
    }

    /**
     * Pairwise and order-sensitive: the same comments in another order count as different and
     * resubmit the list.
     */
    private fun commentsTheSame(oldComments: List<PostCommentReduced>,
                                newComments: List<PostCommentReduced>): Boolean {
        if (oldComments.size != newComments.size) return false
        for (idx in oldComments.indices) {
            if (oldComments[idx].userId != newComments[idx].userId) return false
            if (oldComments[idx].text != newComments[idx].text) return false
        }
        return true
    }

    /**
     * Full redraw of every section from one view model, used on first bind, on a representation
     * change, or when no previous model exists.
     */
    private fun setup(representation: ContentListRepresentation, postVM: PostViewModel) {
        val post = postVM.post
        setupContents(itemView.context, representation, post.data)
        setupComments(representation, postVM.feedType, post.id, post.commentCount, post.lastComments)
        setupMark(post.mark, post.markCount)
        setupMenu(postVM.feedType, post.id, post.userId)
        setupText(post.userId, post.text)
        setupDate(post.date)
        setupNewComment(post.mark, post.id)
    }

    /**
     * Each call adds a new subscription for postId; the view models are read on the IO scheduler
     * and handled on the UI thread because every setup step touches views.
     */
    fun onBind(postId: Long) {
        onBind = true

        contentListPresenter?.let { presenter ->
            contentListUseCases?.let { useCases ->
                // keeps the previous and the current view model of the post
                val postFlow = IOScheduler.subscribeOnIO(useCases.getItemViewModelFlow(postId))
                        .observeOn(UIScheduler.uiThread())
                        .scan(Pair<IContentViewModel?, IContentViewModel?>(null, null)) { t1, t2 -> Pair(t1.second, t2) }
                // combineLatest emits nothing until both the representation stream and the post
                // stream have emitted, then emits again on each new value from either.
                val combinedFlow = io.reactivex.Flowable.combineLatest(presenter.representationFlow, postFlow) { t1, t2 -> Pair(t1, t2) }
                // The combined stream is observed on the UI thread again because the presenter's
                // representation flow has no observeOn of its own.
                IOScheduler.subscribeOnIO(combinedFlow)
                        .observeOn(UIScheduler.uiThread())
                        .subscribeDefault { (representation, pair) ->
                            val currentPostViewModel = pair.first as PostViewModel?
                            val newPostViewModel = pair.second as PostViewModel?
                            if (onBind || currentRepresentation != representation) {
                                // scan emits its (null, null) seed first, so the first combined
                                // value can clear onBind without drawing anything; the next pair,
                                // (null, vm), then reaches the branch below that calls setup with
                                // the new model.
                                onBind = false
                                // Prefers the newest model and falls back to the previous one when
                                // only that is present.
                                if (newPostViewModel != null) {
                                    setup(representation, newPostViewModel)
                                } else if (currentPostViewModel != null) {
                                    setup(representation, currentPostViewModel)
                                }
                            } else {
                                // Partial update: each section is redrawn only when the fields it
                                // reads differ between the previous and the new post.
                                if (newPostViewModel != null && currentPostViewModel != null) {
                                    val newPost = newPostViewModel.post
                                    val currentPost = currentPostViewModel.post
                                    if (!contentsTheSame(currentPost.data, newPost.data)) {
                                        setupContents(itemView.context, representation, newPost.data)
                                    }
                                    // The comment block is redrawn when the count changes or the
                                    // shown comments differ, even if the count is unchanged.
                                    if (currentPost.commentCount != newPost.commentCount ||
                                            !commentsTheSame(currentPost.lastComments, newPost.lastComments)) {
                                        setupComments(representation, newPostViewModel.feedType, newPost.id, newPost.commentCount, newPost.lastComments)
                                    }
                                    if (currentPost.mark != newPost.mark || currentPost.markCount != newPost.markCount) {
                                        setupMark(newPost.mark, newPost.markCount)
                                    }
                                    if (currentPost.userId != newPost.userId || currentPost.text != newPost.text) {
                                        setupText(newPost.userId, newPost.text)
                                    }
                                    // The new-comment area depends only on mark, so a mark change
                                    // redraws it together with the like icon above.
                                    if (currentPost.mark != newPost.mark) {
                                        setupNewComment(newPost.mark, newPost.id)
                                    }
                                    if (currentPost.date != newPost.date) {
                                        setupDate(newPost.date)
                                    }
                                } else if (newPostViewModel != null) {
                                    // No previous model to diff against, so the whole post is
                                    // drawn.
                                    setup(representation, newPostViewModel)
                                } else if (currentPostViewModel != null) {
                                    setup(representation, currentPostViewModel)
                                }
                            }
                            // Recorded after handling, so the next emission compares against this
                            // value.
                            currentRepresentation = representation
                        }.storeToComposite(subscriptions)
            }
        }
    }

    /**
     * LINEAR builds a pager over all items with dot tabs; the grid variants show only the first
     * item as a square tile.
     */
    private fun setupContents(context: Context, representation: ContentListRepresentation, data: List<IPostData?>) {
        when (representation) {
            ContentListRepresentation.LINEAR -> {
                iconMultiplePics?.visibility = View.GONE
                areaPostInfo?.visibility = View.VISIBLE

                // The pager is shown only with at least one item, and the tabs only with two or
                // more.
                pager?.setVisibility(data.isNotEmpty())
                pagerTabs?.setVisibility(data.size > 1)

                // A single item uses its own ratio, or 1 when that item is null; several items
                // share a square ratio so every page has the same height.
                if (data.size == 1) {
                    pager?.setRatio(data[0]?.ratio ?: 1f)
                } else {
                    pager?.setRatio(1f)
                }

                // The background starts from the first item; the page listener below changes it
                // when the page changes.
                setupPostInfoBackground(data.firstOrNull())

                pager?.setAdapter(PostPagerAdapter(activity, data))

                // setupWithViewPager creates one tab per page; each tab's view is then replaced by
                // the point layout, inflated without a parent.
                pagerTabs?.let {
                    it.setupWithViewPager(pager)

                    for (i in 0 until it.tabCount) {
                        val tab = it.getTabAt(i)
                        tab?.customView = LayoutInflater.from(context).inflate(R.layout.view_tab_layout_item_point, null)
                    }
                }

                // On page selection the adapter's data at that position drives the background;
                // items that are not images leave the previous background in place.
                pager?.addOnPageChangeListener(object : OptionalPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        val adapter = pager?.adapter?.let { PostPagerAdapter::class.java.cast(it) }
                        val postData = adapter?.data?.get(position)
                        if (postData != null) {
                            setupPostInfoBackground(postData)
                        }
                    }
                })
            }
            // Only data[0] goes to the pager; the multiple-pictures icon marks posts with more
            // than one item.
            ContentListRepresentation.GRID, ContentListRepresentation.GRID_FEATURED -> {
                iconMultiplePics?.setVisibility(data.size > 1)
                areaPostInfo?.setVisibility(false)

                pager?.setVisibility(data.isNotEmpty())

                if (data.isNotEmpty()) {
                    pager?.setRatio(1f)
                    pager?.setAdapter(PostPagerAdapter(activity, listOf(data[0])))
                }
                pagerTabs?.setVisibility(false)
            }
        }
    }

    /**
     * LINEAR shows the last comments, the count and the click that opens all comments; the grid
     * variants only hide the list, leaving count text and listener as they were.
     */
    private fun setupComments(representation: ContentListRepresentation, feedType: FeedType, postId: Long, commentsCount: Long, lastComments: List<PostCommentReduced>) {
        when (representation) {
            ContentListRepresentation.LINEAR -> {
                listComments?.visibility = View.VISIBLE
                (listComments?.adapter as? CommentListAdapter)?.submitList(lastComments)
                areaComment?.setOnClickListener { contentListPresenter?.onClickToShowPostComments(feedType, postId) }
                textCommentCount?.text = "$commentsCount"
            }
            ContentListRepresentation.GRID, ContentListRepresentation.GRID_FEATURED -> {
                listComments?.visibility = View.GONE
            }
        }
    }

    /**
     * The date text becomes null when dateTimeUseCases is absent.
     */
    private fun setupDate(date: Long) {
        this.date?.let {
            it.text = dateTimeUseCases?.getSinceText(date, true)
        }
    }

    /**
     * Only mark 1 shows the filled icon; any other value shows the stroke icon.
     */
    private fun setupMark(mark: Long, marksCount: Long) {
        iconLike?.setImageResource(
                if (mark == 1L)
                    R.drawable.ic_like_sharp_fill
                else
                    R.drawable.ic_like_sharp_stroke
        )
        textLikeCount?.text = marksCount.toString()
    }

    /**
     * The click passes feedType, postId and the author's userId to the presenter, which opens the
     * post menu.
     */
    private fun setupMenu(feedType: FeedType, postId: Long, userId: Long) {
        areaMore?.setOnClickListener { contentListPresenter?.onClickToShowPostMenu(feedType, postId, userId) }
    }

    /**
     * Mark 0 hides the entry; any other value shows it with the current user's avatar, and
     * clicking it starts a comment on postId.
     */
    private fun setupNewComment(mark: Long, postId: Long) {
        if (mark == 0L) {
            areaNewComment?.visibility = View.GONE
        } else {
            areaNewComment?.visibility = View.VISIBLE
            areaNewComment?.setOnClickListener { contentListPresenter?.onClickToCreatePostComment(postId) }

            userUseCases?.getSharedCurrentUser()?.let {
                val photoRef = ImageType.AVATAR.getListRef(it.photoId)
                newCommentUserPic?.showServerImage(photoRef, ShapeProvider.TV, R.color.black_dilute0)
            }

            newCommentCap?.text = "!Написать комментарий"
        }
    }

    /**
     * Only IMAGE items produce a background: a blurred PHOTO_NEWS image built from the item id and
     * cropped from the bottom; null or other types leave the current image.
     */
    private fun setupPostInfoBackground(data: IPostData?) {
        data?.let {
            when (it.type) {
                IPostData.Type.IMAGE -> {
                    areaPostBackground?.showBlurServerImage(ImageType.PHOTO_NEWS.getRef(data.id), ShapeProvider.ORIGINAL,
                            BLUR_RADIUS, R.color.black, ImageScaleCrop.CROP_BOTTOM)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Author nick and post text go into one string with only the nick in bold; for nick "ann" and
     * text "hi" the result is "ann hi", bold over characters 0 to 3.
     */
    private fun setupText(userId: Long, text: String?) {
        val user = userUseCases?.getSharedUser(userId)
        // An unknown user falls back to photo id -1 and an empty nick, so the bold span then
        // covers zero characters.
        val photoRef = ImageType.AVATAR.getListRef(user?.photoId ?: -1L)

        userPic?.showServerImage(photoRef, ShapeProvider.TV, R.color.black_dilute0)
        val nick = user?.nick ?: ""
        val str = "$nick ${text}"
        val ssbuilder = SpannableString(str)
        val boldSpan = StyleSpan(Typeface.BOLD)
        ssbuilder.setSpan(boldSpan, 0, nick.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        this.text?.text = ssbuilder
        // A click toggles the ExpandableTextView between its expanded and collapsed states.
        this.text?.setOnClickListener { this.text?.toggle() }
    }

    /**
     * Drops the pager adapter and all page listeners so a reused holder keeps neither old pages
     * nor callbacks that refer to them; the next setup restores the visibility reset here.
     */
    override fun onRecycled() {
        super.onRecycled()
        pager?.visibility = View.GONE
        pager?.setAdapter(null)
        pager?.clearOnPageChangeListeners()
        areaPostInfo?.visibility = View.GONE
        areaPostBackground?.setImageDrawable(null)
        listComments?.visibility = View.GONE
        iconMultiplePics?.visibility = View.GONE
    }

    companion object {

        /**
         * Blur radius passed to showBlurServerImage for the post info background.
         */
        private const val BLUR_RADIUS = 90
    }
}
