/*
 * Builds rounded-rectangle button backgrounds whose look follows the view state. Each public
 * overload resolves colors, the corner radius from R.dimen.button_radius and, in one overload, a
 * 1dp stroke. All of them end in the four-int createButton, which puts GradientDrawable shapes
 * from drawable() into a StateListDrawable. Below API 21 pressing shows a darker fill and stroke;
 * from API 21 the state list is wrapped in a RippleDrawable tinted with the darker fill.
 */
package drug.vokrug.drawable;

import drug.vokrug.uikit.ColorUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import androidx.annotation.ColorRes;
import android.util.TypedValue;

import drug.vokrug.hacks.R;

/**
 * Набор drawable меняющих свой вид в зависимости от состояния
 */
public class DrawableFactory {
    /**
     * The pressed entry also requires enabled, so a disabled view never matches it.
     */
    public static final int[] STATE_PRESSED  = new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled };
    public static final int[] STATE_ENABLED  = new int[] { android.R.attr.state_enabled };
    public static final int[] STATE_DISABLED = new int[] { };

    /**
     * Opaque light gray used as the disabled fill and, from API 21, for the ripple mask shape.
     */
    public static final int COLOR_DISABLED = 0xFFD0D0D0;

    public static Drawable createButton(@ColorRes int fillColorRes, @ColorRes int strokeColorRes, Context context) {
        Resources res = context.getResources();
        int radius = res.getDimensionPixelSize(R.dimen.button_radius);

        int fill = res.getColor(fillColorRes);
        int stroke = res.getColor(strokeColorRes);

        // One dp in pixels, truncated by the cast: at density 1.5 this gives 1, at 3.0 it gives 3.
        int strokeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        return createButton(fill, radius, stroke, strokeSize);
    }

    public static Drawable createButton(@ColorRes int fillColorRes, Context context) {
        Resources res = context.getResources();
        int radius = res.getDimensionPixelSize(R.dimen.button_radius);
        int normal = res.getColor(fillColorRes);
        return createButton(normal, radius);
    }

    /**
     * Создание drawable заданного цвета, скруглённого с радиусом из R.dimen.button_radius
     * @param context
     * @param color - значение цвета
     * @return drawable
     */
    public static Drawable createButton(Context context, int color) {
        int radius = context.getResources().getDimensionPixelSize(R.dimen.button_radius);
        return createButton(color, radius);
    }

    public static Drawable createButton(int fill, int radius) {
        // Stroke width 0 makes drawable() skip the outline, so the stroke color 0 is never drawn.
        return createButton(fill, radius, 0, 0);
    }

    public static Drawable createButton(int fill, int radius, int stroke, int strokeWidth) {
        // статический drawable
        StateListDrawable statics = new StateListDrawable();
        statics.addState(STATE_ENABLED, drawable(radius, fill, stroke, strokeWidth));
        // An empty state set matches any state, so this works as the fallback for a view that is
        // not enabled; it must follow the enabled entry because StateListDrawable uses the first
        // matching entry.
        statics.addState(STATE_DISABLED, drawable(radius, COLOR_DISABLED, stroke, strokeWidth));

        if (Build.VERSION.SDK_INT < 21) {
            statics.addState(STATE_PRESSED, drawable(radius, ColorUtils.darker(fill),  ColorUtils.darker(stroke), strokeWidth));
            return statics;
        }

        // Passed as the ripple mask, where only alpha counts, so the ripple is clipped to the same
        // rounded shape and this color itself does not show.
        Drawable content = drawable(radius, COLOR_DISABLED, stroke, strokeWidth);
        return new RippleDrawable(ColorStateList.valueOf(ColorUtils.darker(fill)), statics, content);
    }

    private static Drawable drawable(int radius, int color, int stroke, int strokeWidth) {
        // A positive width adds an outline in the stroke color; zero or negative gives a plain
        // filled shape.
        if (strokeWidth > 0) {
            return strokeDrawable(radius, color, stroke, strokeWidth);
        }

        GradientDrawable res = new GradientDrawable();
        res.setCornerRadius(radius);
        res.setColor(color);
        return res;
    }

    private static Drawable strokeDrawable(int radius, int fill, int stroke, int strokeWidth) {
        GradientDrawable res = new GradientDrawable();
        res.setCornerRadius(radius);
        res.setColor(fill);
        res.setStroke(strokeWidth, stroke);
        return res;

    }


}
