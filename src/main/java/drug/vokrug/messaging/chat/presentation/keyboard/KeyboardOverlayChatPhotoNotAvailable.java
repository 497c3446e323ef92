/*
 * Builds the keyboard overlay shown when a photo cannot be sent in a chat, picking a sticker, an
 * info text and an optional action button from the chat's privacy state. The constructor stores
 * its dependencies and then inflates and installs the content view, so every field the
 * view-building code reads must be assigned before that call. In the not-friend case the button
 * sends a friendship request and closes the overlay.
 */
package drug.vokrug.messaging.chat.presentation.keyboard;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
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

public class KeyboardOverlayChatPhotoNotAvailable extends KeyboardOverlayBase {

    /**
     * Chosen once at construction; the overlay never rebuilds its view, so a later privacy change
     * is not reflected.
     */
    private final Privacy.State privacyState;
    private final Long userId;
    /**
     * May be null; then the friendship button keeps its default visibility and the capability
     * check below is skipped.
     */
    @Nullable
    private final IAccountUseCases accountUseCases;
    private final IFriendsUseCases friendsUseCases;
    private final ICommonNavigator commonNavigator;
    private VerticalIconTextButton iconTextButtonView;

    public KeyboardOverlayChatPhotoNotAvailable(MessagePanel messagePanel, Privacy.State privacyState, Long userId,
                                         IAccountUseCases accountUseCases,
                                         IFriendsUseCases friendsUseCases,
                                         ICommonNavigator commonNavigator) {
        super(messagePanel);
        this.privacyState = privacyState;
        this.userId = userId;
        this.accountUseCases = accountUseCases;
        this.friendsUseCases = friendsUseCases;
        this.commonNavigator = commonNavigator;
        // Must run after all fields are set, because the view-building code reads privacyState,
        // userId and the use cases.
        contentView = internalGetContentView();
        setContentView(contentView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FragmentActivity context) {

    }

    protected View internalGetContentView() {
        View view;

        view = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_photo_not_available, null);
        iconTextButtonView = view.findViewById(R.id.icon_text_button_view);

        String textKey;
        long stickerId = 0L;

        // Each known state logs its own statistics action, sets a sticker id and a localization
        // key; the ignore and not-supported states also hide the button.
        switch (privacyState) {
            case IGNORE:
                Statistics.userAction("photo.privacy.ignore");
                stickerId = 664;
                this.iconTextButtonView.getButton().setVisibility(View.GONE);
                textKey = "audio_privacy_ignore";
                break;
            case PRIVACY:
                Statistics.userAction("photo.privacy.notFriend");
                stickerId = 644;
                iconTextButtonView.setTextButton(L10n.localize("event_action_friend"));
                iconTextButtonView.setActionOnButtonTap(() -> {
                    ThreadingUtils.runOnUIThread(() -> {
                        // The toast is chosen before the request is added, so it reflects whether
                        // a request was already pending rather than the one being sent now.
                        if (friendsUseCases.isFriendshipRequestSent(userId)) {
                            commonNavigator.showToast("contact_friendship_request_sent");
                        } else {
                            commonNavigator.showToast("toast_user_added");
                        }
                        friendsUseCases.addOutgoingFriendshipRequest(userId);
                        // Disabling the button before dismissing blocks a second tap from adding
                        // another request.
                        iconTextButtonView.getButton().setEnabled(false);
                        dismiss();
                    });
                    return Unit.INSTANCE;
                });

                // An account with the CANNOT_SEND_FRIENDSHIP_REQUEST capability sees no button;
                // otherwise it is forced visible.
                if (accountUseCases != null && iconTextButtonView != null) {
                    iconTextButtonView.getButton().setVisibility(accountUseCases.hasCapability(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)
                            ? View.GONE : View.VISIBLE);
                }
                textKey = "photo_message_privacy_violation";
                break;
            case NOT_SUPPORTED:
                Statistics.userAction("photo.privacy.notSupported");
                stickerId = 644;
                this.iconTextButtonView.getButton().setVisibility(View.GONE);
                textKey = "photo_message_unavailable";
                break;
            default:
                // An unknown state leaves stickerId at 0 and textKey null, and both are still
                // passed to the image and text calls below.
                textKey = null;
                break;
        }

        // Runs for every state with the id set in the switch.
        ImageHelperKt.showServerImage(iconTextButtonView.getImageView(), ImageType.STICKER.getChoiceRef(stickerId), ShapeProvider.ORIGINAL);
        iconTextButtonView.setTextInfo(L10n.localize(textKey));

        return view;
    }
}
