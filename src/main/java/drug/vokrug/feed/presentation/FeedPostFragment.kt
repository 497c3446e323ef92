/*
 * Shows one feed post with its media pager, author line, like counter and a comment list with a
 * message panel for new comments, acting as the passive view for FeedPostPresenter. onCreateView
 * binds every widget once and routes user actions to the presenter: pull to refresh, scrolling to
 * the top of the list, and the send and close events of the message panel. The presenter pushes
 * state back through the IFeedPostView methods, such as updatePost, updateComments and the
 * show/hide pairs. updatePost fans out to updateContents, updateMark, updateMenu, updateText and
 * updateDate in that order. The blurred background behind the post info follows whichever media
 * page is selected.
 */
package drug.vokrug.feed.presentation

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.content.ContentPost
import drug.vokrug.content.IPostData
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.emoticon.ISmilesComponent
import drug.vokrug.feed.FeedType
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.feed.R
import drug.vokrug.feed.presentation.adapter.CommentDelegate
import drug.vokrug.feed.presentation.adapter.RepliesSeparatorDelegate
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.storeToComposite
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import drug.vokrug.uikit.hacks.SquareViewPager
import drug.vokrug.uikit.appbarlayout.AppBarStateChangeListener
import drug.vokrug.uikit.recycler.EndlessRecyclerViewScrollListener
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.widget.expandabletextview.ExpandableTextView
import drug.vokrug.uikit.widget.image.disableZoom
import drug.vokrug.uikit.widget.image.enableZoom
import drug.vokrug.uikit.widget.image.showBlurServerImage
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.JvmStatic

class FeedPostFragment : DaggerBaseCleanFragment<IFeedPostView, FeedPostPresenter>(), IFeedPostView {

