/*
 * Shows an overlay explaining why voice messages to a user are unavailable, chosen by
 * privacyState: ignored, not supported, or friends only. Each case logs a statistic and picks an
 * image id and text key, and only the friends-only case shows a button. Tapping it adds the user
 * as a friend, shows a toast, disables the button and dismisses the overlay. The content is built
 * in the constructor, so privacyState and userId are assigned first.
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

public class KeyboardOverlayChatAudioNotAvailable extends KeyboardOverlayBase {

	private CommonMessageSender.PrivacyState privacyState;
	private Long userId;
	private IconTextButtonView iconTextButtonView;

	public KeyboardOverlayChatAudioNotAvailable(IMessagePanel messagePanel, CommonMessageSender.PrivacyState privacyState, Long userId) {
		super(messagePanel);
		this.privacyState = privacyState;
		this.userId = userId;
		contentView = internalGetContentView();
		setContentView(contentView);
	}

	protected View internalGetContentView() {
		final LayoutInflater inflater = LayoutInflater.from(context);
		View root = inflater.inflate(R.layout.keyboard_overlay_chat_audio_not_available, null);
		iconTextButtonView = (IconTextButtonView) root.findViewById(R.id.icon_text_button_view);
		String l10nKey = null;
		// If privacyState matches no case, an image id of 0 and a null text key reach the calls
		// after the switch.
		Long imageId = 0L;

		switch (privacyState) {
			case IGNORE:
				Statistics.userAction("audio.privacy.ignore");
				imageId = 664L;
				l10nKey = "audio_privacy_ignore";
				iconTextButtonView.getButton().setVisibility(View.GONE);
				break;
			case NOT_SUPPORTED:
				Statistics.userAction("audio.privacy.notSupported");
				imageId = 644L;
				l10nKey = "audio_privacy_not_available";
				iconTextButtonView.getButton().setVisibility(View.GONE);
				break;
			case PRIVACY_SETTING:
				Statistics.userAction("audio.privacy.notFriend");
				imageId = 644L;
				l10nKey = "audio_privacy_only_friend";
				iconTextButtonView.getButton().setVisibility(View.VISIBLE);
				iconTextButtonView.setL10nKeyTextButton("event_action_friend");
				// The tap's work is posted to the UI thread, which the toast, the button change
				// and dismiss() rely on.
				iconTextButtonView.setActionOnButtonTap(() -> ThreadingUtils.runOnUIThread(() -> {
					UserActions.addFriend(userId, false, (FragmentActivity) getActivity(), "chat.audio.privacy");
					DialogBuilder.showToastLong("toast_user_added");
					iconTextButtonView.getButton().setEnabled(false);
					dismiss();
				}));
				break;
		}

		StickersProvider.getInstance().loadChoiceImage(imageId, iconTextButtonView.getImageView());
		iconTextButtonView.setL10nKeyTextInfo(l10nKey);
		return root;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity) {

	}

}
