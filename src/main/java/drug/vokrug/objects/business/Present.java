package drug.vokrug.objects.business;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * A present as the older PresentsProvider caches it: its id and the pictures downloaded so far,
 * one per picture size code.
 */
public class Present {

	private Long id;
	private final SparseArray<Bitmap> pictures = new SparseArray<Bitmap>();

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The picture of that size code, or null while it is not loaded.
	 */
	public Bitmap getPicture(int size) {
		return pictures.get(size);
	}

	public void setPicture(int size, Bitmap picture) {
		pictures.put(size, picture);
	}
}
