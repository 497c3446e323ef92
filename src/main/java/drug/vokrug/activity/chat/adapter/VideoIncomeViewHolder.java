/*
 * Shows a received video message: the play button is visible and the preview is loaded through the
 * base class. When the chat is a dialog and the sender is not a friend, the loaded preview is
 * swapped for a blurred copy. That copy is cached on the message, so the blur is computed once per
 * message.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.app.Components;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.image.BitmapUtils;

public class VideoIncomeViewHolder extends VideoViewHolder {
    private View playBtn;

    VideoIncomeViewHolder(View root, Chat chat) {
        super(root, chat);
        playBtn = root.findViewById(R.id.action);
    }

    @Override
    protected void onBind(ChatItem chatItem) {
        super.onBind(chatItem);
        playBtn.setVisibility(View.VISIBLE);
        loadPreview();
    }

	@Override
	public void onTaskComplete(Bitmap bitmap, ResourceRef resourceRef, boolean fromCache) {
		// Without blur, any blurred copy cached earlier is dropped from the message.
		if (needBlur()) {
			bitmap = getBluredImage(bitmap);
		} else {
			message.setBlurredPreview(null);
		}
		super.onTaskComplete(bitmap, resourceRef, fromCache);
	}

	private Bitmap getBluredImage(Bitmap bitmap) {
		Bitmap preview = message.getBlurredPreview();
		if (preview == null) {
			try {
				// The bitmap is downscaled by a 0.25 factor before blurring, and the result is
				// stored on the message so later binds reuse it.
				Bitmap scaledPreview = BitmapUtils.scaleBitmap(bitmap, 0.25);
				preview = Blurer.fastblur(scaledPreview, 12);
				message.setBlurredPreview(preview);
			} catch (Throwable e) {
				CrashCollector.logException(e);
				preview = bitmap;
			}
		}
		return preview;
	}

	private boolean needBlur() {
		return chat.isDialog() && !Components.getUserStorageComponent().isFriend(message.getSenderId());
	}
}
