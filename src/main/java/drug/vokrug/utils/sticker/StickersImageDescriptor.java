/*
 * Chooses sticker image sizes for a screen density. The constructor sorts the density into one of
 * five buckets, each giving a cover size, a cover code string and three size codes for the text,
 * choice and message images. Each size code becomes a StickerType, whose resource key and size
 * come from the static code table.
 */
package drug.vokrug.utils.sticker;

import androidx.annotation.NonNull;
import android.util.DisplayMetrics;

import drug.vokrug.utils.Lists;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickersImageDescriptor {

	public static StickersImageDescriptor instance;

	public final List<StickerType> allTypes;
	public final StickerType textType;
	public final StickerType choiceType;
	public final StickerType messageType;
	public final int coverSize;
	public final String strCoverSizeCode;

	/**
	 * Maps each resource key to its size; every code the constructor passes is a key here, so the
	 * lookup in StickerType always finds a value.
	 */
	private static final Map<String, Integer>  CODE_TO_SIZE = Collections.unmodifiableMap(new HashMap<String, Integer>(){{
		put("sticker1", 24);
		put("sticker2", 32);
		put("sticker3", 40);
		put("sticker4", 48);
		put("sticker5", 60);
		put("sticker6", 64);
		put("sticker7", 72);
		put("sticker8", 80);
		put("sticker9", 96);
		put("sticker10", 128);
		put("sticker11", 192);
		put("sticker12", 256);
		put("sticker13", 384);
		put("sticker14", 512);
	}});

	/**
	 * Create stickers image descriptor
	 * @param density
	 * 		device density
	 * @return descriptor
	 */
	@NonNull
	public static StickersImageDescriptor create(int density) {
		return new StickersImageDescriptor(density);
	}

	private StickersImageDescriptor(int density) {
		int cover;
		int text;
		int icon;
		int message;

		// The bounds are inclusive, so a density equal to a standard constant falls into that
		// bucket; anything above the extra-high bound takes the last branch.
		if (density <= DisplayMetrics.DENSITY_LOW) {
			cover = 32;
			text = 1;
			icon = 4;
			message = 10;
			strCoverSizeCode = "2";
		} else if(density <= DisplayMetrics.DENSITY_MEDIUM) {
			cover = 48;
			text = 3;
			icon = 4;
			message = 11;
			strCoverSizeCode = "3";
		} else if(density <= DisplayMetrics.DENSITY_HIGH) {
			// Example: high density gives text code 5, so textType has key "sticker5" and size 60,
			// while choiceType gets code 8 and size 80.
			cover = 72;
			text = 5;
			icon = 8;
			message = 12;
			strCoverSizeCode = "5";
		} else if(density <= DisplayMetrics.DENSITY_XHIGH) {
			cover = 96;
			text = 8;
			icon = 10;
			message = 13;
			strCoverSizeCode = "6";
		} else {
			cover = 128;
			text = 10;
			icon = 11;
			message = 14;
			strCoverSizeCode = "7";
		}
		coverSize = cover;
		textType = new StickerType(text);
		choiceType = new StickerType(icon);
		messageType = new StickerType(message);

		List<StickerType> list = Lists.newArrayList(3);
		list.add(textType);
		list.add(choiceType);
		list.add(messageType);
		// The list holds the types in the order text, choice, message and cannot be modified.
		allTypes = Collections.unmodifiableList(list);
	}

	public static class StickerType {

		public final int sizeCode;
		public final String resourceKey;
		public final int size;

		public StickerType(int sizeCode) {
			this.sizeCode = sizeCode;
			resourceKey = "sticker" + sizeCode;
			// Unboxing the map value fails if the key is absent, so only codes present in the
			// table can be used.
			size = CODE_TO_SIZE.get(resourceKey);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			StickerType that = (StickerType) o;

			// Equality and hash depend only on sizeCode, because resourceKey and size are both
			// derived from it.
			if (sizeCode != that.sizeCode) return false;

			return true;
		}

		@Override
		public int hashCode() {
			return sizeCode;
		}
	}
}
