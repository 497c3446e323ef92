/*
 * Binds one friendship event row. In that row, tapping the other user's avatar or info opens that
 * user's profile, and a round add-friend button shows one of three states. On bind, the button
 * state is first set at once from the account capability and the current friendship. A
 * subscription to the set of outgoing requests then keeps restyling it; the subscription runs on
 * the IO scheduler and delivers on the UI scheduler. A tap on the button either shows a toast
 * saying why nothing is sent or calls addEventSubjectToFriends. Every state is a ButtonViewState
 * applied through setButtonViewState.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Capability
import drug.vokrug.dagger.Components
import drug.vokrug.getAttrColor
import drug.vokrug.subscribeDefault
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showTintDrawable
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.DialogBuilder

class FriendshipListItemEventViewHolder(
    view: View,
    presenter: IEventViewHolderPresenter,
) : FriendshipEventViewHolder(view, presenter), View.OnClickListener {

    /**
     * The holder is the click listener for all three views, and onClick tells them apart by view
     * id.
     */
    private val otherGuyUserInfo = view.findViewById<UserInfoView>(R.id.other_user_info).apply { setOnClickListener(this@FriendshipListItemEventViewHolder) }
    private val otherGuyAva = view.findViewById<ImageView>(R.id.photo).apply { setOnClickListener(this@FriendshipListItemEventViewHolder) }
    private val addFriend: AppCompatImageView? = view.findViewById<AppCompatImageView>(R.id.add_friend).apply { setOnClickListener(this@FriendshipListItemEventViewHolder) }
    private val userUseCases = presenter.userUseCases
    private val friendsUseCases = presenter.friendsUseCases
    private val addIcon = R.drawable.ic_add_user_green
    private val requestIcon = R.drawable.ic_clock_black
    private val addedIcon = R.drawable.ic_user_checked
    /**
     * The three backgrounds are loaded once per holder and reused on every bind, while the icon
     * and tint are applied again for each state.
     */
    private val addBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_green_bg)
    private val requestBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_gold_bg)
    private val addedBtnBg = ContextCompat.getDrawable(itemView.context, R.drawable.ripple_circle_disabled_bg)

    init {
        itemView.rootView.background = ColorDrawable(itemView.context.getAttrColor(R.attr.themeElevation01dp))
    }

    /**
     * The disposable goes into the inherited subscriptions, and each emitted set of pending user
     * ids runs updateButtonViewState again.
     */
    private fun handleAddFriends() {
        subscriptions.add(
            friendsUseCases.getOutgoingFriendshipRequestsFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault(this::updateButtonViewState)
        )
    }

    /**
     * Only the plain add state here forces VISIBLE, and the friend state passes a null visible.
     * Every state set by updateButtonViewState also passes null, so a button hidden here with GONE
     * stays hidden while the flow emits.
     */
    private fun initButtonViewState() {
        if (Components.getAccountUseCases()?.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST) == true ||
            userUseCases.isCurrentUser(event.userId.toLong()) ||
            userUseCases.isCurrentUser(otherGuyId)
        ) {
            addFriend?.visibility = View.GONE
        } else if (friendsUseCases.isFriend(otherGuyId)) {
            setButtonViewState(ButtonViewState(addedIcon, R.attr.themeLabelsQuaternary, addedBtnBg, null))
        } else {
            setButtonViewState(ButtonViewState(addIcon, R.attr.themeTintsBrand, addBtnBg, true))
        }
    }

    /**
     * An existing friendship or a request already pending only shows a toast. Otherwise the
     * inherited addEventSubjectToFriends is called with the source tag.
     */
    private fun sendFriendshipRequest() {
        when {
            friendsUseCases.isFriend(otherGuyId) -> {
                DialogBuilder.showToastShort("events_already_friends")
            }
            friendsUseCases.isFriendshipRequestSent(otherGuyId) -> {
                DialogBuilder.showToastShort("events_toast_friendship_request")
            }
            else -> {
                addEventSubjectToFriends("events.small")
            }
        }
    }

    /**
     * Returns null when the state's visible is null, and otherwise Unit after setting visibility.
     * Every step goes through the nullable addFriend.
     */
    private fun setButtonViewState(viewState: ButtonViewState): Unit? {
        addFriend?.let { it.showTintDrawable(viewState.icon, itemView.context.getAttrColor(viewState.colorAttr)) }
        addFriend?.background = viewState.background
        return viewState.visible?.let { addFriend?.visibility = if (it) View.VISIBLE else View.GONE }
    }

    /**
     * A pending request wins over friendship, so an id that is in the set and is also a friend
     * gets the gold clock. All three branches pass a null visible and leave visibility unchanged.
     */
    fun updateButtonViewState(friendRequests: Set<Long>): Unit? {
        return when {
            friendRequests.contains(otherGuyId) -> setButtonViewState(ButtonViewState(requestIcon, R.attr.themeAccentGold, requestBtnBg, null))
            friendsUseCases.isFriend(otherGuyId) -> setButtonViewState(ButtonViewState(addedIcon, R.attr.themeLabelsQuaternary, addedBtnBg, null))
            else -> setButtonViewState(ButtonViewState(addIcon, R.attr.themeTintsBrand, addBtnBg, null))
        }
    }

    /**
     * The immediate button state is set before the subscription, so the row is styled before the
     * flow's first emission.
     */
    override fun onBind() {
        super.onBind()
        val otherUser = userUseCases.getSharedUser(otherGuyId)
        otherGuyAva.showUserAvatar(otherUser, ShapeProvider.CIRCLE, AvatarSize.Small)
        otherGuyUserInfo.setUser(otherUser, presenter.richTextInteractor, presenter.userUseCases, "", "")
        initButtonViewState()
        handleAddFriends()
    }

    /**
     * Both the user info and the photo open the same profile with no source.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_friend -> sendFriendshipRequest()
            R.id.other_user_info,
            R.id.photo -> showProfile(otherGuyId, null)
        }
    }

    /**
     * Icon, tint attribute and background of the add-friend button; a null visible leaves its
     * visibility as it is.
     */
    private data class ButtonViewState(@DrawableRes val icon: Int, @AttrRes val colorAttr: Int, val background: Drawable?, val visible: Boolean?)
}
