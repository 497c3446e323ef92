/*
 * Displays a large profile avatar with a stub fallback, custom cropping and a vertical parallax
 * shift. loadAvatar installs a callback decorator whose placeholder step shows a cached full or
 * medium avatar, or else the gender stub. A finished load stores the bitmap and its aspect ratio
 * for drawAvatar. The current user, signed in with Facebook-generated credentials and with no
 * avatar id, is handed to FaceBookLoginButton instead. onDraw paints the stub color or a black
 * background, then draws the centered stub, the plain ImageView content or the cropped bitmap,
 * offset by the parallax value.
 */
package drug.vokrug.activity.profile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.facebook.FaceBookLoginButton;
import drug.vokrug.imageloader.Callback;
import drug.vokrug.imageloader.StubDrawable;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.FBGeneratedPasswordCredentials;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.CallBackDecorator;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;

public class BigAvaView extends ImageView {

	/**
	 * Shared by every instance; anti-aliasing and bitmap filtering smooth the scaled drawing.
	 */
	public static final Paint paint = new Paint() {
		{
			setAntiAlias(true);
			setFilterBitmap(true);
		};
	};
	private Matrix matrix = new Matrix();
	int bitmapWidth, bitmapHeight;
	Bitmap bitmap = null;
	private boolean blackBackground = false;
	private int parallaxOffset;
	/**
	 * stubShown switches onDraw and drawAvatar into stub mode; useNewStubs picks the stub set and
	 * enables the seed-based stub color.
	 */
	boolean stubShown = false, useNewStubs;
	private CallBackDecorator callback;
	int stubColor = getResources().getColor(R.color.default_stub);
	/**
	 * Bitmap height divided by width; 0 until a bitmap loads.
	 */
	float aspectRatio;
	private final AvatarStorage avatarStorage;

