/*
 * Image-load target for an ImageView. beforeTaskStarted shows the stub resource or clears the
 * view. onTaskComplete swaps in a BitmapFadeDrawable that fades over whatever the view showed
 * before. On failure the view is left untouched.
 */
package drug.vokrug.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.test.Assert;

public class ViewTarget extends Target<ImageView> {

    /**
     * 0 means no stub; the view is cleared instead.
     */
    final int stubResId;

    protected ViewTarget( ImageView target, int stubResId ) {
        super( target );
        this.stubResId = stubResId;
    }

    /**
     * called on mainThread
     */
    @Override
    public void onTaskComplete( Bitmap bitmap, ResourceRef res, boolean isFromCache ) {
        ImageView view = getTarget();
        // The view has been collected, so the result is discarded.
        if ( view == null ){
            return;
        }
        Drawable oldDrawable = view.getDrawable();
        // A fresh, non-cached result arriving while the view already holds a fade drawable trips
        // the assertion.
        if(oldDrawable instanceof IFadeDrawable) {
            if(!isFromCache) {
                Assert.assertFalse(true);
            }
        }
        BitmapFadeDrawable drawable;
        // Fades only for results that did not come from the cache and outside test mode; the
        // previous drawable becomes the placeholder.
        drawable = new BitmapFadeDrawable( view.getContext(), bitmap, oldDrawable, !isFromCache && !Utils.isTestMode(), res);
        view.setImageDrawable( drawable );
    }

    @Override
    public void onTaskFail( ResourceRef res ) {

    }

    @Override
    public void beforeTaskStarted( ResourceRef res ) {
        ImageView view = getTarget();
        if ( view == null )
            return;
        if ( stubResId != 0 )
            view.setImageResource( stubResId );
        else
            view.setImageDrawable( null );
    }
}
