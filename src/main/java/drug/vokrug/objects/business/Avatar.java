/*
 * Pairs a photo id with its bitmap; the id is fixed at construction, while the bitmap can be
 * replaced through setPhoto.
 */
package drug.vokrug.objects.business;

import android.graphics.Bitmap;

public class Avatar {
	
	private Long photoId;
	private Bitmap photo;
	
	public Avatar(Long pictureId, Bitmap photo) {
		this.photoId = pictureId;
		this.photo = photo;
	}

	public Long getPhotoId() {
		return this.photoId;
	}
	
	public Bitmap getPhoto() {
		return this.photo;
	}
	
	public void setPhoto(Bitmap photo) {
		this.photo = photo;
	}
}
