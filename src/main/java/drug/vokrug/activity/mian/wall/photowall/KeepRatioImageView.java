/*
 * An ImageView whose height follows the drawable's aspect ratio at the measured width. It wraps
 * plain bitmaps in a rounded ShapedBitmapFadeDrawable, and notifies one optional listener after
 * every image change.
 */
package drug.vokrug.activity.mian.wall.photowall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.imageloader.ShapedBitmapFadeDrawable;
import drug.vokrug.utils.cache.mem.ResourceRef;

public class KeepRatioImageView extends ImageView {

	public KeepRatioImageView(Context context) {
		super(context);
	}

	public KeepRatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeepRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
	    // Only a BitmapDrawable is rewrapped, using card_corner_radius as its corner radius. Other
	    // drawables, including null, pass through unchanged.
	    if (drawable instanceof BitmapDrawable) {
	        Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
	        ShapedBitmapFadeDrawable fadeDrawable = new ShapedBitmapFadeDrawable(getContext(), bitmap, null,
	                false, new ResourceRef("hack_to_ads", 1L));
	        fadeDrawable.setRadius(getContext().getResources().getDimensionPixelSize(R.dimen.card_corner_radius));
	        super.setImageDrawable(fadeDrawable);
	    } else {
			super.setImageDrawable(drawable);
	    }
		// This runs after the new drawable is set, on every call including null, so the listener
		// can react to the changed size.
		if (listener != null) {
			listener.onImageChanged();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		
		if (drawable != null) {
			// Height is the intrinsic height divided by the intrinsic width, times the spec width.
			// For example, a 400×200 drawable in a 300px width gives 150px, and that height is
			// forced with EXACTLY.
			float height = ((float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth()) * (float) MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
        	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
	}
	
	/**
	 * Holds at most one listener, and each setter call replaces it.
	 */
	private ImageChangedListener listener;
	
	public void setOnImageChangeListener(ImageChangedListener listener) {
		this.listener = listener;
	}
	
	
	public static interface ImageChangedListener {
		public void onImageChanged();
	}
	
}
