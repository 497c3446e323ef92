/*
 * A photo chat message that tracks its preview and photo ids, aspect ratio, bitmap, upload
 * progress and lifecycle state. The image cache key is picked once per process from screen
 * density, and parse combines it with a photo id to look up or load the image.
 */
package drug.vokrug.objects.business.message;

import android.content.Context;
import android.graphics.Bitmap;

import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder$BuildType;

public class PhotoMessage extends Message {

	private Long photoId;
	private Long previewId;
	/**
	 * Set once by the static block below and shared by every photo message.
	 */
	public static String imageKey;
	private Float aspectRatio;
	private Bitmap bitmap;
	private int progress;
	private PhotoMessage$State state = PhotoMessage$State.CASUAL;

	static {
		final DeviceInfo dinfo = DeviceInfo.get(DVApplication.getContext());
		// Density groups map to three cache keys: HDPI and TVDPI share one, XHDPI and XXHDPI share
		// another, and every other density uses the third.
		switch (dinfo.getScreenDensity()) {
			case HDPI:
			case TVDPI:
				imageKey = "messageImage4";
				break;
			case XHDPI:
			case XXHDPI:
				imageKey = "messageImage5";
				break;
			default:
				imageKey = "messageImage3";
		}
	}

	public PhotoMessage(Long userId, long serverTime, Long id, boolean read, boolean income, Long photoId) {
		super(userId, serverTime, id, read, income, MessageType.PHOTO);
		// The id given here is kept as the preview id; the photo id stays null until setPhotoId is
		// called.
		this.previewId = photoId;
	}
	
	@Override
	public CharSequence getSystemText(Context context) {
		return MessageBuilder.build(context, L10n.localize("photo_message_text"), MessageBuilder$BuildType.SYS_SMILES);
	}
	
	@Override
	public CharSequence getText(Context context) {
		return "";
	}

    public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setPreviewId(Long previewId) {
		this.previewId = previewId;
	}

	public Long getPhotoId() {
		return photoId;
	}

	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}

	public Long getPreviewId() {
		return previewId;
	}

	public Float getAspectRatio() {
		return aspectRatio;
	}

	public void setAspectRatio(Float aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public PhotoMessage$State getState() {
		return state;
	}

	public void markInit(){
		state = PhotoMessage$State.INIT;
	}

	public void markUploading(){
		state = PhotoMessage$State.UPLOADING;
	}

	public void markProceed(){
		state = PhotoMessage$State.PROCEED;
	}
	
	public void markCasual(){
		state = PhotoMessage$State.CASUAL;
	}
	
	public void markNoPhoto(){
		state = PhotoMessage$State.NO_PHOTO;
	}

	@Override
	public void setId(Long id) {
		super.setId(id);
		markCasual();
	}
}
