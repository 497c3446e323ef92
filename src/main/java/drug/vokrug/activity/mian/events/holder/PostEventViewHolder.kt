/*
 * Binds a content-post event into a feed list row. The constructor finds every child view once and
 * registers this holder as their shared click listener. onBind then fills the avatar, user info,
 * time, likes, comments, text, repost reference, privacy and add-friend indicators from the event
 * and the presenter's use cases. onClick dispatches by view id; the like and repost actions change
 * the event itself and refresh only the affected views instead of rebinding. Subclasses may assign
 * areaRepost and referer, override isRepostAvailable, and pass a post body view through
 * setupContentView.
 */
package drug.vokrug.activity.mian.events.holder

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.mian.events.EventLikersListBottomSheet
import drug.vokrug.activity.mian.events.eventdetails.presentation.EventDetailsActivity
import drug.vokrug.kotlin.toVisibility
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.hacks.DgvgLikeWithoutCounter
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils

open class PostEventViewHolder
    /**
     * Acts as both the click and long-click listener for its own views, so a single onClick method
     * handles every tappable child by checking its id.
     */
    constructor(itemView: View, presenter: IEventViewHolderPresenter) : EventViewHolder(itemView, presenter), View.OnClickListener, View.OnLongClickListener {

    // Read from the presenter once at construction and reused for the friend checks in onBind and
    // in sendFriendshipRequest.
    private val friendsUseCases: IFriendsUseCases = presenter.friendsUseCases

    private val layoutRoot: View
    private val userPic: ImageView
    private val userInfo: UserInfoView
    private val time: TextView
    private val menu: View
    private val content: FrameLayout
    // Stays null unless a subclass assigns it, which is why onBind touches it and referer only
    // through safe calls.
    protected var areaRepost: View? = null

    private val like: DgvgLikeWithoutCounter
    private val likeCounter: TextView
    private val repost: ImageView
    private val comment: View
    private val commentsCount: TextView
    private val enableComments: View
    private val enableCommentsText: TextView
    private val textContent: TextView
    // Refreshed on every bind from the post's text, so it always reflects the most recently bound
    // event.
    protected var eventText: String? = null
    protected var referer: TextView? = null
    private val privacyIcon: ImageView
    private val addFriendIcon: ImageView

    // Casts the bound event on every access, so any event bound to this holder must be a
    // ContentPostEvent or a ClassCastException is thrown.
    private val contentPostEvent: ContentPostEvent
        get() = event as ContentPostEvent

    // Every id must exist in the inflated layout; listeners are attached only after all fields are
    // assigned, because setupClickListeners uses them.
    init {
        layoutRoot = itemView.findViewById(R.id.layout_root)
        userPic = itemView.findViewById(R.id.avatar)
        userInfo = itemView.findViewById(R.id.user_info)
        time = itemView.findViewById(R.id.time)
        menu = itemView.findViewById(R.id.context_menu)
        content = itemView.findViewById(R.id.area_content)

        like = itemView.findViewById(R.id.like)
        likeCounter = itemView.findViewById(R.id.like_count)
        repost = itemView.findViewById(R.id.repost)
        comment = itemView.findViewById(R.id.comment)
        commentsCount = itemView.findViewById(R.id.comment_count)
        enableComments = itemView.findViewById(R.id.enable_comments)
        enableCommentsText = itemView.findViewById(R.id.enable_comments_text)
        textContent = itemView.findViewById(R.id.text_content)
        privacyIcon = itemView.findViewById(R.id.privacy_icon)
        addFriendIcon = itemView.findViewById(R.id.add_friend)

        setupClickListeners()
    }

    // Does nothing when comments are closed to everybody, and also returns silently when the event
    // has no server id yet.
    private fun openComments() {
        if (contentPostEvent.commentsPrivacy == ContentPostPrivacyType.NOBODY) {
            return
        }
        EventDetailsActivity.start(this@PostEventViewHolder.activity, this@PostEventViewHolder.event.serverId ?: return)
    }

    // Hides the icon first whatever the outcome. It then toasts if the user is already a friend,
    // toasts if a request was already sent, and otherwise sends a request.
    private fun sendFriendshipRequest() {
        addFriendIcon.visibility = View.GONE
        if (friendsUseCases.isFriend(this@PostEventViewHolder.event.userId.toLong())) {
            DialogBuilder.showToastShort("events_toast_already_friends")
        } else if (!friendsUseCases.isFriendshipRequestSent(this@PostEventViewHolder.event.userId.toLong())) {
            addFriend("events.small", this@PostEventViewHolder.event.userId.toLong())
        } else {
            DialogBuilder.showToastShort("events_toast_friendship_request")
        }
    }

    // Comment and enable-comments taps are wired only when the presenter allows comment
    // interaction; otherwise those views ignore clicks.
    private fun setupClickListeners() {
        layoutRoot.setOnClickListener(this)
        userPic.setOnClickListener(this)
        userInfo.setOnClickListener(this)

        like.setOnClickListener(this)
        likeCounter.setOnClickListener(this)
        repost.setOnClickListener(this)
        addFriendIcon.setOnClickListener(this)
        if (presenter.commentsInteractable) {
            comment.setOnClickListener(this)
            enableComments.setOnClickListener(this)
        }
    }

    // Likes are shown only for an event that has both a known server id and a known server time,
    // and only while likes are enabled in the config. The counter text is rebuilt from
    // likesCounter on each call.
    private fun updateLikeView(statusEvent: Event) {
        if (Event.UNKNOWN_INFO != statusEvent.serverId && Event.UNKNOWN_INFO != statusEvent.serverTime &&
                presenter.eventsConfigUseCases.eventLikesEnabled()) {
            like.visibility = View.VISIBLE
            likeCounter.visibility = View.VISIBLE
            like.setLikes(statusEvent.userMark == Event.MARK_LIKE)
            likeCounter.text = statusEvent.likesCounter.toString()
        } else {
            like.visibility = View.GONE
            likeCounter.visibility = View.GONE
        }
    }

    // Subclasses can override this to hide the repost button regardless of the post's flag.
    open fun isRepostAvailable() = contentPostEvent.availableForRepost

    override fun onBind() {
        val userId = event.userId.toLong()

        eventText = contentPostEvent.contentText
        val user = presenter.userUseCases.getSharedUser(userId)
        userPic.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small)
        userInfo.setUser(
            user.copy(vipLevel = presenter.userUseCases.getVisibleVipLevel(user.userId)),
            presenter.richTextInteractor,
            presenter.userUseCases,
            "",
            ""
        )
        setTimeStr(time)
        updateLikeView(event)
        repost.visibility = isRepostAvailable().toVisibility()
        // Because && binds tighter than ||, a post closed to comments with 3 comments stays
        // visible to other users but hidden to its author, who instead gets the enable-comments
        // prompt below.
        val isCommentAvailable = presenter.eventsConfigUseCases.eventCommentsEnabled() &&
                (event.commentsPrivacy != ContentPostPrivacyType.NOBODY ||
                        event.commentsCounter > 0 && !isCurrentUserEvent())
        comment.visibility = if (isCommentAvailable) View.VISIBLE else View.GONE
        if (isCommentAvailable) {
            commentsCount.text = event.commentsCounter.toString()
        }
        // Shown only to the post's author, and only while comments are enabled in the config but
        // disabled for this post.
        val isSettingsEnableCommentsVisible = presenter.commentsInteractable &&
                isCurrentUserEvent() &&
                presenter.eventsConfigUseCases.eventCommentsEnabled() &&
                event.commentsPrivacy == ContentPostPrivacyType.NOBODY
        enableComments.visibility = if (isSettingsEnableCommentsVisible) View.VISIBLE else View.GONE
        if (isSettingsEnableCommentsVisible) {
            enableCommentsText.text = L10n.localize("content_post_enable_comments")
        }

        // TextUtils.isEmpty treats both null and "" as empty, so the non-null assertion below only
        // runs on non-empty text.
        val isTextVisible = !TextUtils.isEmpty(eventText)
        textContent.visibility = isTextVisible.toVisibility()
        if (isTextVisible) {
            textContent.text = MessageBuilder.build(eventText!!, IRichTextInteractor.BuildType.SMILES)
        }

        // Kept in a local so the listener and referer below use the creator checked in
        // isRepostVisible.
        val creator = contentPostEvent.creator
        val isRepostVisible = contentPostEvent.isRepost && creator != null
        areaRepost?.visibility = isRepostVisible.toVisibility()
        if (isRepostVisible) {
            areaRepost?.setOnClickListener { showProfile(creator!!.id, null) }
            referer?.text = creator!!.nick
        }
        privacyIcon.visibility = if (isCurrentUserEvent() && contentPostEvent.privacy == ContentPostPrivacyType.FRIENDS) View.VISIBLE else View.GONE
        // Offered only on other users' posts, and only when they are neither friends nor already
        // sent a request.
        addFriendIcon.visibility = if (!isCurrentUserEvent() && !friendsUseCases.isFriend(event.userId.toLong()) && !friendsUseCases.isFriendshipRequestSent(event.userId.toLong())) View.VISIBLE else View.GONE
        // System users get no actions menu; for everyone else the menu is rebound on each bind to
        // the current event.
        val isSystemUser = presenter.userUseCases.isSystemUser(userId)
        menu.visibility = (!isSystemUser).toVisibility()
        if (!isSystemUser) {
            menu.setOnClickListener { v ->
                presenter.actionsNavigator.showPostActions(v.context, menu, event)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_root -> {
                // Tapping the row opens the post details unless this row already sits inside the
                // details screen.
                if (activity !is EventDetailsActivity) {
                    openComments()
                }
            }

            R.id.avatar,
            R.id.user_info -> {
                showProfile(event.userId, null)
            }

            R.id.comment -> openComments()

            // The event's mark is changed before updateLikeView so the icon and counter reflect
            // the new state; statistics record whether the post is the user's own.
            R.id.like -> {
                like.animateLike()
                event.changeMark()
                updateLikeView(event)
                val fromString = if (isCurrentUserEvent()) "self" else "friend"
                Statistics.userAction("like." + sourceStatName)
                UnifyStatistics.clientNewsPostLike("Events", contentPostEvent.statisticsType, fromString)
            }

            // The likers sheet opens only when there is at least one like.
            R.id.like_count -> {
                if (event.likesCounter > 0) {
                    EventLikersListBottomSheet.show(activity, event)
                }
            }

            // Clearing availableForRepost on the event keeps the button hidden if this row is
            // rebound later.
            R.id.repost -> {
                Utils.repostEvent(event)
                repost.visibility = View.GONE
                contentPostEvent.availableForRepost = false
                UnifyStatistics.clientNewsRepost("Events", contentPostEvent.statisticsType)
            }

            R.id.add_friend -> sendFriendshipRequest()

            R.id.enable_comments -> {
                presenter.actionsNavigator.openPostCommentsSettings(v.context, event, "postFooter")
            }
        }
    }

    // A null view is ignored and leaves the current content; otherwise any previous content view
    // is removed first, so the frame holds exactly one child.
    fun setupContentView(contentView: View?) {
        if (contentView == null) return
        content.removeAllViews()
        content.addView(contentView)
    }

    // Returns false, leaving every long press unconsumed.
    override fun onLongClick(v: View): Boolean = false
}