    companion object {
        @JvmStatic
        val TAG: String = FeedPostFragment::class.java.simpleName
        /**
         * create stores the post id as a Long under this key and the feed type as a Serializable
         * under BUNDLE_FEED_TYPE, so any reader must use the matching getLong and getSerializable
         * calls.
         */
        const val BUNDLE_POST_ID = "drug.vokrug.feed.presentation.BUNDLE_POST_ID"
        const val BUNDLE_FEED_TYPE = "drug.vokrug.feed.presentation.BUNDLE_FEED_TYPE"

        /**
         * Blur radius handed to showBlurServerImage for the post info background; its unit is
         * whatever that helper defines.
         */
        private const val BLUR_RADIUS = 90

        /**
         * Build instances through create, because Android re-creates fragments with the
         * no-argument constructor and only the arguments bundle survives that re-creation.
         */
        @JvmStatic
        fun create(feedType: FeedType, postId: Long): FeedPostFragment =
            FeedPostFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUNDLE_POST_ID, postId)
                    putSerializable(BUNDLE_FEED_TYPE, feedType)
                }
            }
    }

    /**
     * These lateinit fields are read in onCreateView and in the update methods, so injection must
     * finish before the view is created; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dateTimeUseCases: IDateTimeUseCases
    @Inject
    lateinit var smilesComponent: ISmilesComponent
    @Inject
    lateinit var symbolFilterUseCases: ISymbolFilterUseCases
    @Inject
    lateinit var userUseCases: IUserUseCases
    @Inject
    lateinit var feedUseCases: IFeedUseCases

    /**
     * Every view reference is nullable and assigned only in onCreateView; all uses go through safe
     * calls, so presenter calls that arrive without a view are silently ignored.
     */
    private var areaLike: View? = null
    private var iconLike: AppCompatImageView? = null
    private var textLikeCount: AppCompatTextView? = null
    private var areaComment: View? = null
    private var iconComment: AppCompatImageView? = null
    private var textCommentCount: AppCompatTextView? = null
    private var areaShare: View? = null
    private var areaMore: View? = null
    private var userPic: AppCompatImageView? = null
    private var text: ExpandableTextView? = null
    private var date: AppCompatTextView? = null
    private var geo: AppCompatTextView? = null
    private var areaNewComment: View? = null
    private var pullToRefresh: SwipeRefreshLayout? = null
    private var recycler: RecyclerView? = null
    private var emptyStateView: View? = null
    private var loader: View? = null
    private var areaPostContent: AppBarLayout? = null
    private var pager: SquareViewPager? = null
    private var areaPostInfo: View? = null
    private var areaPostBackground: AppCompatImageView? = null
    private var pagerTabs: TabLayout? = null
    private var messagePanel: MessagePanel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feed_post, container, false)
        // The app bar holds the media pager and post info and collapses as the list scrolls;
        // setPostDataExpanded drives it from the presenter.
        areaPostContent = view?.findViewById<AppBarLayout?>(R.id.area_post_content)?.apply {
            addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    when (state) {
                        State.EXPANDED -> Unit
                        State.COLLAPSED -> Unit
                        else -> Unit
                    }
                }
            })
        }

        pager = view?.findViewById(R.id.pager)
        areaPostInfo = view.findViewById(R.id.area_post_info)
        areaPostBackground = view.findViewById(R.id.area_post_background)
        pagerTabs = view?.findViewById(R.id.pager_tabs)
        areaLike = view.findViewById(R.id.area_like)
        iconLike = view.findViewById(R.id.icon_like)
        textLikeCount = view.findViewById(R.id.text_like_count)
        areaComment = view.findViewById(R.id.area_comment)
        iconComment = view.findViewById(R.id.icon_comment)
        textCommentCount = view.findViewById(R.id.text_comment_count)
        areaShare = view.findViewById(R.id.area_share)
        areaMore = view.findViewById(R.id.area_more)

        userPic = view.findViewById(R.id.user_pic)
        text = view.findViewById(R.id.text)
        date = view.findViewById(R.id.date)
        geo = view.findViewById(R.id.geo)
        areaNewComment = view.findViewById(R.id.area_new_comment)
        // The spinner takes the theme's primary colour, and a swipe asks the presenter to reload;
        // the spinner keeps turning until setRefreshing(false) is called.
        pullToRefresh = view?.findViewById<SwipeRefreshLayout?>(R.id.pull_to_refresh)?.apply {
            setColorSchemeColors(context.getAttrColor(R.attr.themePrimary))
            setOnRefreshListener { presenter?.refreshData() }
        }

        recycler = view?.findViewById<RecyclerView?>(R.id.list)?.apply {
            val compositeListAdapter = CompositeListAdapter(object : DiffUtil.ItemCallback<ICommentListItem>() {
                // Identity is checked on type first, and the && short-circuits, so the casts below
                // only run when both items share a type; for example two COMMENT items with
                // comment ids 5 and 5 are the same item even if their text differs.
                override fun areItemsTheSame(oldItem: ICommentListItem, newItem: ICommentListItem): Boolean =
                    oldItem.type == newItem.type && when (oldItem.type) {
                        ICommentListItem.Type.COMMENT -> (oldItem as ItemComment).comment.id == (newItem as ItemComment).comment.id
                        ICommentListItem.Type.REPLIES_SEPARATOR -> (oldItem as ItemSeparator).commentId == (newItem as ItemSeparator).commentId
                        else -> throw NoWhenBranchMatchedException()
                    }

                // DiffUtil calls this only after areItemsTheSame returned true, so newItem has the
                // same type as oldItem. Only text, mark and markCount are compared, so a change in
                // any other comment field does not rebind the row. A separator always reports
                // changed, so every surviving separator is rebound on each submitted list.
                override fun areContentsTheSame(oldItem: ICommentListItem, newItem: ICommentListItem): Boolean {
                    return when (oldItem.type) {
                        ICommentListItem.Type.COMMENT -> {
                            val oldComment = (oldItem as ItemComment).comment
                            val newComment = (newItem as ItemComment).comment
                            oldComment.text == newComment.text &&
                                    oldComment.mark == newComment.mark &&
                                    oldComment.markCount == newComment.markCount
                        }
                        ICommentListItem.Type.REPLIES_SEPARATOR -> false
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            })

            // Each delegate gets bound references to the presenter's handlers, taken once when the
            // view is built, so row clicks call straight into the presenter.
            compositeListAdapter.add(CommentDelegate(
                    dateTimeUseCases, userUseCases, feedUseCases,
                    presenter?.let { presenter -> presenter::markComment },
                    presenter?.let { presenter -> presenter::replyComment },
                    presenter?.let { presenter -> presenter::removeComment },
                    presenter?.let { presenter -> presenter::reportComment }
            ))
            compositeListAdapter.add(RepliesSeparatorDelegate(
                    feedUseCases,
                    presenter?.let { presenter -> presenter::loadReplies },
                    presenter?.let { presenter -> presenter::showReplies },
                    presenter?.let { presenter -> presenter::hideReplies }
            ))

            // Keep a single item inserted at the top in view
            compositeListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // A newly created comment arriving alone at position 0 (itemCount 1) is scrolled
                // into view, while a page of, say, 20 older comments inserted at 0 leaves the
                // scroll position where the user was reading.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (itemCount == 1 && positionStart == 0) {
                        recycler?.scrollToPosition(0)
                    }
                }
            })
            adapter = compositeListAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    .apply { isItemPrefetchEnabled = true }
            // Tied to this fragment's lifecycle; reaching the top of the list asks the presenter
            // for more root comments, while the bottom and visible-range callbacks do nothing.
            addOnScrollListener(object : EndlessRecyclerViewScrollListener(lifecycleOwner = this@FeedPostFragment) {
                override fun onLoadMoreTop() {
                    presenter?.loadRootComments()
                }

                override fun onLoadMoreBottom() = Unit
                override fun onChangeVisibleItemsPosition(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int) = Unit
            })
        }

        emptyStateView = view?.findViewById(R.id.area_no_data)
        loader = view?.findViewById(R.id.loader)

        // The panel is set up for multi-line text and accepts only the message whitelist of
        // symbols returned by symbolFilterUseCases.
        messagePanel = view?.findViewById<MessagePanel?>(R.id.message_panel)?.apply {
            setParams(
                    InputParams.MULTILINE_TEXT,
                    symbolFilterUseCases.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE),
                    1, 140, 4
            )
            setHint(L10n.localize("message_hint"))
            // Send hands the typed text to createComment, and closing the additional-info banner
            // drops the pending reply target. Under Rx rules an error ends the subscription after
            // handleThrowable runs. The subscription is stored in onCreateSubscription so that it
            // is disposed along with that composite.
            eventFlow
                    .subscribe({
                        when (it.first) {
                            MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK -> presenter?.createComment(it.second)
                            MessagePanel.MessagePanelEvent.ADDITIONAL_INFO_CLOSE_BTN_CLICK -> presenter?.dropReplyComment()
                            else -> Unit
                        }
                    }, {
                        handleThrowable(it)
                    })
                    .storeToComposite(onCreateSubscription)
        }

        return view
    }

    override fun showEmptyStateView() {
        emptyStateView?.visibility = View.VISIBLE
    }

    override fun hideEmptyStateView() {
        emptyStateView?.visibility = View.GONE
    }

    override fun showLoader() {
        loader?.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader?.visibility = View.GONE
    }

    /**
     * Opening a post shows its info block and hides the comment-count area and the new-comment
     * area before filling in the content.
     */
    override fun updatePost(post: ContentPost) {
        areaPostInfo?.visibility = View.VISIBLE
        areaComment?.visibility = View.GONE
        areaNewComment?.visibility = View.GONE

        updateContents(post.data)
        updateMark(post.mark, post.markCount)
        updateMenu()
        updateText(post.userId, post.text)
        updateDate(post.date)
    }

    /**
     * With no items the pager and dots are hidden; one item shows a square pager without dots; two
     * or more also show the dot tabs, for example three images give three dots.
     */
    override fun updateContents(data: List<IPostData>) {
        when (data.size) {
            0 -> {
                pager?.visibility = View.GONE
                pagerTabs?.visibility = View.GONE
            }
            1 -> {
                pager?.apply {
                    visibility = View.VISIBLE
                    setRatio(1.0f)
                }
                pagerTabs?.visibility = View.GONE
            }
            else -> {
                pager?.apply {
                    visibility = View.VISIBLE
                    setRatio(1.0f)
                }
                pagerTabs?.visibility = View.VISIBLE
            }
        }
        // The background starts from the first item; for an empty list firstOrNull gives null and
        // the background is left unchanged.
        setupPostInfoBackground(data.firstOrNull())
        activity?.let {
            // A fresh adapter is built on every call and needs the activity for zooming, so while
            // the fragment is detached the pager keeps its old adapter.
            pager?.adapter = UserPostDataAdapter(it, data)
        }
        // setupWithViewPager rebuilds one tab per adapter page, so the custom dot views must be
        // inflated after the adapter is set, or they would be dropped.
        pagerTabs?.apply {
            setupWithViewPager(pager)
            for (i in 0 until tabCount) {
                val tab = getTabAt(i)
                tab?.customView = LayoutInflater.from(context).inflate(R.layout.view_tab_layout_item_point, null)
            }
        }
        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            // Keeps the blurred background in step with the page the user swiped to; the cast
            // relies on the pager adapter always being a UserPostDataAdapter set just above.
            override fun onPageSelected(position: Int) {
                val data = (pager?.adapter as UserPostDataAdapter).getData(position)
                setupPostInfoBackground(data)
            }
        })
    }

    /**
     * The click listener is replaced on every call and captures the current mark, so a tap sends
     * the opposite state: with mark 0 it sends 1, with mark 1 it sends 0. The icon is filled only
     * when the mark is exactly 1.
     */
    override fun updateMark(mark: Long, markCount: Long) {
        areaLike?.setOnClickListener { presenter?.markPost(if (mark == 0L) 1L else 0L) }
        iconLike?.setImageResource(if (mark == 1L) R.drawable.ic_like_white_fill else R.drawable.ic_like_stroke)
        textLikeCount?.text = markCount.toString()
    }

    /**
     * Only wires the more button; what the menu holds is decided by the presenter.
     */
    override fun updateMenu() {
        areaMore?.setOnClickListener { presenter?.showPostMenu() }
    }

    /**
     * The author's avatar comes from the shared user's photo id as a list-sized image reference,
     * and the nick is prepended to the post text. For nick "anna" and text "hi" the view shows
     * "anna hi" with characters 0 to 3 in bold. Tapping the text toggles ExpandableTextView
     * between its collapsed and full states.
     */
    override fun updateText(userId: Long, text: String) {
        val sharedUser = userUseCases.getSharedUser(userId)
        val userPicRef = ImageType.AVATAR.getListRef(sharedUser.photoId)
        userPic?.let { it.showServerImage(userPicRef, ShapeProvider.TV, R.color.black_dilute0) }

        val fullText = "${sharedUser.nick} $text"
        val spannable = SpannableString(fullText)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(boldSpan, 0, sharedUser.nick.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        this.text?.text = spannable
        this.text?.setOnClickListener { this.text?.toggle() }
    }

    /**
     * Shows the post time as relative text produced by the date-time use cases.
     */
    override fun updateDate(date: Long) {
        this.date?.text = dateTimeUseCases.getSinceText(date, true)
    }

    /**
     * submitList diffs the new list against the current one with the callback set up in
     * onCreateView; the adapter is cast to the same CompositeListAdapter type created there.
     */
    override fun updateComments(comments: List<ICommentListItem>) {
        (recycler?.adapter as CompositeListAdapter<ICommentListItem>?)?.apply {
            submitList(comments)
        }
    }

    /**
     * Pre-fills the input with "nickname, " and shows a banner naming the reply target; closing
     * that banner emits the close event, which leads to dropReplyComment.
     */
    override fun showReplyInfo(nickname: String) {
        messagePanel?.setText("$nickname, ")
        messagePanel?.showAdditionalInfo("!Ответить $nickname")
    }

    override fun hideReplyInfo() {
        messagePanel?.hideAdditionalInfo()
    }

    /**
     * Only empties the input text; any reply banner stays until hideReplyInfo is called.
     */
    override fun clearInput() {
        messagePanel?.setText("")
    }

    /**
     * The keyboard is requested before focusing, and hideKeyboard mirrors this by hiding first and
     * then unfocusing.
     */
    override fun showKeyboard() {
        messagePanel?.showKeyboard()
        messagePanel?.focus()
    }

    override fun hideKeyboard() {
        messagePanel?.hideKeyboard()
        messagePanel?.unfocus()
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        pullToRefresh?.isRefreshing = isRefreshing
    }

    override fun setPostDataExpanded(isExpanded: Boolean) {
        areaPostContent?.setExpanded(isExpanded)
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    override fun finish() {
        activity?.finish()
    }

    /**
     * Only IMAGE items change the background, shown blurred and cropped from the bottom; null data
     * or any other type leaves the previous background in place.
     */
    private fun setupPostInfoBackground(data: IPostData?) {
        data?.apply {
            when (type) {
                IPostData.Type.IMAGE -> {
                    areaPostBackground?.let {
                        it.showBlurServerImage(
                                            ImageType.PHOTO_NEWS.getRef(id),
                                            ShapeProvider.ORIGINAL,
                                            BLUR_RADIUS,
                                            R.color.black,
                                            ImageScaleCrop.CROP_BOTTOM)
                    }
                }
            }
        }
    }

    /**
     * Pages are plain views, so the object returned by instantiateItem is the page view itself,
     * which lets isViewFromObject compare the two directly.
     */
    private class UserPostDataAdapter(private val activity: FragmentActivity, private val dataList: List<IPostData>) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun getCount(): Int = dataList.size

        /**
         * Only IMAGE data can be shown; any other type throws, so the presenter must pass only
         * image items. The adapter adds the page view to the container itself, as PagerAdapter
         * requires.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val data = dataList[position]
                    ?: throw IllegalStateException("Post data is null")
            return when (data.type) {
                IPostData.Type.IMAGE -> {
                    val view = LayoutInflater.from(container.context).inflate(R.layout.view_post_data_photo, container, false)
                    val pic = view.findViewById<AppCompatImageView>(R.id.pic)
                    val ref = ImageType.PHOTO_NEWS.getRef(data.id)
                    pic.showServerImage(ref, ShapeProvider.ORIGINAL, R.color.black_dilute0)
                    pic.enableZoom(activity, false)
                    container.addView(view)
                    view
                }
                else -> throw IllegalStateException("Unknown type of user post data")
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // This looks up the view with id pic inside obj, the page being removed, and turns off
            // its zoom.
            (obj as View).findViewById<ImageView>(R.id.pic).disableZoom()
            // This adapter added the view in instantiateItem, so it must remove it here too, or
            // destroyed pages would stay attached inside the pager.
            container.removeView(obj)
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside 0 until getCount; the page
         * change listener only passes positions of existing pages.
         */
        fun getData(position: Int): IPostData = dataList[position]
    }
}
