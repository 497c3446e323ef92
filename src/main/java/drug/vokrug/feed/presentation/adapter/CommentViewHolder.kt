/*
 * Shows one feed comment row and updates it as the comment changes. onBind subscribes to the
 * comment's flow and uses scan to pair each comment with the one before it. On the main thread it
 * then either draws everything through setup or, once a previous comment exists, redraws only the
 * text, date, like state and like count that differ. setup picks the swipe-menu actions from the
 * current user and the post's author, indents replies and shrinks their avatar, and wires the taps
 * to the constructor callbacks.
 */
package drug.vokrug.feed.presentation.adapter

import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.content.PostComment
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.feed.R
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.px
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.uikit.widget.swipemenu.SwipeMenuAdapter
import drug.vokrug.uikit.widget.swipemenu.SwipeMenuItem
import drug.vokrug.uikit.widget.swipereveallayout.SwipeRevealLayout
import drug.vokrug.user.IUserUseCases
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

class CommentViewHolder(
    view: View,
    private val dateTimeUseCases: IDateTimeUseCases?,
    private val userUseCases: IUserUseCases?,
    private val feedUseCases: IFeedUseCases?,
    private val onMarkTap: ((commentId: Long, mark: Long) -> Unit)?,
    private val onReplyTap: ((commentId: Long) -> Unit)?,
    private val onDeleteTap: ((commentId: Long) -> Unit)?,
    private val onComplainTap: ((commentId: Long) -> Unit)?
) : DelegateViewHolder(view) {

    /**
     * The swipe-menu delete and complain callbacks read this field when tapped, so they act on
     * whichever comment was bound last.
     */
    private var commentId: Long = 0
    /**
     * onBind sets this, and the first emission the subscriber handles clears it.
     */
    private var onBind: Boolean = false

    private var root: SwipeRevealLayout? = null
    private var menu: RecyclerView? = null
    private var areaContent: View? = null
    private var userPic: AppCompatImageView? = null
    private var text: AppCompatTextView? = null
    private var date: AppCompatTextView? = null
    private var areaLiked: View? = null
    private var liked: AppCompatTextView? = null
    private var areaReply: View? = null
    private var reply: AppCompatTextView? = null
    private var areaLike: View? = null
    private var iconLike: AppCompatImageView? = null

    init {
        root = view.findViewById(R.id.layout_root)
        // The menu gets a horizontal layout and a SwipeMenuAdapter here once; setupMenu later
        // casts the adapter back to submit the item list.
        menu = view.findViewById<RecyclerView?>(R.id.menu)?.also {
            val layoutManager = LinearLayoutManager(it.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            it.layoutManager = layoutManager
            it.adapter = SwipeMenuAdapter(it.context)
        }
        areaContent = view.findViewById(R.id.area_content)
        userPic = view.findViewById(R.id.user_pic)
        text = view.findViewById(R.id.text)
        date = view.findViewById(R.id.date)
        areaLiked = view.findViewById(R.id.area_liked)
        liked = view.findViewById(R.id.liked)
        areaReply = view.findViewById(R.id.area_reply)
        reply = view.findViewById(R.id.reply)
        areaLike = view.findViewById(R.id.area_like)
        iconLike = view.findViewById(R.id.icon_like)
    }

    /**
     * With no feedUseCases nothing is subscribed and the row keeps whatever it showed before.
     */
    fun onBind(commentId: Long) {
        onBind = true
        this.commentId = commentId
        feedUseCases
            ?.getCommentFlow(commentId)
            // pairs each emitted comment with the previous one to update only what changed
            ?.scan(
                Pair<PostComment?, PostComment?>(null, null),
                BiFunction { last: Pair<PostComment?, PostComment?>, new: PostComment -> Pair(last.second, new) }
            )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                        // With a seeded scan the emissions run (null, null), then (null, c1), then
                        // (c1, c2). The seed clears onBind and draws nothing, (null, c1) falls to
                        // a full setup, and (c1, c2) takes the field-by-field branch.
                        val last = it.first
                        val new = it.second
                        if (onBind) {
                            onBind = false
                            when {
                                new != null -> setup(new)
                                last != null -> setup(last)
                            }
                        } else when {
                            // Only text, date, like state and like count are compared. Menu,
                            // indent, avatar and reply wiring keep what the last full setup drew.
                            new != null && last != null -> {
                                if (last.userId != new.userId || last.text != new.text) setupText(new.userId, new.text)
                                if (last.date != new.date) setupDate(new.date)
                                if (last.mark != new.mark) setupMark(new.mark, new.id)
                                if (last.markCount != new.markCount) setupMarks(new.markCount)
                            }
                            new != null -> setup(new)
                            last != null -> setup(last)
                        }
                    }, ::handleThrowable)
            ?.storeToComposite(subscriptions)
    }

    /**
     * The swipe layout is closed without animation so a reused row does not start with its menu
     * revealed.
     */
    override fun onRecycled() {
        super.onRecycled()
        root?.close(false)
    }

    private fun setup(comment: PostComment) {
        setupMenu(comment.postId, comment.userId)
        // A rootCommentId of 0 marks a top-level comment; any other value is drawn as a reply.
        setupLayout(comment.rootCommentId == 0.toLong())
        setupUserPic(comment.userId, comment.rootCommentId == 0.toLong())
        setupText(comment.userId, comment.text)
        setupMark(comment.mark, comment.id)
        setupDate(comment.date)
        setupMarks(comment.markCount)
        setupReply(comment.postId, comment.id)
    }

    private fun setupMenu(postId: Long, userId: Long) {
        val menuItems = mutableListOf<SwipeMenuItem>()
        val currentUserId = userUseCases?.getCurrentUserId()
        val post = feedUseCases?.getPost(postId)
        val authorId = feedUseCases?.takeIf { post != null }?.let { post?.userId }
        val isAuthor = authorId == currentUserId
        // This is false whenever there is no current user id, so complain is then offered.
        val isCommentOwner = currentUserId?.takeIf { userId == currentUserId } != null
        val context = menu?.context
        // Delete is offered to the post's author and to the comment's owner, and complain to
        // anyone but the owner. The owner sees only delete; a post author viewing someone else's
        // comment sees both. Colours fall back to 0 when the menu has no context.
        if (isAuthor || isCommentOwner) menuItems.add(SwipeMenuItem(
                R.drawable.ic_trash,
                context?.getAttrColor(R.attr.themeAccentText) ?: 0,
                context?.getAttrColor(R.attr.themeAccent) ?: 0,
                onClick = { onDeleteTap?.invoke(commentId) }
        ))
        if (!isCommentOwner) menuItems.add(SwipeMenuItem(
                R.drawable.ic_alert,
                context?.getAttrColor(R.attr.themePrimaryText) ?: 0,
                context?.getAttrColor(R.attr.themePrimary) ?: 0,
                onClick = { onComplainTap?.invoke(commentId) }
        ))
        (menu?.adapter as? SwipeMenuAdapter)?.submitList(menuItems)
    }

    private fun setupLayout(root: Boolean) {
        areaContent?.let {
            val context = it.context
            // Replies get a left padding of px(context, 40) and top-level comments none, which
            // visually nests replies under their root.
            it.setPadding(if(root) px(context, 0) else px(context, 40), 0 ,0, 0)
        }
    }

    private fun setupUserPic(userId: Long, root: Boolean) {
        val sharedUser = userUseCases?.getSharedUser(userId)
        // A user without a photo id passes -1 to getListRef.
        val ref = ImageType.AVATAR.getListRef(sharedUser?.photoId ?: -1L)
        userPic?.showServerImage(ref, ShapeProvider.TV, R.color.white_saturate0)
        userPic?.run {
            // Top-level avatars are 32 and replies 24, both through px. The layout params are
            // changed in place, so requestLayout is needed for the new size to apply.
            layoutParams.run {
                height = if(root) px(context, 32) else px(context, 24)
                width = if(root) px(context, 32) else px(context, 24)
            }
            requestLayout()
        }
    }

    private fun setupText(userId: Long, text: String?) {
        val sharedUser = userUseCases?.getSharedUser(userId)
        val author = sharedUser?.nick ?: ""
        // The nick, a space and the text are joined, and the bold span covers only the nick. For
        // example, nick "ann" puts bold on characters 0 to 3. An unknown user gives an empty nick,
        // no bold and a leading space.
        val content = SpannableString(author + " " + text)
        content.setSpan(StyleSpan(BOLD), 0, author.length, SPAN_INCLUSIVE_EXCLUSIVE)
        this@CommentViewHolder.text?.text = content
    }

    private fun setupMark(mark: Long, commentId: Long) {
        // The listener sends the mark the row shows now, so the receiver knows the prior state. A
        // mark of 1 draws the filled icon in themeAdditional0; any other value draws the stroke
        // icon.
        areaLike?.setOnClickListener { onMarkTap?.invoke(commentId, mark) }
        iconLike?.run {
            showTintDrawable(
                if (mark == 1.toLong()) drug.vokrug.contentlist.R.drawable.ic_like_white_fill else drug.vokrug.contentlist.R.drawable.ic_like_stroke,
                context.getAttrColor(if (mark == 1.toLong()) R.attr.themeAdditional0 else R.attr.themeLightBackgroundText_Dilute1)
            )
        }
    }

    private fun setupDate(date: Long) {
        // The date is turned into relative "since" text by the date-time use cases, with true as
        // the second argument.
        this@CommentViewHolder.date?.text = dateTimeUseCases?.getSinceText(date, true)
    }

    private fun setupMarks(markCount: Long) {
        // A like count of zero hides the whole liked area rather than showing "0".
        if (markCount == 0L) {
            areaLiked?.visibility = View.GONE
        } else {
            areaLiked?.visibility = View.VISIBLE
            liked?.text = L10n.localize("likes_count", markCount)
            liked?.setOnClickListener {  }
        }
    }

    private fun setupReply(postId: Long, commentId: Long) {
        reply?.text = L10n.localize("action_reply")
        // The reply tap passes this parameter's id, not the commentId field.
        reply?.setOnClickListener { onReplyTap?.invoke(commentId) }
    }
}
