/*
 * A FrameLayout that adds one vertically centered ImageView showing the dance drawable when
 * constructed. It routes visibility changes to start and stop hooks: GONE goes to stopDancing, and
 * any other value, including INVISIBLE, goes to startDancing.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import drug.vokrug.R;

public class DanceView extends FrameLayout {

  private final String TAG = "DanceView";


  public DanceView(Context context, AttributeSet attrs) {
    super(context, attrs);

    ImageView icon = createAnimationIcon(context);
    animate(context, icon);
  }

  /**
   * The icon is added as a child before it is returned, so the caller receives a view already in
   * the layout at its intrinsic size.
   */
  private ImageView createAnimationIcon(final Context context) {
    ImageView icon = new ImageView(context);
    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_VERTICAL;
    icon.setLayoutParams(params);
    icon.setImageResource(R.drawable.dance);
    addView(icon);
    return icon;
  }

  @Override
  public void setVisibility(int visibility) {
    // The new visibility is applied first, then the matching hook runs.
    super.setVisibility(visibility);
    if (visibility == GONE) {
      stopDancing();
    } else {
      startDancing();

    }
  }

  private void animate(final Context context, final ImageView icon) {

  }

  private void startDancing() {

  }

  public void stopDancing() {
  }

}
