/*
 * Event row showing that a friend set a new badge: the avatar, user info, time, badge image and a
 * localized text chosen by the friend's sex. onBind reads the badge id from the
 * UserChangedBadgeEvent and keeps it for onClick. A tap on the badge or on the action button calls
 * setBadge for that badge with the "events.friend" string. A tap anywhere else, on the avatar,
 * user info or the row itself, opens the friend's profile.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.system.events.UserChangedBadgeEvent
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * Event row for a friend who set a new badge. The action button offers the same badge to the
 * current user.
 */
class BadgeFriendEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : EventViewHolder(view, presenter),
    View.OnClickListener {

    private val avatar: ImageView = view.findViewById(R.id.avatar)
    private val badge: ImageView = view.findViewById(R.id.badge)
    private val btnAction: TextView = view.findViewById(R.id.btn_action)
    private val text: TextView = view.findViewById(R.id.text)
    private val time: TextView = view.findViewById(R.id.time)
    private val userInfo: UserInfoView = view.findViewById(R.id.user_info)

    /**
     * Kept from the last bind so onClick knows which badge to offer.
     */
    private var badgeId: Long = 0

    /**
     * One listener serves every clickable view, and onClick tells them apart by view id.
     */
    init {
        view.rootView.background = ColorDrawable(view.context.getAttrColor(R.attr.themeElevation01dp))
        avatar.setOnClickListener(this)
        userInfo.setOnClickListener(this)
        badge.setOnClickListener(this)
        btnAction.setOnClickListener(this)
        view.setOnClickListener(this)
    }

    override fun onBind() {
        // The cast throws for any event other than a UserChangedBadgeEvent.
        badgeId = (event as UserChangedBadgeEvent).badgeId
        // The user is looked up by the event's userId. That same user feeds the avatar, the user
        // info and the sex used to pick the text.
        val user = presenter.userUseCases.getSharedUser(event.userId.toLong())
        avatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small)
        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setTimeStr(time)
        badge.showServerImage(ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL)
        text.text = L10n.localizeSex("event_badge_friend", user.sex)
        // The current user's own badge event offers nothing to buy.
        btnAction.visibility = if (isCurrentUserEvent()) View.GONE else View.VISIBLE
        btnAction.text = L10n.localize("event_badge_friend_action")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.badge, R.id.btn_action -> setBadge(badgeId, true, "events.friend")
            else -> showProfile(event.userId.toLong(), null)
        }
    }
}
