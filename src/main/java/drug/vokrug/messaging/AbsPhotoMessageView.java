/*
 * Image view base that keeps a chat photo bitmap, its width-to-height ratio and a no-photo flag,
 * and leaves drawing and measuring to subclasses through two hooks. Changing the bitmap or the
 * flag calls the matching hook and then asks for a new layout or a redraw. A new ratio forces a
 * layout pass, while an unchanged one only redraws.
 */
package drug.vokrug.messaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;

public class AbsPhotoMessageView extends AppCompatImageView {
    protected Bitmap photo;
    protected float ratio = 0;
    protected boolean noPhoto = false;

    public AbsPhotoMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The standard ImageView entry point is routed into setPhoto without calling the
        // superclass, so callers using it still update the ratio and fire onPhotoSet.
        setPhoto(bitmap);
    }

    public void setNoPhoto(boolean noPhoto){
        if(this.noPhoto == noPhoto) return;
        this.noPhoto = noPhoto;
        onPhotoEmptinessChange(noPhoto);
        requestLayout();
    }

    public final void setPhoto(Bitmap bitmap) {
        if(this.photo == bitmap) return;
        this.photo = bitmap;
        if(bitmap != null){
            onPhotoSet(bitmap);
            float ratio = (float)bitmap.getWidth()/(float)bitmap.getHeight();
            // setPhotoRatio returns true only when it has already requested a layout, which also
            // redraws, so invalidate runs only when the ratio is unchanged; an 800x600 bitmap
            // gives a ratio of about 1.333.
            if(!setPhotoRatio(ratio)){
                invalidate();
            }
        } else {
            invalidate();
        }
    }

    public boolean setPhotoRatio(Float ratio){
        if(ratio == null) return false;
        // The boxed argument is unboxed for this comparison, so the same ratio arriving again
        // causes no layout.
        if(this.ratio == ratio) return false;
        this.ratio = ratio;
        requestLayout();
        return true;
    }

    public void onPhotoEmptinessChange(boolean noPhoto) {}
    public void onPhotoSet(@NotNull Bitmap photo){}

}
