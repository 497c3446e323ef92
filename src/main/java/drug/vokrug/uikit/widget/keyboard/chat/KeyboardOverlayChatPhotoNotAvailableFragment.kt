/*
 * Shows a keyboard overlay explaining that a photo message can't be sent to a user, chosen by an
 * integer privacy state passed with the user id in arguments. Small private mappers turn that
 * state into a sticker, a localization key and a statistics source, and the view fills itself from
 * them once created. Only the friendship-privacy case gets a working friend-request button, shown
 * only if the account may send requests.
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
import drug.vokrug.uikit.databinding.KeyboardOverlayChatPhotoNotAvailableBinding
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBaseFragment
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases
import javax.inject.Inject

class KeyboardOverlayChatPhotoNotAvailableFragment : KeyboardOverlayBaseFragment(R.layout.keyboard_overlay_chat_photo_not_available) {

    @Inject
    lateinit var friendsUseCases: IFriendsUseCases
    @Inject
    lateinit var accountUseCases: IAccountUseCases
    @Inject
    lateinit var commonNavigator: ICommonNavigator

    private val binding by viewBinding(KeyboardOverlayChatPhotoNotAvailableBinding::bind)

    companion object {
        private const val BUNDLE_PRIVACY_STATE_ID = "PrivacyState"
        private const val BUNDLE_USER_ID = "UserId"

        // Privacy state codes the caller passes to create.
        private const val IGNORE = 1
        private const val PRIVACY = 2
        private const val NOT_SUPPORTED = 3

        fun create(mp: MessagePanel, privacyState: Int, userId: Long): KeyboardOverlayChatPhotoNotAvailableFragment {
            val fragment = KeyboardOverlayChatPhotoNotAvailableFragment()
            fragment.messagePanel = mp
            fragment.arguments = bundleOf(
                BUNDLE_PRIVACY_STATE_ID to privacyState,
                BUNDLE_USER_ID to userId
            )
            return fragment
        }
    }

    /**
     * The IGNORE state uses one sticker, and every other state uses the other.
     */
    private fun getStickerId(privacyState: Int): Long {
        return when (privacyState) {
            IGNORE -> 664L
            else -> 644L
        }
    }

    private fun getStatSource(privacyState: Int): String {
        return when (privacyState) {
            IGNORE -> "photo.privacy.ignore"
            PRIVACY -> "photo.privacy.notFriend"
            NOT_SUPPORTED -> "photo.privacy.notSupported"
            else -> ""
        }
    }

    /**
     * Returns localization keys, which L10n.localize resolves when the text is set.
     */
    private fun getDescription(privacyState: Int): String {
        return when (privacyState) {
            IGNORE -> "audio_privacy_ignore"
            PRIVACY -> "photo_message_privacy_violation"
            NOT_SUPPORTED -> "photo_message_unavailable"
            else -> ""
        }
    }

    /**
     * The button is visible only in the PRIVACY state and only when the account lacks the
     * capability that blocks friendship requests.
     */
    private fun getIconButtonVisibility(privacyState: Int): Boolean {
        return privacyState == PRIVACY && !accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to PRIVACY and user id 0.
        val privacyState = arguments?.getInt(BUNDLE_PRIVACY_STATE_ID) ?: PRIVACY
        val uId = arguments?.getLong(BUNDLE_USER_ID) ?: 0L
        with(binding) {
            if (privacyState == PRIVACY) {
                iconTextButtonView.setTextButton(L10n.localize("event_action_friend"))
                iconTextButtonView.setActionOnButtonTap {
                    // Checked before the request is added, so a repeat tap shows the already-sent
                    // toast instead of the added one.
                    if (friendsUseCases.isFriendshipRequestSent(uId)) {
                        commonNavigator.showToast("contact_friendship_request_sent")
                    } else {
                        commonNavigator.showToast("toast_user_added")
                    }
                    friendsUseCases.addOutgoingFriendshipRequest(uId)
                    // Disables the button, closes the overlay and returns to the keyboard after
                    // one tap.
                    iconTextButtonView.button.isEnabled = false
                    messagePanel?.dismissCurrentOverlay()
                    messagePanel?.showKeyboard()
                }
            }
            // Applied for every state, which hides the button outside PRIVACY even though no tap
            // action was set.
            iconTextButtonView.button.setVisibility(if (getIconButtonVisibility(privacyState)) View.VISIBLE else View.GONE)
            iconTextButtonView.imageView.showServerImage(ImageType.STICKER.getChoiceRef(getStickerId(privacyState)), ShapeProvider.ORIGINAL)
            iconTextButtonView.setTextInfo(L10n.localize(getDescription(privacyState)))
            // Logged each time the view is created, including after recreation.
            Statistics.userAction(getStatSource(privacyState))
        }
    }
}
