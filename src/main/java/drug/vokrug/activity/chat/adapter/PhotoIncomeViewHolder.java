/*
 * Shows an incoming photo message in a chat, and blurs it when it comes from a non-friend in a
 * one-to-one dialog until the user taps it. onBind starts loading the server image, and the loader
 * calls back into onTaskComplete. While needBlur holds, onTaskComplete swaps in a blurred copy
 * that is cached on the message and shows the action view. A tap on a blurred photo records the
 * message id in the static unbluredMessages map and rebinds, so the next load completes sharp.
 * Later taps fall through to the base gallery behaviour.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.app.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PhotoMessage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.BitmapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoIncomeViewHolder extends PhotoViewHolder {
	/**
	 * Maps a chat id to the ids of messages the user has unblurred. The map is static, so every
	 * holder shares it and it outlives any one list.
	 */
	private static Map<Long, List<Long>> unbluredMessages = new HashMap<Long, List<Long>>();
	View actionView;

	public PhotoIncomeViewHolder(View view, Chat chat) {
		super(view, chat);
		actionView = view.findViewById(R.id.action_left);
	}

	@Override
	protected void onBind(ChatItem item) {
		super.onBind(item);
		
		Long mediaId = message.getMediaId();
		photo.setPhotoRatio(message.getPhotoRatio());
		photo.setNoPhoto(false);
		
		switch (message.getState()) {
		case NO_DATA:
			photo.setNoPhoto(true);
			loader.disappear();
			break;
		
		default:
			if (Components.getCurrentUser() != null) {
				Components.getMessageStorageComponent().getPhotoMessageImageLoader().load(new ResourceRef(PhotoMessage.photoType, mediaId), this);
			}
			break;
		}
	}
	
	@Override
	public void onClick(View view) {
		if (needBlur()) {
			long chatId = chat.getChatId();
			List<Long> list = unbluredMessages.get(chatId);
			if (list == null) {
				list = new ArrayList<Long>();
				unbluredMessages.put(chatId, list);
			}
			list.add(message.getMessageId());
			if (bindedItem != null) {
				bind(bindedItem);
			}
		} else {
			super.onClick(view);
		}
	}

	@Override
	public void onTaskComplete(Bitmap bitmap, ResourceRef requestId, boolean instant) {
		if (needBlur()) {
			bitmap = getBluredImage(bitmap);
			actionView.setVisibility(View.VISIBLE);
		} else { 
			// Drops the cached blurred copy once the photo is shown sharp.
			message.setBluredImage(null);
			actionView.setVisibility(View.GONE);
		}
		super.onTaskComplete(bitmap, requestId, instant);
	}
	
	private Bitmap getBluredImage(Bitmap bitmap) {
		Bitmap bluredImage = message.getBluredImage();
		if (bluredImage == null) {
			try {
				// Blurs a copy scaled by 0.25 with radius 12 and caches it on the message. If this
				// throws, the sharp bitmap is shown and nothing is cached, so the next bind tries
				// again.
				bluredImage = Blurer.fastblur(BitmapUtils.scaleBitmap(bitmap, 0.25), 12);
				message.setBluredImage(bluredImage);
			} catch (Throwable e) {
				CrashCollector.logException(e);
				bluredImage = bitmap;
			}
		}
		return bluredImage;
	}
	
    private boolean needBlur() {
        if (!chat.isDialog()) return false;
		if (Components.getUserStorageComponent().isFriend(message.getSenderId())) return false;
        List<Long> list = unbluredMessages.get(chat.getChatId());
        return list == null || !list.contains(message.getMessageId());
    }
}
