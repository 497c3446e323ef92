/*
 * Overlay shown instead of the recorder when audio cannot be sent to a user. The content is built
 * in the constructor from the given Privacy.State, which picks a sticker id, a localized info text
 * and a statistics event. Only the PRIVACY state keeps the action button, wired to send a friend
 * request and then dismiss. The permission-result callback does nothing here.
 */
package drug.vokrug.messaging.chat.presentation.keyboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.Capability;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.messaging.R;
import drug.vokrug.messaging.chat.domain.Privacy;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.widget.buttons.VerticalIconTextButton;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase;
import drug.vokrug.uikit.widget.keyboard.MessagePanel;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.user.IFriendsUseCases;

import kotlin.Unit;

public class KeyboardOverlayChatAudioNotAvailable extends KeyboardOverlayBase {

    private final Privacy.State privacyState;
    private VerticalIconTextButton iconTextButtonView;
    private final Long userId;
    private final IAccountUseCases accountUseCases;
    private final IFriendsUseCases friendsUseCases;
    private final ICommonNavigator commonNavigator;

    public KeyboardOverlayChatAudioNotAvailable(MessagePanel panel, Privacy.State privacyState, Long userId,
                                                IAccountUseCases accountUseCases,
                                                IFriendsUseCases friendsUseCases,
                                                ICommonNavigator commonNavigator) {
        super(panel);
        this.privacyState = privacyState;
        this.userId = userId;
        this.accountUseCases = accountUseCases;
        this.friendsUseCases = friendsUseCases;
        this.commonNavigator = commonNavigator;

        contentView = internalGetContentView();
        setContentView(contentView);
    }

    protected View internalGetContentView() {
        View root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_audio_not_available, null);
        iconTextButtonView = root.findViewById(R.id.icon_text_button_view);

        // Any state not handled by the switch keeps these defaults and still reaches the image and
        // text calls below.
        Long stickerId = 0L;
        String infoKey = null;

        switch (privacyState) {
            case IGNORE:
                Statistics.userAction("audio.privacy.ignore");
                stickerId = 664L;
                infoKey = "audio_privacy_ignore";

                // Someone who ignores the user cannot be reached by a friend request, so the
                // button is hidden.
                iconTextButtonView.getButton().setVisibility(View.GONE);
                break;
            case PRIVACY:
                Statistics.userAction("audio.privacy.notFriend");
                stickerId = 644L;
                infoKey = "audio_privacy_only_friend";

                iconTextButtonView.setTextButton(L10n.localize("event_action_friend"));
                iconTextButtonView.setActionOnButtonTap(() -> {
                    // The work runs on the UI thread. The toast is chosen before addToFriends, so
                    // it reflects whether a request had already been sent. The button is then
                    // disabled and the overlay dismissed. Unit is returned because the tap action
                    // is a Kotlin function type.
                    ThreadingUtils.runOnUIThread(() -> {
                        if (friendsUseCases.isFriendshipRequestSent(userId)) {
                            commonNavigator.showToast("contact_friendship_request_sent");
                        } else {
                            commonNavigator.showToast("toast_user_added");
                        }
                        friendsUseCases.addToFriends(userId, "chat.audio.privacy");
                        iconTextButtonView.getButton().setEnabled(false);
                        dismiss();
                    });
                    return Unit.INSTANCE;
                });

                // The button stays hidden for accounts that carry the
                // CANNOT_SEND_FRIENDSHIP_REQUEST capability.
                if (accountUseCases != null && iconTextButtonView != null) {
                    iconTextButtonView.getButton().setVisibility(accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST) ?
                            View.GONE : View.VISIBLE);
                }
                break;
            case NOT_SUPPORTED:
                Statistics.userAction("audio.privacy.notSupported");
                stickerId = 644L;
                infoKey = "audio_privacy_not_available";

                iconTextButtonView.getButton().setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The sticker is loaded from the server by id, as a STICKER reference, with its original
        // shape.
        ImageHelperKt.showServerImage(iconTextButtonView.getImageView(), ImageType.STICKER.getChoiceRef(stickerId), ShapeProvider.ORIGINAL);
        iconTextButtonView.setTextInfo(L10n.localize(infoKey));

        return root;
    }

    /**
     * No permission is requested by this overlay, so results are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FragmentActivity activity) {
    }
}
