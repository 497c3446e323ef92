/*
 * Shows an overlay explaining why a photo message cannot be sent to a user, with the content
 * chosen by privacy state. internalGetContentView runs once from the constructor. It logs a
 * statistics action for the state, then sets the info text key and sticker image. Only the
 * PRIVACY_SETTING state shows a button, and that button adds the user as a friend.
 */
package drug.vokrug.views.keyboardOverlays.impl;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.chat.CommonMessageSender;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.sticker.StickersProvider;
import drug.vokrug.views.IconTextButtonView;
import drug.vokrug.views.messagePanel.IMessagePanel;

public class KeyboardOverlayChatPhotoNotAvailable extends KeyboardOverlayBase {

	private CommonMessageSender.PrivacyState privacyState;
	private Long userId;
	private IconTextButtonView iconTextButtonView;

	/**
	 * privacyState and userId are assigned before the view is built, because the switch and the
	 * button action read them.
	 */
	public KeyboardOverlayChatPhotoNotAvailable(IMessagePanel messagePanel,
	                                            CommonMessageSender.PrivacyState privacyState, Long userId) {
		super(messagePanel);

		this.privacyState = privacyState;
		this.userId = userId;

		contentView = internalGetContentView();
		setContentView(contentView);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity fragmentActivity) {

	}

	protected View internalGetContentView() {
		View root = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_photo_not_available, null);
		iconTextButtonView = (IconTextButtonView) root.findViewById(R.id.icon_text_button_view);
		// These defaults remain if the state matches no case: the info text key stays null and the
		// image id stays 0.
		String l10nTextInfo = null;
		Long imageId = 0L;
		switch (privacyState) {
			case PRIVACY_SETTING:
				Statistics.userAction("photo.privacy.notFriend");
				iconTextButtonView.getButton().setVisibility(View.VISIBLE);

				l10nTextInfo = "photo_message_privacy_violation";
				imageId = 644L;
				iconTextButtonView.setL10nKeyTextButton("event_action_friend");
				// The tap runs on the UI thread: it sends the friend request, shows a toast,
				// disables the button against repeat taps, then dismisses the overlay.
				iconTextButtonView.setActionOnButtonTap(() ->
						ThreadingUtils.runOnUIThread(() -> {
							UserActions.addFriend(userId, false, (FragmentActivity) getActivity(), "chat.photo.privacy");
							DialogBuilder.showToastLong("toast_user_added");
							iconTextButtonView.getButton().setEnabled(false);
							dismiss();
						}));

				break;

			case NOT_SUPPORTED:
				Statistics.userAction("photo.privacy.notSupported");
				// Both non-friend states hide the button, since the user can do nothing from here.
				iconTextButtonView.getButton().setVisibility(View.GONE);

				l10nTextInfo = "photo_message_unavailable";
				imageId = 644L;
				break;

			case IGNORE:
				Statistics.userAction("photo.privacy.ignore");
				iconTextButtonView.getButton().setVisibility(View.GONE);

				l10nTextInfo = "audio_privacy_ignore";
				imageId = 664L;
				break;
		}

		// Loaded after the switch, so the image chosen by whichever case ran is the one displayed.
		StickersProvider.getInstance().loadChoiceImage(imageId, iconTextButtonView.getImageView());
		iconTextButtonView.setL10nKeyTextInfo(l10nTextInfo);
		return root;
	}
}
