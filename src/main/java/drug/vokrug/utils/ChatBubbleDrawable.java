/*
 * Draws a chat bubble as a filled rounded rectangle, with one fill color for incoming and one for
 * outgoing messages. The factories read the corner radius from resources and pass it with shadow
 * settings through create. onBoundsChange shrinks the bubble to leave room for the shadow and
 * rebuilds the path that draw fills.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import drug.vokrug.R;

public class ChatBubbleDrawable extends Drawable {

	public static ChatBubbleDrawable createIncome(Context context) {
		Resources r = context.getResources();
		int cornerRadius = r.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius);
		return create(new int[]{cornerRadius, 0, 0, 0},
				new String[]{"#ffffffff", "#007c7c7c"});
	}

	public static ChatBubbleDrawable createOutcome(Context context) {
		Resources r = context.getResources();
		int cornerRadius = r.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius);
		return create(new int[]{cornerRadius, 0, 0, 0},
				new String[]{"#ffE6F4E7", "#007c7c7c"});
	}

	/**
	 * reals holds corner radius, shadow radius, dx and dy in that order, and strings holds the
	 * fill and shadow colors; both factories pass zero shadow values, so the bubble fills its
	 * bounds.
	 */
	private static ChatBubbleDrawable create(int[] reals, String[] strings) {
		int i = 0;
		int cornerRadius = reals[i++];
		int fillColor = Color.parseColor(strings[0]);
		int shadowColor = Color.parseColor(strings[1]);
		int shadowRadius = reals[i++];
		int shadowDx = reals[i++];
		int shadowDy = reals[i++];
		return new ChatBubbleDrawable(cornerRadius, fillColor, shadowColor, shadowRadius, shadowDx, shadowDy);
	}

	private final Paint paint;
	private final int cornerRadius;
	private RectF rect;
	private final float shadowRadius;
	private final float shadowDx;
	private final float shadowDy;
	private final Path path;

	private ChatBubbleDrawable(int cornerRadius, int fillColor, int shadowColor,
	                           float shadowRadius, float shadowDx, float shadowDy) {
		super();
		this.cornerRadius = cornerRadius;
		this.shadowRadius = shadowRadius;
		this.shadowDx = shadowDx;
		this.shadowDy = shadowDy;

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		paint.setColor(fillColor);
		path = new Path();
		rect = new RectF();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		// Each side moves in only as far as the blur plus offset reaches past it: shadow radius 4
		// and dy 2 inset left and right by 4, top by 2 and bottom by 6. A zero shadow gives insets
		// of 0.
		float l = bounds.left + Math.max(0, shadowRadius - shadowDx);
		float t = bounds.top + Math.max(0, shadowRadius - shadowDy);
		float r = bounds.right - Math.max(0, shadowRadius + shadowDx);
		float b = bounds.bottom - Math.max(0, shadowRadius + shadowDy);
		rect.set(l, t, r, b);
		makePath();
	}

	private void makePath() {
		// rewind clears the previous rectangle, so repeated bounds changes do not stack shapes.
		path.rewind();
		path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
	}

	@Override
	public void draw(Canvas canvas) {
		// Nothing is drawn until bounds are set, since the path starts empty.
		canvas.drawPath(path, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		// Reported as transparent whatever the fill color is.
		return PixelFormat.TRANSPARENT;
	}

}
