/*
 * Shows a footer with who is typing or recording in the chat. bind compares the wanted visibility
 * with rootVisible, fades animationRoot in or out, and refreshes avatars and animated drawables
 * through updateViews. Dialogs and group chats take separate branches. rootVisible records the
 * target of the last fade, not the current alpha.
 */
package drug.vokrug.activity.chat.adapter;

import android.view.View;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.activity.chat.AudioDrawable;
import drug.vokrug.activity.chat.TypingDrawable;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.views.shape.AvatarsRowLayout;

public class TypingViewHolder extends HeaderFooterViewHolder {

	/**
	 * Fade length in milliseconds, passed to the view animator.
	 */
	private static final int FADE_DURATION = 200;

    AvatarsRowLayout photos, photos2;
    ImageView typing, audio;
    View animationRoot;

    private final Chat chat;
    private final TypingDrawable typingDrawable;
	private final AudioDrawable audioDrawable;
	/**
	 * Starts false, matching the alpha of 0 set in the constructor.
	 */
	private boolean rootVisible;

    public TypingViewHolder(View root, Chat chat) {
        super(root);
        this.chat = chat;
        animationRoot = root.findViewById(R.id.animation_root);
        photos = (AvatarsRowLayout) root.findViewById(R.id.photos);
        photos2 = (AvatarsRowLayout) root.findViewById(R.id.photos2);
        typing = (ImageView) root.findViewById(R.id.typing);
        audio = (ImageView) root.findViewById(R.id.recording);
        animationRoot.setAlpha(0f);
		rootVisible = false;
        typingDrawable = new TypingDrawable(root.getContext());
        typing.setImageDrawable(typingDrawable);
		audioDrawable = new AudioDrawable(root.getContext());
		audio.setImageDrawable(audioDrawable);
    }

	@Override
    public void bind() {
		// Visible when at least one user is typing or recording.
		boolean shouldBeVisible = chat.getTypingUsers().size() + chat.getRecordingUsers().size() > 0;
		if (rootVisible != shouldBeVisible) {
			if (shouldBeVisible) {
				animationRoot.animate().alpha(1f).setDuration(FADE_DURATION);
				// Views are refreshed before a fade-in; on fade-out they are left as they were, so
				// the disappearing content does not change mid-fade.
				updateViews();
			} else {
				animationRoot.animate().alpha(0f).setDuration(FADE_DURATION);
			}
			rootVisible = shouldBeVisible;
		} else if (rootVisible) {
			updateViews();
		}
    }

	private void updateViews() {
		if (chat.isDialog()) {
			updateDialogViews();
		} else {
			// In group chats, photos2 lists typing users and photos lists recording users, and
			// both rows can show at once.
			if (chat.getTypingUsers().size() > 0) {
				photos2.setVisibility(View.VISIBLE);
				photos2.showUsers(chat.getTypingUsers().keySet());
				typingDrawable.start();
				typing.setVisibility(View.VISIBLE);
			} else {
				photos2.setVisibility(View.GONE);
				typingDrawable.stop();
				typing.setVisibility(View.GONE);
			}
			if (chat.getRecordingUsers().size() > 0) {
				photos.setVisibility(View.VISIBLE);
				photos.showUsers(chat.getRecordingUsers().keySet());
				audioDrawable.start();
				audio.setVisibility(View.VISIBLE);
			} else {
				photos.setVisibility(View.GONE);
				audioDrawable.stop();
				audio.setVisibility(View.GONE);
			}
		}
	}

	private void updateDialogViews() {
		// In a dialog the opponent's avatar is always shown, and recording takes precedence over
		// typing, so at most one indicator runs.
		photos.showUsers(new Long[]{chat.getDialogOpponent()});
		photos2.setVisibility(View.GONE);
		if (chat.getRecordingUsers().size() > 0) {
			typingDrawable.stop();
			typing.setVisibility(View.GONE);
			audioDrawable.start();
			audio.setVisibility(View.VISIBLE);
		} else {
			if (chat.getTypingUsers().size() > 0) {
				typingDrawable.start();
				typing.setVisibility(View.VISIBLE);
				audioDrawable.stop();
				audio.setVisibility(View.GONE);
			} else {
				typingDrawable.stop();
				typing.setVisibility(View.GONE);
				audioDrawable.stop();
				audio.setVisibility(View.GONE);
			}
		}
	}


}
