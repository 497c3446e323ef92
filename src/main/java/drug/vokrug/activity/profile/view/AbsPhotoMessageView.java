/*
 * Image view base that keeps a width-to-height ratio and a no-photo flag for subclasses to measure
 * and draw with. Bitmaps set through the ImageView API go to setPhoto, which runs the onPhotoSet
 * hook before updating the ratio.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

public class AbsPhotoMessageView extends ImageView {
	protected float ratio = 0;
	protected Bitmap photo;
	protected boolean noPhoto = false;

	public AbsPhotoMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		setPhoto(bm);
	}

	public final void setPhoto(Bitmap photo) {
		if(this.photo == photo) return;
		this.photo = photo;
		if(photo != null) {
			onPhotoSet(photo);
			// A 400x200 photo gives 2.0; if that differs from the stored ratio a layout pass is
			// requested, otherwise invalidate alone redraws the view.
			boolean ratioChanged = setPhotoRatio((float) photo.getWidth() / (float) photo.getHeight());
			if(!ratioChanged) invalidate();
		}else {
			invalidate();
		}
	}
	public boolean setPhotoRatio(Float ratio) {
		if(ratio != null && this.ratio != ratio) {
			this.ratio = ratio;
			requestLayout();
			return true;
		}else {
			return false;
		}
	}
	public void setNoPhoto(boolean noPhoto) {
		if(this.noPhoto == noPhoto) return;
		this.noPhoto = noPhoto;
		onPhotoEmptinessChange(this.noPhoto);
		requestLayout();
	}

	protected void onPhotoEmptinessChange(boolean isEmpty) {

	}

	protected void onPhotoSet(@NotNull Bitmap photo) {

	}


}
