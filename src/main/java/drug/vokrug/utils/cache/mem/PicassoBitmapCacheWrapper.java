/*
 * Lets Picasso use a shared BitmapCache as its memory cache by implementing Picasso's Cache
 * interface and forwarding each call, turning Picasso's string keys into ResourceRef keys.
 */
package drug.vokrug.utils.cache.mem;

import android.graphics.Bitmap;

import com.squareup.picasso.Cache;

public class PicassoBitmapCacheWrapper implements Cache {

	final BitmapCache delegate;

	public PicassoBitmapCacheWrapper(BitmapCache delegate) {
		this.delegate = delegate;
	}

	@Override
	public Bitmap get(String key) {
		return delegate.get(createKey(key));
	}

	/**
	 * get, set and clearKeyUri all build keys here with the same 0L second argument, so each call
	 * builds its key from a string in the same way.
	 */
	private ResourceRef createKey(String key) {
		return new ResourceRef(key, 0L);
	}

	@Override
	public void set(String key, Bitmap bitmap) {
		delegate.put(createKey(key), bitmap);
	}

	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public int maxSize() {
		return delegate.maxSize();
	}

	@Override
	public void clear() {
		delegate.evictAll();
	}

	@Override
	public void clearKeyUri(String uri) {
		delegate.remove(createKey(uri));
	}
}