	public BigAvaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (isInEditMode()) {
			avatarStorage = null;
			setImageResource(R.drawable.big_stub_male);
			return;
		} else {
			avatarStorage = AvatarStorage.getInstance();
			if (avatarStorage == null) {
				throw new NullPointerException();
			}
		}
		useNewStubs = Config.NEW_AVA_STUBS.getBoolean();
	}

	public void loadAvatar(final UserInfo info, Callback cb) {
		// Cleared first so hasBitmap is false and drawAvatar falls back to the ImageView drawing
		// until the new bitmap arrives.
		bitmap = null;
		this.callback = new CallBackDecorator(cb) {

			@Override
			public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean fromCache) {
				BigAvaView.this.setImageBitmap(bitmap);
				stubShown = false;
				BigAvaView.this.bitmap = bitmap;
				BigAvaView.this.bitmapHeight = bitmap.getHeight();
				BigAvaView.this.bitmapWidth = bitmap.getWidth();
				aspectRatio = (float) bitmapHeight / bitmapWidth;
				BigAvaView.this.setScaleType(ScaleType.CENTER_CROP);
				super.onBitmapLoaded(bitmap, ref, fromCache);
			}

			@Override
			public void onLoadFailed(ResourceRef ref) {
				showStub();
				super.onLoadFailed(ref);
			}

			@Override
			public Bitmap getPlaceholder(ResourceRef ref) {
				// The cached FULL avatar is tried before MEDIUM; returning null leaves whatever
				// was already set on the view.
				if (!loadFromStorage(info, AvatarDescription.FULL)
						&& !loadFromStorage(info, AvatarDescription.MEDIUM)) {
					showStub();
				}
				super.getPlaceholder(ref);
				return null;
			}

			protected void showStub() {
				setImageResource(getStubResource(info));
				stubShown = true;
				BigAvaView.this.setScaleType(ScaleType.CENTER);
				if (useNewStubs) {
					stubColor = StubDrawable.getStubColor(info.getColorSeed());
				}
			}
		};
		if (info instanceof CurrentUserInfo) {
			CurrentUserInfo thisUser = (CurrentUserInfo) info;
			AuthCredentials credentials = thisUser.getAuthCredentials();
			if (credentials instanceof FBGeneratedPasswordCredentials) {
				FBGeneratedPasswordCredentials fbCreds = (FBGeneratedPasswordCredentials) credentials;
				// Only when no avatar id exists; the Facebook loader then replaces the normal
				// storage load.
				if (thisUser.getAvatarId() == 0) {
					FaceBookLoginButton.loadFacebookAvatar(getContext(), this, fbCreds);
					return;
				}
			}
		}
		avatarStorage.loadAvatar(info, this.callback);
	}

	private boolean loadFromStorage(UserInfo info, AvatarDescription.PhotoType type) {
		Bitmap bitmap = avatarStorage.getCachedAvatar(info, type);
		// Cached bitmaps are not kept in the bitmap field, so the ImageView itself draws them with
		// FIT_START.
		if (bitmap == null) {
		} else {
			setImageBitmap(bitmap);
			stubShown = false;
			setScaleType(ScaleType.FIT_START);
			return true;
		}
		return false;
	}

	private int getStubResource(UserInfo info) {
		return useNewStubs ? (info.isMale() ? R.drawable.stub_male : R.drawable.stub_female) : (info.isMale() ? R.drawable.big_stub_male : R.drawable.big_stub_female);

	}

	public boolean hasBitmap() {
		return bitmap != null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (stubShown) {
			canvas.drawColor(stubColor);
		} else if (blackBackground) {
			canvas.drawColor(Color.BLACK);
		}

		if (parallaxOffset != 0) {
			int saveCount = canvas.getSaveCount();
			canvas.save();
			canvas.translate(0, parallaxOffset);
			drawAvatar(canvas);
			canvas.restoreToCount(saveCount);
		} else {
			drawAvatar(canvas);
		}

	}

	@SuppressLint("WrongCall")
	private void drawAvatar(Canvas canvas) {
		if (stubShown) {
			Drawable drawable = getDrawable();
			int layer = canvas.save();
			int imageWidth = drawable.getBounds().width();
			int width = getMeasuredWidth();
			int imageHeight = drawable.getBounds().height();
			int height = getMeasuredHeight();
			// The smaller of the two centering gaps is used on both axes and is never negative: a
			// 400x300 view and a 200x200 stub give 50, so the stub sits at (50, 50).
			int translateLeft = Math.min((width - imageWidth) / 2, (height - imageHeight) / 2);
			translateLeft = Math.max(0, translateLeft);
			canvas.translate(translateLeft, translateLeft);
			drawable.draw(canvas);
			canvas.restoreToCount(layer);
		} else if (bitmap == null) {
			super.onDraw(canvas);
		} else {
			int layer = canvas.getSaveCount();
			canvas.save();
			matrix.reset();
			int wanted = getMeasuredWidth();
			float scale;
			// Landscape or square bitmaps are scaled so their height matches the view width,
			// taller ones so their width does. Example: 800x600 into width 400 scales by 2/3 to
			// 533x400 and shifts left 66, which crops the center; 600x900 becomes 400x600, drawn
			// from the top.
			if (aspectRatio <= 1.0f) {
				scale = (float) wanted / bitmapHeight;
			} else {
				scale = (float) wanted / bitmapWidth;
			}
			float scaledHeight = bitmapHeight * scale;
			int left = -(int) ((bitmapWidth * scale - wanted) * 0.5);
			int top = aspectRatio <= 1.0f ? -(int) ((scaledHeight - wanted) * 0.5) : 0;
			matrix.setScale(scale, scale);
			matrix.postTranslate(left, top);
			canvas.concat(matrix);
			canvas.drawBitmap(bitmap, 0, 0, paint);
			canvas.restoreToCount(layer);
		}
	}

	public void setParallaxValue(int parallax) {
		// The shift is capped at half the space left below the content: height 600 and content 400
		// allow at most 100.
		int maxParallax = Math.max(0, getHeight() - getContentHeight());
		maxParallax /= 2;
		parallax = Math.min(parallax, maxParallax);
		if (parallaxOffset != parallax) {
			parallaxOffset = parallax;
			invalidate();
		}
	}

	public int getContentHeight() {
		// Width times the aspect ratio, never less than the width, capped at the measured height:
		// width 400, ratio 1.5 and height 700 give 600.
		return (int) Math.min(getMeasuredHeight(), getMeasuredWidth() * Math.max(1, aspectRatio));
	}

	public void setDrawBlackBackground(boolean blackBackground) {
		if (this.blackBackground != blackBackground) {
			this.blackBackground = blackBackground;
			invalidate();
		}
	}
}
