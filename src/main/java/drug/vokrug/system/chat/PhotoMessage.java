/*
 * A chat message holding a photo. It shows no text in the chat window, a localized placeholder in
 * the main window, and offers a photo media item for the gallery. Aspect ratio, local thumbnail
 * and blurred image are plain settable fields.
 */
package drug.vokrug.system.chat;

import android.content.Context;
import android.graphics.Bitmap;

import drug.vokrug.L10n;
import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoMessage extends MediaMessage {

	public static String photoType;

	private Float photoRatio;
	private Bitmap localThumbnail;

	private Bitmap bluredImage;

	static {
		DeviceInfo deviceInfo = DeviceInfo.obtain(DVApplication.getContext());
		switch (deviceInfo.getScreenDensity()) {
		case XXHDPI:
		case XHDPI:
			photoType = "messageImage5";
			break;
		case HDPI:
		case TVDPI:
			photoType = "messageImage4";
			break;
		default:
			photoType = "messageImage3";
			break;
		}
	}

	public PhotoMessage(Long id, Long chatId, @Nullable Long replyId, Long sendTime, Long seqID) {
		super(id, chatId, replyId, sendTime, MessageType.PHOTO, seqID);
	}

	@NotNull
	@Override
	public CharSequence getTextForChatWindow(Context context) {
		return "";
	}

	@NotNull
	@Override
	public CharSequence getTextForMainWindow(Context context) {
		// The localized placeholder is built with the system smiles build type.
		return MessageBuilder.build(context, L10n.localize("photo_message_text"), IRichTextInteractor.BuildType.SYS_SMILES);
	}

	public Float getPhotoRatio() {
		return photoRatio;
	}

	public void setPhotoRatio(Float photoRatio) {
		this.photoRatio = photoRatio;
	}

	public Bitmap getLocalThumbnail() {
		return localThumbnail;
	}

	public void setLocalThumbnail(Bitmap localThumbnail) {
		this.localThumbnail = localThumbnail;
	}

	public Bitmap getBluredImage() {
		return bluredImage;
	}

	public void setBluredImage(Bitmap bluredImage) {
		this.bluredImage = bluredImage;
	}

	@Override
	IMediaCollectionProvider.Media createMediaForGallery() {
		return new IMediaCollectionProvider.Media(IMediaCollectionProvider.Media.PHOTO, mediaId,
				photoType, false);
	}

}
