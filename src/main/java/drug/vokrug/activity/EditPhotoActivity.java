/*
 * Lets the current user rotate their avatar in quarter turns and save the result. onCreate injects
 * the views, starts loading the avatar and wires the buttons. onBitmapLoaded keeps the bitmap and
 * fits it, rotate changes the turn count and refits, and save sends the rotation and drops the
 * cached avatar. Fitting happens in applyMatrix, deferred through a pre-draw listener until the
 * view has a measured size.
 */
package drug.vokrug.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.RotatePhotoCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarStorage;

public class EditPhotoActivity extends UpdateableActivity implements Callback {

	ImageView imageView;
	View rotateRightButton;
	View rotateLeftButton;
	View closeButton;
	View saveButton;
	
	/**
	 * Null until the avatar arrives; rotate only refits when it is set.
	 */
	Bitmap bitmap;
	// rotation in quarter turns, 0..3
	int rotation;
	
	AvatarStorage avatarStorage = AvatarStorage.getInstance();
	CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser2();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_photo_activity);

		Views.inject(this);

		avatarStorage.loadAvatar(UserInfoStorage.getCurrentUser2(), this);
		
		imageView.setImageMatrix(new Matrix());
		rotateRightButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rotate(true);
			}
		});
		rotateLeftButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rotate(false);
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An unchanged photo sends nothing; otherwise the cached avatar is invalidated and
				// the rotation goes out in degrees, e.g. 3 turns as 270. The message is shown
				// either way.
				if (rotation != 0) {
					avatarStorage.invalidate(currentUser.getPhotoId());
					RotatePhotoCommand command = new RotatePhotoCommand(rotation * 90L);
					command.send();
				}
				DialogBuilder.showMessageDialog(L10n.localize("user_profile_photo_edited_successfully"), EditPhotoActivity.this);
			}
		});
	}
	
	private void rotate(boolean isNext) {
		if (isNext) {
			++rotation;
		} else {
			--rotation;
		}
		// Keeps the count in 0..3: left from 0 gives -1, and adding 4 makes 3; right from 3 gives
		// 4, and % 4 makes 0.
		if (rotation < 0) {
			rotation += 4;
		}
		rotation = rotation % 4;
		if (bitmap != null) {
			updateMatrix(bitmap);
		}
	}
	
	private void updateMatrix(Bitmap image) {
		int imageViewWidth = imageView.getMeasuredWidth();
		int imageViewHeight = imageView.getMeasuredHeight();
		// Before the first layout the measured size is 0, so fitting waits for the next pre-draw.
		if (imageViewWidth > 0 && imageViewHeight > 0) {
			applyMatrix(image);
		} else {
			applyAfterLayout(image);
		}
	}
	
	private void applyMatrix(Bitmap image) {
		int imageViewWidth = imageView.getMeasuredWidth();
		int imageViewHeight = imageView.getMeasuredHeight();
		double ivRatio = (double)imageViewWidth/imageViewHeight;
		
		int bitmapScaledWidth;
		int bitmapScaledHeight;
		// On odd turns the displayed width and height swap.
		if (rotation % 2 == 0) {
			bitmapScaledWidth = image.getWidth();
			bitmapScaledHeight = image.getHeight();
		} else {
			bitmapScaledWidth = image.getHeight();
			bitmapScaledHeight = image.getWidth();
		}
		double bitmapRatio = (double)bitmapScaledWidth/bitmapScaledHeight;
		Matrix matrix = new Matrix();
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		matrix.postRotate(rotation * 90f, image.getWidth()/2, image.getHeight()/2);
		int dw = 0;
		int dh = 0;
		// An odd turn about the bitmap centre leaves the image off the origin; this shifts it
		// back. For 400x300 at one turn, dw = -50 and dh = 50, putting the 300x400 box at 0,0.
		if (rotation % 2 != 0) {
			dw += (image.getHeight() - image.getWidth())/2;
			dh += (image.getWidth() - image.getHeight())/2;
		}
		matrix.postTranslate(dw, dh);
		// Scales to fit the limiting side and centres on the other: a 300x400 box in a 600x600
		// view has ratio 0.75 < 1, so the scale is 1.5 and the left offset 75 px.
		if (bitmapRatio > ivRatio) {
			float scale = (float)imageViewWidth / bitmapScaledWidth;
			matrix.postScale(scale, scale);
			matrix.postTranslate(0, (imageViewHeight - bitmapScaledHeight * scale) / 2);
		} else {
			float scale = (float)imageViewHeight / bitmapScaledHeight;
			matrix.postScale(scale, scale);
			matrix.postTranslate((imageViewWidth - bitmapScaledWidth * scale) / 2, 0);
		}
		imageView.setImageMatrix(matrix);
	}

	private void applyAfterLayout(final Bitmap image) {
		ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				applyMatrix(image);
				// The listener removes itself, so it runs only once.
				MyAnimationUtils.removeOnPreDrawListener(imageView, this);
				return true;
			}
		};
		MyAnimationUtils.addOnPreDrawListener(imageView, listener);
	}

	@Override
	public void onBitmapLoaded(Bitmap image, ResourceRef<Bitmap> ref,
			boolean isFresh) {
		this.bitmap = image;
		imageView.setImageBitmap(image);
		updateMatrix(image);
	}

	@Override
	public void onResourceReleased(ResourceRef<Bitmap> ref) {
	}

	@Override
	public Bitmap getPlaceholder(ResourceRef<Bitmap> ref) {
		return null;
	}

}
