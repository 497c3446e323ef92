/*
 * Turns a primary-button state into the icon, localized label and theme colors for the
 * mini-profile button. Each public method branches on the state and picks a drawable, string key
 * or theme attribute. Hidden, or any other state, gives null. Colors are then resolved through the
 * given Context, and text through L10n.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.L10n
import drug.vokrug.getAttrColor
import drug.vokrug.user.FriendshipState
import drug.vokrug.video.R

@StabilityInferred(parameters = 0)
object DefaultPrimaryActionResProvider : IPrimaryActionResProvider {

    /**
     * A friendship state picks one of three icons, and a subscription flag picks one of two.
     */
    @DrawableRes
    override fun getPrimaryActionIconResId(state: StreamMiniProfilePrimaryButtonState): Int? = when(state) {
        is StreamMiniProfilePrimaryButtonState.AddFriend -> getFriendshipIconRes(state.state)
        is StreamMiniProfilePrimaryButtonState.Subscribe -> getSubscribeIconRes(state.subscribed)
        else -> null
    }

    /**
     * Only a matched key reaches L10n.localize; when no branch matches, null is returned as is.
     */
    override fun getPrimaryActionText(state: StreamMiniProfilePrimaryButtonState): String? =
        when(state) {
            is StreamMiniProfilePrimaryButtonState.AddFriend -> getFriendshipTextKey(state.state)
            is StreamMiniProfilePrimaryButtonState.Subscribe -> getSubscriptionTextKey(state.subscribed)
            else -> null
        }?.let(L10n::localize)

    /**
     * A viewer who is NotFriend or unsubscribed counts as a positive action and gets themePrimary.
     * For example, Subscribe(subscribed = true) gives themeBaseLightWhite, which is resolved
     * through the Context.
     */
    @ColorInt
    override fun getPrimaryActionBackgroundColor(
        state: StreamMiniProfilePrimaryButtonState,
        context: Context
    ): Int? = when(state) {
        is StreamMiniProfilePrimaryButtonState.AddFriend ->
            getBackgroundColorRes(state.state == FriendshipState.NotFriend)
        is StreamMiniProfilePrimaryButtonState.Subscribe ->
            getBackgroundColorRes(!state.subscribed)
        else -> null
    }?.let { context.getAttrColor(it) }

    /**
     * Applies the same positive-action test as the background, so themeOnPrimaryPrimary always
     * goes with themePrimary.
     */
    @ColorInt
    override fun getPrimaryActionContentColor(
        state: StreamMiniProfilePrimaryButtonState,
        context: Context
    ): Int? = when(state) {
        is StreamMiniProfilePrimaryButtonState.AddFriend ->
            getContentColorRes(state.state == FriendshipState.NotFriend)
        is StreamMiniProfilePrimaryButtonState.Subscribe ->
            getContentColorRes(!state.subscribed)
        else -> null
    }?.let { context.getAttrColor(it) }

    /**
     * Any state other than RequestSent and Friend, NotFriend included, gets the add-friend icon.
     * The color methods, by contrast, test equality with NotFriend only.
     */
    @DrawableRes
    private fun getFriendshipIconRes(friendshipState: FriendshipState): Int = when(friendshipState) {
        FriendshipState.RequestSent -> R.drawable.ic_clock_background
        FriendshipState.Friend -> drug.vokrug.R.drawable.ic_user_checked
        else -> R.drawable.ic_user_plus
    }

    /**
     * Returns a localization key, not display text, and splits states the same way as the icon.
     */
    private fun getFriendshipTextKey(friendshipState: FriendshipState) = when(friendshipState) {
        FriendshipState.RequestSent -> "mini_profile_friendship_request_sent"
        FriendshipState.Friend -> "mini_profile_friend"
        else -> "mini_profile_add_friend"
    }

    /**
     * Returns a theme attribute id rather than a color, so the caller must resolve it against a
     * Context.
     */
    @AttrRes
    private fun getBackgroundColorRes(isPositiveAction: Boolean) =
        if (isPositiveAction) drug.vokrug.R.attr.themePrimary else R.attr.themeBaseLightWhite

    @AttrRes
    private fun getContentColorRes(isPositiveAction: Boolean) =
        if (isPositiveAction) R.attr.themeOnPrimaryPrimary else drug.vokrug.R.attr.themeBasePrimaryWhite

    @DrawableRes
    private fun getSubscribeIconRes(subscribed: Boolean) =
        if (subscribed) drug.vokrug.R.drawable.ic_subscribed_checkmark
        else drug.vokrug.R.drawable.ic_stream_subscribe

    /**
     * A subscribed viewer sees the subscriptions-counter key; otherwise the subscribe-on-streamer
     * key is used.
     */
    private fun getSubscriptionTextKey(subscribed: Boolean) =
        if (subscribed) "stream_counter_subscriptions" else "streaming_subscribe_on_streamer"
}
