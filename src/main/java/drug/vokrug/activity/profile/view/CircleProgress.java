/*
 * Circular progress arc whose fixed size comes from a radius and a stroke width in dp. setProgress
 * animates from the current value to the new one, each frame stores the value and redraws, and
 * onDraw sweeps from the top of the circle, with 100 covering the full 360 degrees.
 */
package drug.vokrug.activity.profile.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.utils.Utils;

public class CircleProgress extends View implements ValueAnimator.AnimatorUpdateListener {
	private final Paint paint = new Paint();
	private int animationDuration = 300;
	private final RectF viewSizeRect;
	private final RectF ovalRect;
	private int animationProgress;
	private ValueAnimator progressAnimator;

	private static final int PARAMS_DEFAULT_RADIUS = 18;
	private static final int PARAMS_DEFAULT_STROKE = 4;

	public CircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		final int strokeDpi, radiusDpi;
		if(attrs != null) {
			TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
			// Indexes 0 and 1 are read as radius and stroke in dp, with 18 and 4 as defaults.
			radiusDpi = styledAttrs.getInteger(0, PARAMS_DEFAULT_RADIUS);
			strokeDpi = styledAttrs.getInteger(1, PARAMS_DEFAULT_STROKE);
		} else {
			radiusDpi = PARAMS_DEFAULT_RADIUS;
			strokeDpi = PARAMS_DEFAULT_STROKE;
		}

		final float radius = Utils.dp(radiusDpi, context);
		final float stroke = Utils.dp(strokeDpi, context);

		paint.setColor(getContext().getResources().getColor(R.color.dgvg_main));
		paint.setStrokeWidth(stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setPathEffect(new CornerPathEffect(stroke / 2));

		// With the defaults of 18 and 4 dp, the oval is 44 dp across and is inset by the stroke
		// inside a 52 dp square, so the stroke drawn on the oval's edge stays inside the view.
		final float ovalSize = radius * 2 + 2 * stroke;
		viewSizeRect = new RectF(0, 0, ovalSize + 2 * stroke, ovalSize + 2 * stroke);
		ovalRect = new RectF(stroke, stroke, ovalSize + stroke, ovalSize + stroke);

		if(isInEditMode()) {
			animationProgress = 70;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's constraints and always reports the size computed in the
		// constructor.
		setMeasuredDimension((int)viewSizeRect.width(), (int)viewSizeRect.height());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawArc(ovalRect, 270, (float)animationProgress * 3.6f, false, paint);
	}

	public void setProgress(int progress) {
		if(progressAnimator != null) {
			// Cancelling first keeps an older animator from overwriting the new animation's
			// values.
			progressAnimator.cancel();
		}

		progressAnimator = new ValueAnimator();

		progressAnimator.setDuration(animationDuration);
		// Starting from animationProgress lets an interrupted animation continue from where it
		// stopped.
		progressAnimator.setIntValues(animationProgress, progress);
		progressAnimator.addUpdateListener(this);
		progressAnimator.start();
	}

	public void setProgressWithoutAnimation(int progress){
		// Takes effect on the next draw; a running setProgress animation keeps updating and
		// overwrites it.
		animationProgress = progress;
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	public void setAnimationDuration(int animationDuration) {
		this.animationDuration = animationDuration;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		animationProgress = (Integer) animation.getAnimatedValue();
		invalidate();
	}
}
