package drug.vokrug.system.chat;

import androidx.annotation.Nullable;

import drug.vokrug.utils.image.IFileUploader;

/**
 * A message that carries a media file (photo, video, audio). One made here goes INIT, UPLOADING
 * (UPLOAD_PAUSED while its uploader is paused), PROCEED once all chunks are sent; one from the
 * server is CASUAL, or NO_DATA when it has no media id.
 */
public abstract class MediaMessage extends Message {

	public enum State {
		INIT, UPLOADING, UPLOAD_PAUSED, PROCEED, CASUAL, NO_DATA
	}

	protected Long mediaId;
	/**
	 * CASUAL by default, so a message built from a server record is casual until its state is set
	 * again.
	 */
	private State state = State.CASUAL;
	private IFileUploader uploader;
	private int uploadingProgress;

	public MediaMessage(Long chatId, Long senderId, @Nullable Long parent, Long serverTime, MessageType type,
			@Nullable Long mediaId) {
		super(chatId, senderId, parent, serverTime, type);
		this.mediaId = mediaId;
	}

	/** The entry of this message in a media gallery. */
	abstract IMediaCollectionProvider.Media createMediaForGallery();

	public Long getMediaId() {
		return mediaId;
	}

	public void setMediaId(Long mediaId) {
		this.mediaId = mediaId;
	}

	public State getState() {
		return state;
	}

	public void setInitState() {
		state = State.INIT;
	}

	public void setUploadingState() {
		state = State.UPLOADING;
	}

	public void setUploadPausedState() {
		state = State.UPLOAD_PAUSED;
	}

	public void setProceedState() {
		state = State.PROCEED;
	}

	public void setCasualState() {
		// Decided by the media id at call time, so call this after setMediaId. A null id gives
		// NO_DATA, because there is nothing to load.
		state = mediaId != null ? State.CASUAL : State.NO_DATA;
	}

	public IFileUploader getUploader() {
		return uploader;
	}

	public void setUploader(IFileUploader uploader) {
		this.uploader = uploader;
	}

	/** Per cent of the file sent. */
	public int getUploadingProgress() {
		return uploadingProgress;
	}

	public void setUploadingProgress(int uploadingProgress) {
		this.uploadingProgress = uploadingProgress;
	}
}
