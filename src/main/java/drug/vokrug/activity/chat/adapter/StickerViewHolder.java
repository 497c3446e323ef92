/*
 * Binds a sticker chat message. It looks the sticker up by id, shows a loader drawable at the
 * message-type height, then loads the real image asynchronously and swaps it in. Clicking hands
 * the bound sticker to the supplied callback, or falls back to the base click when there is no
 * sticker or no callback. The sticker field links onBind and onClick.
 */
package drug.vokrug.activity.chat.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drug.vokrug.activity.chat.ChatItem;
import drug.vokrug.app.DVApplication;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.StickerMessage;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.sticker.Sticker;
import drug.vokrug.utils.sticker.StickersImageDescriptor;
import drug.vokrug.utils.sticker.StickersProvider;

import mvp.R;

public class StickerViewHolder extends MessageViewHolder<StickerMessage> {

    ImageView image;
    TextView time;
	/**
	 * Replaced on every bind; it is null when the provider does not know the message's sticker id,
	 * which sends onClick to the base handler.
	 */
	private Sticker sticker;
    private final StickersProvider stickersProvider;
	private final StickersImageDescriptor stickersDescriptions;
	private final OnStickerClick onStickerClick;

	public interface OnStickerClick {
		void onClick(Sticker sticker);
	}

    public StickerViewHolder(View root, Chat chat, OnStickerClick onClick) {
        super(root, chat);
        image = (ImageView) root.findViewById(R.id.image);
        time = (TextView) root.findViewById(drug.vokrug.R.id.time);
        stickersProvider = StickersProvider.getInstance();
        stickersDescriptions = DVApplication.from(root.getContext()).stickersDescriptor;
        onStickerClick = onClick;
    }

    @Override
    protected void onBind(ChatItem chatItem) {
        super.onBind(chatItem);
        // The same LayoutParams object is changed now and again inside the load callback.
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        final StickerMessage message = getMessage();
        sticker = stickersProvider.getSticker(message.getStickerId());
        time.setText(StringUtils.getTime(getMessage().getServerTime(), true));
        // An unknown sticker clears the image, so a recycled holder does not keep showing the
        // previous sticker.
        if (sticker == null) {
        	image.setImageBitmap(null);
        } else {
			image.setImageResource(drug.vokrug.R.drawable.loader_new);
			layoutParams.height = stickersDescriptions.messageType.size;
			layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The callback can fire after the holder is rebound to another message, so it writes
            // only while the holder still shows the message it was started for.
            stickersProvider.loadMessageImage(sticker.getId(), new OptionalCallback() {
                @Override
                public void onTaskComplete(Bitmap bitmap, ResourceRef resourceRef, boolean b) {
                    if (getMessage() != message) {
                        return;
                    }
                    // The height follows the bitmap only when the returned resource type is the
                    // message type; otherwise the preset height stays.
                    if (resourceRef.type.equals(stickersDescriptions.messageType.resourceKey)) {
                        layoutParams.height = bitmap.getHeight();
						layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    image.setImageBitmap(bitmap);
                }
            });
        }
    }

	@Override
	public void onClick(View view) {
		// Both a known sticker and a listener are needed; otherwise normal message click handling
		// applies.
		if (sticker != null && onStickerClick != null) {
			onStickerClick.onClick(sticker);
		} else {
			super.onClick(view);
		}
	}
}
