package drug.vokrug.system.chat;

import android.content.Context;

import androidx.annotation.Nullable;

import drug.vokrug.L10n;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

/** A voice message: a recorded audio file with its duration (ms) and where playback stands. */
public class AudioMessage extends MediaMessage {

	private final long duration;
	private long playingPosition;

	public AudioMessage(Long chatId, Long senderId, @Nullable Long parent, Long serverTime, @Nullable Long mediaId,
			long duration) {
		super(chatId, senderId, parent, serverTime, MessageType.AUDIO, mediaId);
		this.duration = duration;
	}

	/** Minutes and seconds, e.g. 65000 ms gives "1:05". */
	public static String getDurationText(long durationMs) {
		// Negative durations clamp to 0, and minutes never roll into hours: 3600000 ms gives
		// "60:00", and -5 gives "0:00".
		long seconds = Math.max(0, durationMs) / 1000;
		return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
	}

	public long getDuration() {
		return duration;
	}

	public long getPlayingPosition() {
		return playingPosition;
	}

	public void setPlayingPosition(long playingPosition) {
		this.playingPosition = playingPosition;
	}

	@NotNull
	@Override
	public CharSequence getTextForChatWindow(Context context) {
		return "";
	}

	@NotNull
	@Override
	public CharSequence getTextForMainWindow(Context context) {
		CharSequence text = MessageBuilder.Companion.build(L10n.localize("audio_message_text"), IRichTextInteractor.BuildType.SYS_SMILES);
		// The builder may return null; "" keeps the @NotNull contract.
		return text != null ? text : "";
	}

	/** Audio is played in the chat and has no gallery entry (Chat.getMedia skips null). */
	@Override
	IMediaCollectionProvider.Media createMediaForGallery() {
		return null;
	}
}
