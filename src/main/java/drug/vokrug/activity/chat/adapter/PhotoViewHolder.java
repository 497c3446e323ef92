/*
 * Base for chat rows that show a photo message: it binds the message and its time, reacts to taps
 * by state and implements the image loader Callback. Subclasses call super.onBind first, because
 * it sets the message field that every other method reads. While an image loads, beforeTaskStarted
 * shows the local thumbnail or a spinner. onTaskComplete then replaces it with the loaded bitmap.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.activity.chat.MessageChatItem;
import drug.vokrug.activity.profile.view.AbsPhotoMessageView;
import drug.vokrug.activity.profile.view.LoaderView;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.dialog.MediaGalleryDialog;

public abstract class PhotoViewHolder extends MessageViewHolder<PhotoMessage> implements Callback {

	LoaderView loader;
	AbsPhotoMessageView photo;
	TextView time;
	PhotoMessage message;

	public PhotoViewHolder(View itemView, Chat chat) {
		super(itemView, chat);
		photo = (AbsPhotoMessageView) itemView.findViewById(R.id.photo);
		loader = (LoaderView) itemView.findViewById(R.id.loader);
		time = (TextView) itemView.findViewById(R.id.time);
		loader.disableAnimations();
	}

	@Override
	public void onTaskComplete(Bitmap bitmap, ResourceRef requestId, boolean instant) {
		// The local thumbnail is released once the loaded image takes its place, so later loads of
		// this message show the spinner instead.
		message.setLocalThumbnail(null);
		photo.setImageBitmap(bitmap);
		loader.disappear();
	}

	@Override
	public void onTaskFail(ResourceRef requestId) {
	}

	@Override
	public void beforeTaskStarted(ResourceRef requestId) {
		Bitmap thumbnail = message.getLocalThumbnail();
		photo.setImageBitmap(thumbnail);
		if (thumbnail != null) {
			loader.disappear();
		} else {
			loader.appear();
		}
	}
    
	@Override
    protected void onBind(ChatItem item) {
        super.onBind(item);
        message = (PhotoMessage) ((MessageChatItem)item).message;
        time.setText(StringUtils.getTime(message.getServerTime(), true));
    }
    
	@Override
	public void onClick(View view) {
		// Rows still in INIT, PROCEED or UPLOADING only tell the user the photo is uploading. Only
		// CASUAL opens the gallery at this media id.
		switch (message.getState()) {
		case UPLOADING:
		case PROCEED:
		case INIT:
			ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("photo_message_uploading"));
			break;
		case NO_DATA:
			ConfirmDialog.showTextWithOkButton(getActivity(), L10n.localize("photo_message_unavailable"));
			break;
		case CASUAL:
			MediaGalleryDialog galleryDialog = new MediaGalleryDialog();
			galleryDialog.setImageProvider(chat, message.getMediaId());
			galleryDialog.show(getActivity().getSupportFragmentManager(), "photo_gallery");
			break;
		default:
			break;
		}
	}
}
