/*
 * Smile holds an id, the text codes that stand for it, small and big bitmaps, a display order and
 * a rating. Either bitmap may be null and set later; the availability checks report which ones are
 * present. getBigImage can derive a big image from the small one on request.
 */
package drug.vokrug.objects.business;

import android.graphics.Bitmap;

import drug.vokrug.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс смайлов
 */
public class Smile {
	private final Long id;
	/**
	 * getCodes returns this list itself, so codes added through addCode or by callers all land in
	 * one list; the same code can be added twice.
	 */
	private final List<String> codes = new ArrayList<String>();
	private Bitmap smallImage;
	private Bitmap bigImage;
	private final int order;
	private final int rating;
	
	private static double SMILES_ASPECT_RATIO = 1.8d;

	public Smile(Long id, Bitmap smallImage, Bitmap bigImage, int order) {
		// Rating defaults to 0.
		this(id, smallImage, bigImage, order, 0);
	}

	/**
	 * With the rating SmilesDB keeps for each stored smile.
	 */
	public Smile(Long id, Bitmap smallImage, Bitmap bigImage, int order, int rating) {
		this.id = id;
		this.smallImage = smallImage;
		this.bigImage = bigImage;
		this.order = order;
		this.rating = rating;
	}
	
	public Long getId() {
		return id;
	}
	
	public void setBigImage(Bitmap bigImage) {
		this.bigImage = bigImage;
	}
	
	public void setSmallImage(Bitmap smallImage) {
		this.smallImage = smallImage;
	}

	public Bitmap getBigImage(boolean resize) {
		// When resize is true and there is no big image, a big image is derived by scaling the
		// small one with the 1.8 ratio on every call, and the result is not stored. Otherwise the
		// stored big image is returned, which may be null.
		return resize && bigImage == null ? BitmapUtils.scaleBitmap(smallImage, SMILES_ASPECT_RATIO, true) : bigImage;
	}
	
	public Bitmap getSmallImage() {
		return smallImage;
	}

	public List<String> getCodes() {
		return codes;
	}

	public void addCode(String code) {
		codes.add(code);
	}

	public boolean isSmallImageAvailable() {
		return smallImage != null;
	}

	public boolean areAllImagesAvailable() {
		return smallImage != null && bigImage != null;
	}
	
	public int getOrder() {
		return order;
	}

	public int getRating() {
		return rating;
	}
	
	@Override
	public String toString() {
		return "Smile " + id;
	}
}
