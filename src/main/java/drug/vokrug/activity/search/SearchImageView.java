/*
 * An ImageView for search results that shows a grey placeholder for a null drawable and accepts
 * only fade-capable drawables, while resource images are turned into a StubDrawable built from the
 * user's nick and photo id.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.imageloader.IFadeDrawable;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.image.AvatarStorage;

public class SearchImageView extends ImageView {
    private UserInfo user;

	public SearchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable == null) {
			super.setImageDrawable(new ColorDrawable(Color.rgb(0xaa, 0xaa, 0xaa)));
        } else if (drawable instanceof IFadeDrawable) {
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Resource images are replaced with a stub built from the user. Without a user the
        // plain grey placeholder is shown instead.
        if (user == null) {
            setImageDrawable(null);
            return;
        }
        StubDrawable stubDrawable = new StubDrawable(user.getNick(), AvatarStorage.isRealPhotoId(user.getPhotoId()));
        super.setImageDrawable(stubDrawable);
    }
}
