/*
 * Keeps a MaterialProgressDrawable as the view's image and ties its animation to the view's state.
 * The animation runs while the view is attached and visible, and stops on detach or on any
 * visibility other than VISIBLE. The stroke inset and colour setters pass straight through to the
 * drawable.
 */
package drug.vokrug.uikit.widget.progressbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A view that shows a running {@link MaterialProgressDrawable} while it is attached and visible.
 */
public class MaterialProgressBar extends AppCompatImageView {

    private final MaterialProgressDrawable drawable;

    public MaterialProgressBar(Context context) {
        this(context, null);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is given as the drawable's parent, so each animation frame also invalidates
        // this view.
        drawable = new MaterialProgressDrawable(context, this);
        setImageDrawable(drawable);
    }

    public void setStrokeInset(int strokeInset) {
        drawable.setStrokeInset(strokeInset);
    }

    public int getStrokeInset() {
        return drawable.getStrokeInset();
    }

    public void setColorSchemeColors(int... colors) {
        drawable.setColorSchemeColors(colors);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            drawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before detaching, so no frame callback stays scheduled for a view that has left
        // the window.
        drawable.stop();
        super.onDetachedFromWindow();
    }

    /** Runs the spinning drawable, whatever the view's visibility. */
    public void startAnimation() {
        drawable.start();
    }

    /** Stops the spinning drawable; the view stays as it is. */
    public void stopAnimation() {
        drawable.stop();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The drawable field is only set once the super constructor has returned; a call made
        // before that only sets the visibility.
        if (drawable == null) {
            return;
        }
        if (visibility == VISIBLE && isAttachedToWindow()) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }
}
