/*
 * Shows a keyboard overlay explaining why an audio message cannot be sent to a user, and for the
 * not-friend case offers a friend request. create() stores the message panel on the fragment and
 * puts the privacy state and user id in the arguments; onViewCreated reads them back and picks the
 * text, sticker, statistics source and button visibility from the state. Dependencies are injected
 * in onAttach, so they are ready before the view is built. A tap on the friend button sends the
 * request, disables the button, then closes the overlay and brings the keyboard back.
 */
package drug.vokrug.uikit.widget.keyboard.chat

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.lannetia.viewBinding

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.account.IAccountUseCases
import drug.vokrug.account.domain.Capability
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.KeyboardOverlayChatAudioNotAvailableBinding
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases

class KeyboardOverlayChatAudioNotAvailableFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_chat_audio_not_available) {
    private val binding by viewBinding(KeyboardOverlayChatAudioNotAvailableBinding::bind)

    lateinit var commonNavigator: ICommonNavigator
    lateinit var friendsUseCases: IFriendsUseCases
    lateinit var accountUseCases: IAccountUseCases

    override fun onAttach(context: Context) {
        // dependencies are injected before the fragment is attached
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to PRIVACY and user id 0.
        val privacyState = arguments?.getInt(BUNDLE_PRIVACY_STATE_ID) ?: PRIVACY
        val userId: Long = arguments?.getLong(BUNDLE_USER_ID) ?: 0L
        binding.apply {
            // The tap action is only wired for PRIVACY; in other states the button is hidden on
            // the next step.
            if (privacyState == PRIVACY) {
                iconTextButtonView.setTextButton(L10n.localize("event_action_friend"))
                iconTextButtonView.setActionOnButtonTap {
                    onAddFriendTapped(userId, binding)
                }
            }
            // Example: PRIVACY plus the CANNOT_SEND_FRIENDSHIP_REQUEST capability gives GONE, so
            // the tap action exists but cannot be reached.
            iconTextButtonView.button.visibility = if (getIconButtonVisibility(privacyState)) View.VISIBLE else View.GONE
            iconTextButtonView.imageView.showServerImage(ImageType.STICKER.getChoiceRef(getStickerId(privacyState)), ShapeProvider.ORIGINAL)
            iconTextButtonView.setTextInfo(L10n.localize(getDescription(privacyState)))
        }
        Statistics.userAction(getStatSource(privacyState))
    }

    /**
     * An unknown state maps to an empty key, which is still passed to L10n.localize.
     */
    private fun getDescription(privacyState: Int) = when (privacyState) {
        IGNORE -> "audio_privacy_ignore"
        PRIVACY -> "audio_privacy_only_friend"
        NOT_SUPPORTED -> "audio_privacy_not_available"
        else -> ""
    }

    /**
     * IGNORE gets its own sticker; every other state, unknown ones included, shares one.
     */
    private fun getStickerId(privacyState: Int) = when (privacyState) {
        IGNORE -> 664L
        else -> 644L
    }

    /**
     * An unknown state sends an empty source to Statistics.userAction.
     */
    private fun getStatSource(privacyState: Int) = when (privacyState) {
        IGNORE -> "photo.privacy.ignore"
        PRIVACY -> "photo.privacy.notFriend"
        NOT_SUPPORTED -> "photo.privacy.notSupported"
        else -> ""
    }

    private fun getIconButtonVisibility(privacyState: Int) = privacyState == PRIVACY && !accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)

    private fun onAddFriendTapped(userId: Long, binding: KeyboardOverlayChatAudioNotAvailableBinding) {
        // The toast is chosen from whether a request was already pending before addToFriends runs;
        // addToFriends is called in both cases.
        if (friendsUseCases.isFriendshipRequestSent(userId)) {
            commonNavigator.showToast("contact_friendship_request_sent")
        } else {
            commonNavigator.showToast("toast_user_added")
        }
        friendsUseCases.addToFriends(userId, "chat.audio.privacy")
        // Disabling the button keeps a second tap from calling addToFriends again.
        binding.iconTextButtonView.button.isEnabled = false

        // сразу скрываем оверлей и показываем клавиатуру
        messagePanel?.dismissCurrentOverlay()
        messagePanel?.showKeyboard()
    }

    companion object {
        private const val IGNORE = 1
        private const val PRIVACY = 2
        private const val NOT_SUPPORTED = 3

        private const val BUNDLE_PRIVACY_STATE_ID = "PrivacyState"
        private const val BUNDLE_USER_ID = "UserId"

        /**
         * Only the state and user id go into the bundle; the panel is assigned directly, and the
         * null-safe calls on messagePanel tolerate it being absent.
         */
        fun create(mp: MessagePanel, privacyState: Int, userId: Long): KeyboardOverlayChatAudioNotAvailableFragment = KeyboardOverlayChatAudioNotAvailableFragment().also { fragment ->
            fragment.messagePanel = mp
            fragment.arguments = bundleOf(BUNDLE_PRIVACY_STATE_ID to privacyState, BUNDLE_USER_ID to userId)
        }
    }
}
