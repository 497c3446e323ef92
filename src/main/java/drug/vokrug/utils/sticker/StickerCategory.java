/*
 * A sticker set with its price, subscription duration, timestamps and flags, plus the stickers
 * loaded into it. It is built either directly or from a server chunk. isPurchased also grants
 * access to VIP users, and the cover image is loaded through StickersProvider.
 */
package drug.vokrug.utils.sticker;

import android.widget.ImageView;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.command.chunk.ChunkHelper;

import java.util.ArrayList;
import java.util.List;

public class StickerCategory implements ChunkHelper.Id {

    public long id;
    public long price;
    public long duration;
    public long timestamp;
    public boolean promo;
    public boolean purchased;
    public List<Sticker> stickers = new ArrayList<>();
    public long endTimestamp;

    public StickerCategory(long id, long price, long duration, boolean promo) {
        this.id = id;
        this.price = price;
        this.duration = duration;
        this.promo = promo;
        purchased = false;
    }

    /**
     * Expects a collection whose first element is a Long array and whose second is a Boolean
     * array. The Long array holds id at index 0, price at 2, duration at 3, timestamp at 4 and end
     * timestamp at 5; index 1 is not read. The Boolean array holds promo and purchased. Null
     * elements become 0 or false.
     */
    public StickerCategory(Object args) {
        ICollection arr = (ICollection) args;
        Iterator it = arr.iterator();
        Long[] data = (Long[]) it.next();
        Boolean[] flags = (Boolean[]) it.next();
        id = getLong(data[0]);
        price = getLong(data[2]);
        duration = getLong(data[3]);
        timestamp = getLong(data[4]);
        endTimestamp = getLong(data[5]);

        promo = getBool(flags[0]);
        purchased = getBool(flags[1]);
    }

    private long getLong(Long value) {
        return (value == null ? 0 : value);
    }

    private boolean getBool(Boolean value) {
        return value == null ? false : value;
    }

    public void getCoverImage(ImageView imageView) {
        StickersProvider.getInstance().loadCategoryCover(this, imageView);
    }

    @Override
    public long getId() {
        return id;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void addStickers(List<Sticker> stickers) {
        // Appends to the current list and keeps any duplicates.
        this.stickers.addAll(stickers);
    }

    public boolean isPromo() {
        return promo;
    }

    public boolean isPurchased() {
        // A VIP current user counts as having bought every category, whatever the purchased flag
        // says.
        return Components.getUserStorageComponent().getCurrentUser().isVip() || purchased;
    }

    public boolean contains(Sticker sticker) {
        return stickers.contains(sticker);
    }

    public long getPrice() {
        return price;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSubscription() {
        // A positive duration marks a subscription; zero or a negative value does not.
        return duration > 0;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Replaces the list itself rather than copying it, and returns this so calls can be chained.
     */
    public StickerCategory setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
        return this;
    }
}
