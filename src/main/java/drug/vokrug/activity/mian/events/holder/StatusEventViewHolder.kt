/*
 * Binds a StatusChangedEvent into a feed row. onBind fills the avatar, user info, time and status
 * text, shows a referer strip when someone else's status was reposted, and decides whether the
 * like controls and the repost button appear. The holder is the click and long-click listener for
 * its own views, and onClick dispatches on the view id. The status string saved by onBind is what
 * a long click copies, and a like changes the event's mark and then re-renders through
 * updateLikeView.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import drug.vokrug.Clipboard
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.mian.events.EventLikersListBottomSheet
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.StatusChangedEvent
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.hacks.DgvgLikeWithoutCounter
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.Utils

class StatusEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : EventViewHolder(view, presenter),
    View.OnClickListener, View.OnLongClickListener {

    /**
     * Each clickable view registers the holder in its initializer, so taps on these views reach
     * onClick below and are told apart by id.
     */
    private val ava: ImageView = view.findViewById<ImageView>(R.id.avatar).apply {
        setOnClickListener(this@StatusEventViewHolder)
    }
    private val userInfo: UserInfoView = view.findViewById<UserInfoView>(R.id.user_info).apply {
        setOnClickListener(this@StatusEventViewHolder)
    }
    private val time: TextView = view.findViewById(R.id.time)
    private val info: TextView = view.findViewById(R.id.info)
    private val repost: ImageView = view.findViewById<ImageView>(R.id.repost).apply {
        setOnClickListener(this@StatusEventViewHolder)
    }

    private val like: DgvgLikeWithoutCounter = view.findViewById<DgvgLikeWithoutCounter>(R.id.like).apply {
        setOnClickListener(this@StatusEventViewHolder)
    }
    /**
     * Shows only the nick of the user whose status was reposted, in the tertiary label colour set
     * during onBind.
     */
    private val referer: UserInfoView =
            view.findViewById(R.id.referer)

    private val repostSpan: LinearLayout =
            view.findViewById(R.id.repost_span)

    private val likeCounter: TextView = view.findViewById<TextView>(R.id.like_count).apply {
        setOnClickListener(this@StatusEventViewHolder)
    }
    /**
     * Kept from onBind so onLongClick copies the same text that is on screen.
     */
    private var status: String = ""
    private var avaOnClick: View.OnClickListener? = null
    private var statusOnClick: StatusOnClickListener? = null
    private var isOldStyleRepost = false

    init {
        view.rootView.background = ColorDrawable(view.context.getAttrColor(R.attr.themeElevation01dp))
    }

    override fun onBind() {
        val userUseCases = presenter.userUseCases
        val uId = event.userId.toLong()
        val user = userUseCases.getSharedUser(uId)
        val currentUserStatus = presenter.userUseCases.getSharedCurrentUser().status
        ava.showUserAvatar(user, ShapeProvider.TV, AvatarSize.Small)
        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setTimeStr(time)
        status = (event as StatusChangedEvent).newStatus
        // The strip needs a repost whose referer exists and differs from the author. For example,
        // author 5 reposting from referer 7 shows the strip, while author 5 reposting from referer
        // 5 hides it.
        val reference = (event as StatusChangedEvent).isRepost && (event as StatusChangedEvent).referer != null && (event as StatusChangedEvent).referer.userId != event.userId
        if (reference) {
            val referer1 = (event as StatusChangedEvent).referer
            this.referer.setUser(SpannableString(referer1.nick), nameColor = itemView.context.getAttrColor(R.attr.themeLabelsTertiary))
            // Both branches set the visibility, so a row bound earlier to a repost does not keep
            // the strip for a plain status.
            repostSpan.visibility = View.VISIBLE
            repostSpan.setOnClickListener(this)
        } else {
            repostSpan.visibility = View.GONE
        }

        val messageText = MessageBuilder.build(status, IRichTextInteractor.BuildType.SMILES)
        info.text = messageText

        updateLikeView(event)
        // The repost button is hidden in three cases: the event has no server id, it is the
        // current user's event and matches that user's status, or its text equals the current
        // user's status.
        val isCurrentStatus = isCurrentUserEvent() && status?.equals(user.status) ?: false
        val isCurrentUserStatus = currentUserStatus?.equals(status) ?: false
        val show = Event.UNKNOWN_INFO != event.serverId && !isCurrentStatus && !isCurrentUserStatus
        // Even when show is true, the button appears only if text reposts are enabled in the
        // events config.
        repost.isVisible = presenter.eventsConfigUseCases.eventTextRepostsEnabled() && show
    }

    private fun updateLikeView(statusEvent: Event) {
        // Without a server id, without a server time, or with likes disabled, both like views are
        // hidden and nothing else is set.
        if (Event.UNKNOWN_INFO == statusEvent.serverId || Event.UNKNOWN_INFO == statusEvent.serverTime || !presenter.eventsConfigUseCases.eventLikesEnabled()) {
            like.visibility = View.GONE
            likeCounter.visibility = View.GONE
            return
        }

        like.visibility = View.VISIBLE
        likeCounter.visibility = View.VISIBLE
        val likesCounter = statusEvent.likesCounter
        val mark = statusEvent.userMark == Event.MARK_LIKE
        like.setLikes(mark)
        // An exact zero leaves the label blank. Any other count gets localized plural text; for
        // example, 3 becomes the user_post_likes_count plural form for 3.
        likeCounter.text = if (event.likesCounter == null || event.likesCounter!! != 0L) {
            L10n.localizePlural("user_post_likes_count", likesCounter.toInt())
        } else ""
    }

    override fun onClick(v: View) {
        val userId = event.userId.toLong()
        when (v.id) {
            // Without a custom avatar listener, tapping the avatar or the name opens the author's
            // profile.
            R.id.avatar, R.id.user_info -> if (avaOnClick == null) showProfile(userId, null) else avaOnClick!!.onClick(v)
            // A root tap passes the status text to statusOnClick if one is set. Otherwise it opens
            // a chat, unless the event is the current user's own.
            R.id.layout_root -> if (statusOnClick == null) {
                if (!isCurrentUserEvent()) startChat(userId)
            } else {
                statusOnClick!!.onClick((event as StatusChangedEvent).newStatus)
            }
            R.id.like -> {
                // The icon animates first. Then the event's mark is flipped and both like views
                // are re-rendered from the event's new state.
                like.animateLike()
                event.changeMark()
                updateLikeView(event)
                Statistics.userAction("like." + sourceStatName)
            }
            R.id.like_count -> {
                // The likers sheet opens only when there is at least one like.
                if (event.likesCounter > 0) {
                    EventLikersListBottomSheet.show(activity, event)
                }
            }
            R.id.repost -> {
                if (isOldStyleRepost) {
                    Utils.repostStatus((event as StatusChangedEvent))
                } else Utils.repostStatus((event as StatusChangedEvent))
                Statistics.userAction("repost." + sourceStatName)
                Toast.makeText(activity, L10n.localize("status_notification_status_add"), Toast.LENGTH_LONG).show()
            }
            R.id.repost_span -> {
                val referer = (event as StatusChangedEvent).referer
                // If the referer has no user id, onClick returns before navigating or logging. If
                // the navigator is null, only the statistic is logged.
                Components.getProfileActivityNavigator()?.startProfile(activity, referer.userId ?: return, "Events")
                Statistics.userAction("ref_profile." + sourceStatName)
            }

        }
    }

    override fun onLongClick(v: View): Boolean {
        // Returning true consumes the long press, so no ordinary click follows it.
        Clipboard.copyToClipBoard("", status, activity)
        return true
    }

    /**
     * Receives the raw status text of the tapped event.
     */
    interface StatusOnClickListener {
        fun onClick(status: String?)
    }
}
