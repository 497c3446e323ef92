/*
 * Shows a popup with a transparent background at the top right of the anchor's window, animates
 * its content once it is about to draw, and starts another animation after a configured delay.
 * create takes the popup's size and offsets from dimension resources and sets the label gravity
 * from showNextTo. show places the popup and starts the animation. setCloseListener attaches a
 * handler to the close button.
 */
package drug.vokrug.activity.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.R;
import drug.vokrug.system.Config;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;

public class BirthdayPopup extends PopupWindow{
	final long duration;
	private final int offsetX;
	private final int offsetY;

	/**
	 * super takes width before height, the reverse of this constructor's parameter order.
	 */
	public BirthdayPopup(View view, int height, int width, int offsetX, int offsetY) {
		super(view, width, height);
		duration = Config.PROFILE_BIRTHDAY_POPUP_DURATION.getLong();
		// The background is a ColorDrawable of 0, which is fully transparent.
		setBackgroundDrawable(new ColorDrawable(0));
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}


	public static BirthdayPopup create(Context context, boolean showNextTo) {
		View view = View.inflate(context, 2130903220, null);
		Resources res = context.getResources();
		int height = res.getDimensionPixelSize(2131230747);
		int width = res.getDimensionPixelSize(2131230751);
		int offsetX;
		int gravity;
		// With showNextTo the popup uses a different x offset and the label is right-aligned;
		// otherwise the label is centered.
		if (showNextTo) {
			offsetX = res.getDimensionPixelSize(2131230748);
			gravity = Gravity.RIGHT;
		}
		else {
			offsetX = res.getDimensionPixelSize(2131230749);
			gravity = Gravity.CENTER;
		}
		View label = view.findViewById(R.id.popup_text);
		((LinearLayout.LayoutParams)label.getLayoutParams()).gravity = gravity;
		int offsetY = res.getDimensionPixelSize(2131230750);

		return new BirthdayPopup(view, height, width, offsetX, offsetY);
	}

	public void show(View showAtAncor) {
		// The offsets are measured from the top-right corner of the window that holds the anchor.
		showAtLocation(showAtAncor, Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
		animateIn();
	}

	private void animateIn( ) {
		final View view = getContentView();
		// The animation is deferred to pre-draw so that it starts only after the content is laid
		// out and about to appear.
		MyAnimationUtils.addOnPreDrawListener(view, new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				ViewHelper.a(view, 0f);
				ViewPropertyAnimator.animate(view).e(1f).a(600L).setInterpolator(new AccelerateInterpolator()).setListener(new OptionalAnimatorListener() {
					@Override
					public void b(Animator animation) {
						// The second animation is posted on the view itself, duration milliseconds
						// after the first 600 ms animation ends.
						view.postDelayed(new Runnable() {
							@Override
							public void run() {
								fadeOut(view);
							}
						}, duration);
					}
				});

				// The listener removes itself after its first call, so later redraws do not
				// restart the animation.
				MyAnimationUtils.removeOnPreDrawListener(view, this);
				return true;
			}
		});
	}

	final void fadeOut(View view) {
		ViewPropertyAnimator.animate(view).e(0f).setInterpolator(new DecelerateInterpolator());
	}

	/**
	 * Requires the popup's content to contain the close button.
	 */
	public void setCloseListener(View.OnClickListener listener) {
		View closeButton = getContentView().findViewById(R.id.popup_close);
		closeButton.setOnClickListener(listener);
	}
}
