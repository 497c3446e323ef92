/*
 * Card-style friendship item. On bind it looks up the other user, shows their avatar and info, and
 * sets an action button whose text, background and text color follow the friendship state. The
 * three looks (add, request sent, already friends) are ButtonViewState values applied through
 * setButtonViewState. Tapping the button sends a friend request and switches to the sent look
 * straight away. A subscription to outgoing requests, kept in the shared subscriptions composite,
 * also switches to that look when the other user shows up in the list.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder

class FriendshipCardItemEventViewHolder(itemView: View,
                                        presenter: IEventViewHolderPresenter
) : FriendshipEventViewHolder(itemView, presenter) {

    private val friendAva: ImageView = itemView.findViewById(R.id.friend_ava)
    private val friendInfo: UserInfoView = itemView.findViewById(R.id.friend_info)
    private val btnAction: ConstraintLayout = itemView.findViewById(R.id.btn_action)
    private val btnActionText: TextView = itemView.findViewById(R.id.btn_action_text)
    private val addBtnBg: Drawable?
    private val requestBtnBg: Drawable?
    private val addedBtnBg: Drawable?
    private val userUseCases: IUserUseCases
    private val friendsUseCases: IFriendsUseCases

    init {

        // The drawables are loaded once per holder and reused on every bind.
        addBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.button_primary_stroke_radius_dip6_bg_dgvg)
        requestBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.button_gold_ripple_borderless_rounded)
        addedBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.button_borderless_disabled_rounded)
        userUseCases = presenter.userUseCases
        friendsUseCases = presenter.friendsUseCases
    }

    override fun bind(data: Event) {
        // super.bind must come first: it sets event and, through onBind, otherGuyId, which
        // sendFriendshipRequest reads.
        super.bind(data)
        // The cast throws ClassCastException if anything other than a FriendshipEvent is bound
        // here.
        val user = userUseCases.getSharedUser((data as FriendshipEvent).otherUserId.toLong())

        friendAva.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small)
        friendInfo.setUser(user, presenter.richTextInteractor, userUseCases)
        handleViewState(user.userId)

        btnAction.setOnClickListener { sendFriendshipRequest() }
        // A tap anywhere under itemView.rootView opens the other user's profile, with no extra
        // stat key.
        itemView.rootView.setOnClickListener { showProfile(user.userId, null) }

        // Each bind adds one more subscription to the composite, and it lives until onStopUsing
        // disposes it.
        handleAddFriends(user.userId)
    }

    private fun handleViewState(userId: Long) {
        val viewState: ButtonViewState
        // Branch order matters: the friend check wins, so a user who is both a friend and has a
        // pending request shows the friend look.
        when {
            friendsUseCases.isFriend(userId) -> {
                viewState = ButtonViewState(FIELD_FRIEND_TEXT, addedBtnBg, R.attr.themeLabelsTertiary)
            }
            friendsUseCases.isFriendshipRequestSent(userId) -> {
                viewState = ButtonViewState(FIELD_REQUESTED_TEXT, requestBtnBg, R.attr.themeAccentGold)
            }
            else -> {
                viewState = ButtonViewState(FIELD_ADD_TEXT, addBtnBg, R.attr.themeTintsBrand)
            }
        }
        setButtonViewState(viewState)
    }

    private fun handleAddFriends(otherUserId: Long) {
         // The flow is subscribed on the IO scheduler and observed on the UI thread because the
         // callback changes views.
         friendsUseCases.getOutgoingFriendshipRequestsFlow()
                 .subscribeOnIO()
                 .observeOn(UIScheduler.uiThread())
                 .subscribeDefault { friendRequests ->
                     if (friendRequests.contains(otherUserId)) {
                         setButtonViewState(ButtonViewState("chat_message_status_sent", requestBtnBg, R.attr.themeAccentGold))
                     }
                 }.storeToComposite(subscriptions)
    }

    private fun sendFriendshipRequest() {
        when {
            // If the user is already a friend or already requested, only a toast is shown and no
            // new request is sent.
            friendsUseCases.isFriend(otherGuyId) -> DialogBuilder.showToastShort(FIELD_TOAST_FRIEND)
            friendsUseCases.isFriendshipRequestSent(otherGuyId) -> DialogBuilder.showToastShort(FIELD_TOAST_REQUESTED)
            else -> {
                // "events.small" is the add-friend stat source; addFriend also shows its own
                // toast.
                addEventSubjectToFriends("events.small")
                // The sent look is applied at once, without waiting for the outgoing-requests
                // flow.
                setButtonViewState(ButtonViewState(FIELD_REQUESTED_TEXT, requestBtnBg, R.attr.themeAccentGold))
            }
        }
    }

    private fun setButtonViewState(viewState: ButtonViewState) {
        btnActionText.text = L10n.localize(viewState.text)
        btnAction.background = viewState.background
        // colorAttr is a theme attribute resolved against the item's context, so the color follows
        // the current theme.
        btnActionText.setTextColor(itemView.context.getAttrColor(viewState.colorAttr))
    }

    /**
     * text is a localization key passed to L10n.localize, not the displayed string.
     */
    private data class ButtonViewState(val text: String, val background: Drawable?, @AttrRes val colorAttr: Int)

    companion object {
        private const val FIELD_ADD_TEXT = "events_add_friend"
        private const val FIELD_REQUESTED_TEXT = "events_friendship_request_sent"
        private const val FIELD_FRIEND_TEXT = "events_already_friends"
        private const val FIELD_TOAST_FRIEND = "events_toast_already_friends"
        private const val FIELD_TOAST_REQUESTED = "events_toast_friendship_request"
    }
}
