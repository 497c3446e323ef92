/*
 * Event announcing a sticker pack, which may be promotional or new. The constructor unpacks pack
 * id, cover, price, subscription days and validity time from fixed positions of the data array.
 * When the event happens, a sticker category built from those values is added through the sticker
 * use cases, if they are available. Equality and hashing extend the base ones with the pack id.
 */
package drug.vokrug.objects.system.events;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.system.Event;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.sticker.StickerCategory;

public class StickerPromoEvent extends Event {

    private final Long packId;
    private final Long packCover;
    private final Long packPrice;
    private final Long subscriptionDays;
    private final Long packValidTime;
    public final boolean promo;
    private final Long[] stickerIds;
    public final Boolean newPack;

    public StickerPromoEvent(Long userId, Long serverTime, Long[] data, boolean isPromo, Long[] stickerIds, Boolean isNewPack) {
        super(userId, serverTime);
        // data must hold at least five entries in this order; fewer entries throw
        // ArrayIndexOutOfBoundsException.
        packId = data[0];
        packCover = data[1];
        packPrice = data[2];
        subscriptionDays = data[3];
        packValidTime = data[4];
        promo = isPromo;
        this.stickerIds = stickerIds;
        newPack = isNewPack;
    }

    public Long getPackId() {
        return packId;
    }

    public Long[] getStickerIds() {
        return stickerIds;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + (packId != null ? packId.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        StickerPromoEvent that = (StickerPromoEvent) o;
        return packId != null ? packId.equals(that.packId) : that.packId == null;

    }

    @Override
    public void onEventHappens() {
        // Only the id, price, subscription days, validity time and promo flag reach the category,
        // and the last argument is always false.
        StickerCategory category = new StickerCategory(packId, packPrice, subscriptionDays, packValidTime, promo, false);
        IStickersUseCases stickersUseCases = Components.getStickersUseCases();
        if (stickersUseCases != null)
            stickersUseCases.addCategory(category);
    }
}
