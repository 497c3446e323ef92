/*
 * Event that carries a sticker category; StickerHintsView.onPackPurchased reads it to send
 * stickers waiting on that category.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.events.IEvent;

import org.jetbrains.annotations.NotNull;

public class StickerPackEvent implements IEvent {

	@NotNull
	private final StickerCategory category;

	public StickerPackEvent(@NotNull StickerCategory category) {
		this.category = category;
	}

	@NotNull
	public StickerCategory getCategory() {
		return category;
	}
}
