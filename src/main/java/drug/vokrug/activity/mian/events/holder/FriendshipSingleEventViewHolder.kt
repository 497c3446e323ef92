/*
 * Binds an event row about a friendship between two users: the event's user and the other user
 * (otherGuyId), with their avatars, names, the event time, an add-friend button and a context
 * menu. On bind it fills these views and sets the button from synchronous friend and capability
 * checks. It then subscribes to the outgoing friendship request stream, on the IO scheduler and
 * observed on the UI, and each emission redraws the button through updateButtonViewState.
 * Subscriptions live in compositeDisposable until onDetached clears them. Taps go through onClick
 * to a profile or to sendFriendshipRequest, and the presenter supplies the use cases and
 * callbacks.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.mian.friends.PopupMenuHelper
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.messaging.OpenChatSource
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder

class FriendshipSingleEventViewHolder(
    view: View,
    presenter: IEventViewHolderPresenter
) : FriendshipEventViewHolder(view, presenter), View.OnClickListener {
    
    private val time: TextView
    private val friendAva: ImageView
    private val friendUserInfo: UserInfoView
    private val otherGuyUserInfo: UserInfoView
    private val otherGuyAva: ImageView
    private val addFriend: AppCompatImageView
    private val contextMenu: ImageView
    private val userUseCases: IUserUseCases
    private val friendsUseCases: IFriendsUseCases
    /**
     * Nullable: when it is null, setButtonViewState does nothing and the add button keeps whatever
     * state it already had.
     */
    private val accountUseCases: IAccountUseCases?

    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Backgrounds are loaded once per holder and reused on every bind, while the icons are
     * resource ids tinted at the point of use.
     */
    private val addBtnBg: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_green_bg)
    private val requestBtnBg: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_gold_bg)
    private val addedBtnBg: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_disabled_bg)
    private val addIcon: Int = R.drawable.ic_add_user_green
    private val requestIcon: Int = R.drawable.ic_clock_black
    private val addedIcon: Int = R.drawable.ic_user_checked

    init {
        accountUseCases = Components.getAccountUseCases()
        userUseCases = presenter.userUseCases
        friendsUseCases = presenter.friendsUseCases
        time = view.findViewById(R.id.time)
        friendAva = view.findViewById(R.id.avatar)
        friendUserInfo = view.findViewById(R.id.user_info)
        otherGuyUserInfo = view.findViewById(R.id.other_user_info)
        otherGuyAva = view.findViewById(R.id.photo)
        addFriend = view.findViewById(R.id.add_friend)
        contextMenu = view.findViewById(R.id.context_menu)
        friendAva.setOnClickListener(this)
        friendUserInfo.setOnClickListener(this)
        otherGuyUserInfo.setOnClickListener(this)
        otherGuyAva.setOnClickListener(this)
        // Five views route to onClick, while contextMenu gets its own listener in initPopupMenu.
        addFriend.setOnClickListener(this)

        (view.rootView).background = ColorDrawable(itemView.context.getAttrColor(R.attr.themeElevation01dp))
    }

    private fun createMenu(menu: Menu, uid: Long, user: UserInfo?, additionalAction: PopupMenuHelper.IAdditionalAction?) {
        val menuHelper = PopupMenuHelper(menu, uid,
            "event_adapter",
            activity, "Events",
            OpenChatSource.EventsListFriendship,
            presenter.giftsNavigator,
            presenter.sendVoteClick
        )
        // If the event's user is the current user, the menu offers deletion; otherwise it offers a
        // notifications toggle and hiding.
        if (presenter.userUseCases.isCurrentUser(uid)) {
            menuHelper.createEventActionDelete(event, "Events", additionalAction)
        } else {
            menuHelper.createEventActionToggleNotifications(user)
            menuHelper.createEventActionHide(event, "Events", additionalAction)
        }
    }

    private fun handleAddFriends() {
        friendsUseCases.getOutgoingFriendshipRequestsFlow()
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(::updateButtonViewState)
            .storeToComposite(compositeDisposable)
    }

    private fun initPopupMenu() {
        // A fresh PopupMenu is built on each tap, for the event's user, with no additional action.
        contextMenu.setOnClickListener { v ->
            var popupMenu: PopupMenu? = PopupMenu(v.context, v)
            popupMenu?.menu?.let {
                createMenu(it, event.userId.toLong(), (userUseCases as UserUseCases).getUser(event.userId.toLong()), null)
            }
            // Drop the reference once the menu is dismissed
            popupMenu?.setOnDismissListener { popupMenu = null }
            popupMenu?.show()
        }
    }

    private fun sendFriendshipRequest() {
        // The order is existing friendship, then an already sent request, and only then a real
        // request; each earlier case shows a toast instead of sending.
        if (friendsUseCases.isFriend(otherGuyId)) {
            DialogBuilder.showToastShort("events_already_friends")
        } else if (friendsUseCases.isFriendshipRequestSent(otherGuyId)) {
            DialogBuilder.showToastShort("events_toast_friendship_request")
        } else {
            addFriend("events.small", otherGuyId)
        }
    }

    private fun setButtonViewState(friendId: Long) {
        accountUseCases?.let {
            // The button is hidden when the account has this capability or either user is the
            // current user. Friendship is tested before this flag, so a friend shows the checked
            // icon even when the flag is set.
            val isDisabled = it.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST) ||
                userUseCases.isCurrentUser(friendId) ||
                userUseCases.isCurrentUser(otherGuyId)

            if (friendsUseCases.isFriend(otherGuyId)) {
                addFriend.showTintDrawable(addedIcon, itemView.context.getAttrColor(R.attr.themeLabelsQuaternary))
                addFriend.background = addedBtnBg
            } else if (isDisabled) {
                addFriend.visibility = View.GONE
            } else {
                addFriend.showTintDrawable(addIcon, itemView.context.getAttrColor(R.attr.themeTintsBrand))
                addFriend.background = addBtnBg
                addFriend.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on each emission of outgoing requests, and a pending request wins over friendship: with
     * the set {42} and otherGuyId 42 the button shows the gold clock icon. Only the icon and
     * background change, so a button hidden by setButtonViewState stays hidden.
     */
    fun updateButtonViewState(friendRequests: Set<Long>) {
        if (friendRequests.contains(otherGuyId)) {
            addFriend.showTintDrawable(requestIcon, itemView.context.getAttrColor(R.attr.themeAccentGold))
            addFriend.background = requestBtnBg
        } else if (friendsUseCases.isFriend(otherGuyId)) {
            addFriend.showTintDrawable(addedIcon, itemView.context.getAttrColor(R.attr.themeLabelsQuaternary))
            addFriend.background = addedBtnBg
        } else {
            addFriend.showTintDrawable(addIcon, itemView.context.getAttrColor(R.attr.themeTintsBrand))
            addFriend.background = addBtnBg
        }
    }

    override fun onBind() {
        super.onBind()
        setTimeStr(time)
        val friend = userUseCases.getSharedUser(event.userId.toLong())
        val otherGuy = userUseCases.getSharedUser(otherGuyId)
        friendAva.showUserAvatar(friend, ShapeProvider.CIRCLE, AvatarSize.Small)
        friendUserInfo.setUser(friend, presenter.richTextInteractor, presenter.userUseCases, "", "")
        otherGuyAva.showUserAvatar(otherGuy, ShapeProvider.CIRCLE, AvatarSize.Small)
        otherGuyUserInfo.setUser(otherGuy, presenter.richTextInteractor, presenter.userUseCases, "", "")
        // The synchronous state is set first, and the subscription started next overwrites the
        // icon and background whenever the stream emits.
        setButtonViewState(event.userId.toLong())
        // Every bind adds another subscription to compositeDisposable, and they are released only
        // in onDetached.
        handleAddFriends()
        initPopupMenu()
    }

    override fun onClick(v: View) {
        val userId = event.userId.toLong()
        // The event user's avatar and name open that user's profile, the other user's photo and
        // name open theirs, and add_friend tries to send a request.
        when (v.id) {
            R.id.avatar, R.id.user_info ->
                showProfile(userId, null)
            R.id.other_user_info, R.id.photo ->
                showProfile(otherGuyId, null)
            R.id.add_friend ->
                sendFriendshipRequest()
        }
    }

    override fun onDetached() {
        super.onDetached()
        // clear disposes the held subscriptions but keeps the composite usable, so a later onBind
        // can subscribe again.
        compositeDisposable.clear()
    }
}
