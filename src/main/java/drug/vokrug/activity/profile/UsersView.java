/*
 * Shows a row of user avatars. It builds one image view per stored user id during the first layout
 * pass that finds no children. populateAvatars works out how many avatars fit in the width, loads
 * each one and wires clicks to OnUserClickListener. onLayout then places the children left to
 * right.
 */
package drug.vokrug.activity.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.imageloader.ShapedImageView;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.List;

public class UsersView extends ViewGroup {

	private UserStorageComponent userStorage;
	private final List<Long> users = new ArrayList<Long>();
	private int avatarSize;
	private int avatarSpacing;
	/**
	 * A click handler is attached only if this is non-null when the avatars are created; the field
	 * is read again at click time.
	 */
	OnUserClickListener clickListener;

	public UsersView(Context context, AttributeSet atts) {
		super(context, atts);
		if (!isInEditMode()) {
			userStorage = UserStorageComponent.get();
		}
		TypedArray a = context.obtainStyledAttributes(atts, R.styleable.UsersView);
		avatarSize = a.getDimensionPixelSize(0, 0);
		avatarSpacing = a.getDimensionPixelSize(1, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// && binds tighter than ||, so avatars are built only when users exist and no children
		// exist yet; if none fit, layout stops here.
		if (users.size() == 0 || getChildCount() == 0 && populateAvatars() == 0) {
			return;
		}
		Log.e("UsersView", "onLayout: " + l + ", " + t + ", " + r + ", " + b + ", child count: " + getChildCount());
		for (int i = 0; i < getChildCount(); i++) {
			// Example: size 48 and spacing 12 put child 2 at x 120 to 168.
			int left = i * (avatarSize + avatarSpacing);
			getChildAt(i).layout(left, 0, left + avatarSize, avatarSize);
		}
	}

	private int populateAvatars() {
		int width = getMeasuredWidth();
		MarginLayoutParams margins = (MarginLayoutParams) getLayoutParams();
		width -= margins.rightMargin + margins.leftMargin;
		// The count below adds one spacing to the width because the last avatar needs no gap after
		// it: width 300, size 48 and spacing 12 give 312 / 60 = 5 avatars.
		if (width < avatarSize) {
			return 0;
		}
		// as many avatars as fit into the available width, but no more than there are users
		int avatarCount = Math.min((avatarSpacing + width) / (avatarSize + avatarSpacing), users.size());

		final AvatarStorage storage = ImageCacheComponent.get().getAvatarStorage();
		for (int i = 0; i < avatarCount; i++) {
			final long uid = users.get(i);
			ShapedImageView imageView = new ShapedImageView(getContext());
			imageView.setShape(1);
			if (clickListener != null) {
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						clickListener.onUserClick(uid, v);
					}
				});
			}
			imageView.setLayoutParams(new LayoutParams(avatarSize, avatarSize));
			storage.showAvatar(imageView, userStorage.getUser(uid));
			addView(imageView);
		}
		return avatarCount;
	}

	public interface OnUserClickListener {

		void onUserClick(long uid, View view);
	}
}
