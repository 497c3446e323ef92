/*
 * Memory LRU cache of bitmaps keyed by ResourceRef; each entry weighs its byte count, so maxSize
 * is a byte budget rather than an entry count.
 */
package drug.vokrug.utils.cache.mem;

import android.graphics.Bitmap;
import androidx.collection.LruCache;

import drug.vokrug.utils.cache.CacheUtils;

public class BitmapCache extends LruCache<ResourceRef, Bitmap> {

	public BitmapCache(int maxSize) {
		super(maxSize);
	}

	@Override
	protected int sizeOf(ResourceRef key, Bitmap value) {
		return CacheUtils.bitmapSize(value);
	}

}
