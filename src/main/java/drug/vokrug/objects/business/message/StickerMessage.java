/*
 * A sticker message with empty display and system text; the sticker id is the only payload.
 */
package drug.vokrug.objects.business.message;

import android.content.Context;

import drug.vokrug.utils.sticker.StickersProvider;

public class StickerMessage extends Message {

	private final long stickerId;
	private StickersProvider provider;

	public StickerMessage(Long userId, long serverTime, Long id, boolean read, boolean income, Long stickerId) {
		super(userId, serverTime, id, read, income, MessageType.STICKER);
		// Unboxed into a primitive field, so a null sticker id throws here.
		this.stickerId = stickerId;
		provider = StickersProvider.getInstance();
	}

	@Override
	public CharSequence getText(final Context context) {
		return "";
	}

	@Override
	public CharSequence getSystemText(final Context context) {
		return "";
	}
	
	public long getStickerId() {
		return stickerId;
	}

}
