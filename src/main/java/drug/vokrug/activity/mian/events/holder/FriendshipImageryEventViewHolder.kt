/*
 * Fills a friendship event row and routes its taps. onBind looks up the event's user and the new
 * friend (otherGuyId) through the presenter's user use cases. It then fills the views and decides
 * which of the badge, actions and add-friend views show. onClick sends each tapped view, by its
 * id, to a profile, badge, chat or friendship call inherited from FriendshipEventViewHolder. The
 * badgeId field carries the badge shown by onBind over to the badge click.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * The friendship row used while the carousel is off: the event's user with the new friend's big
 * photo below, and buttons to chat with or befriend the new friend.
 */
class FriendshipImageryEventViewHolder(
    view: View,
    presenter: IEventViewHolderPresenter
) : FriendshipEventViewHolder(view, presenter), View.OnClickListener {

    private val actions: View = view.findViewById(R.id.actions)
    private val addFriend: View = view.findViewById(R.id.add_friend)
    private val avatar: ImageView = view.findViewById(R.id.avatar)
    private val badge: ImageView = view.findViewById(R.id.badge)
    private val badgePlace: View = view.findViewById(R.id.badge_place)
    private val caption: View = view.findViewById(R.id.caption)
    private val friendNick: TextView = view.findViewById(R.id.friend_nick)
    private val info: TextView = view.findViewById(R.id.info)
    private val message: View = view.findViewById(R.id.message)
    private val photo: ImageView = view.findViewById(R.id.photo)
    private val time: TextView = view.findViewById(R.id.time)
    private val userInfo: UserInfoView = view.findViewById(R.id.user_info)

    /**
     * Written by onBind only when the new friend has a badge; while there is none the badge view
     * is hidden, so its click cannot read this value.
     */
    private var badgeId: Long = 0

    init {
        view.rootView.background = ColorDrawable(view.context.getAttrColor(R.attr.themeElevation01dp))
        // All seven views share this holder as their listener, and onClick tells them apart by
        // view id.
        avatar.setOnClickListener(this)
        userInfo.setOnClickListener(this)
        photo.setOnClickListener(this)
        caption.setOnClickListener(this)
        badge.setOnClickListener(this)
        message.setOnClickListener(this)
        addFriend.setOnClickListener(this)
    }

    override fun onBind() {
        super.onBind()
        // The event stores its user id in a type that needs converting to Long before the lookup.
        val user = presenter.userUseCases.getSharedUser(event.userId.toLong())
        val otherGuy = presenter.userUseCases.getSharedUser(otherGuyId)
        avatar.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small)
        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setTimeStr(time)
        // The sentence is picked by the event user's sex, not the new friend's.
        info.text = L10n.localizeSex("event_friendship", user.sex)
        friendNick.text = otherGuy.nick
        // The new friend's big avatar is cropped from the top, with the theme's dark background
        // colour behind it.
        photo.showServerImage(
            ImageType.AVATAR.getBigSizeRef(otherGuy.photoId),
            ShapeProvider.ORIGINAL,
            itemView.context.getAttrColor(R.attr.themeDarkBackground),
            ImageScaleCrop.CROP_TOP
        )
        // A badge id above zero means a badge; zero or less hides both the badge and the space
        // kept for it.
        if (otherGuy.badgeId > 0) {
            badgeId = otherGuy.badgeId
            badge.visibility = View.VISIBLE
            badgePlace.visibility = View.VISIBLE
            badge.showServerImage(ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL)
        } else {
            badge.visibility = View.GONE
            badgePlace.visibility = View.GONE
        }
        // No chat or friendship request with oneself.
        actions.visibility = if (presenter.userUseCases.isCurrentUser(otherGuyId)) View.GONE else View.VISIBLE
        // Anyone already a friend gets no add-friend button, whatever the actions visibility
        // above.
        addFriend.visibility = if (presenter.friendsUseCases.isFriend(otherGuyId)) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.avatar, R.id.user_info -> showProfile(event.userId.toLong(), null)
            R.id.photo, R.id.caption -> showProfile(otherGuyId, null)
            // The id passed here is the one onBind stored; "events.friendship" goes along with it.
            R.id.badge -> setBadge(badgeId, true, "events.friendship")
            R.id.message -> startChat(otherGuyId)
            R.id.add_friend -> addEventSubjectToFriends("events.big")
        }
    }
}
