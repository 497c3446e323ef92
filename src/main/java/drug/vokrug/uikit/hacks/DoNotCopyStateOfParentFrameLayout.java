/*
 * A FrameLayout that refuses to become pressed while its parent view is already pressed. A press
 * on a clickable parent therefore does not also show this view's pressed state, while a release
 * always passes through.
 */
package drug.vokrug.uikit.hacks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class DoNotCopyStateOfParentFrameLayout extends FrameLayout {

  public DoNotCopyStateOfParentFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Returns true only for a press request while the parent is a pressed View; it is static so
   * other views can apply the same check.
   */
  public static boolean ignorePressed(View view, boolean pressed) {
    ViewParent parent = view.getParent();
    return pressed && parent instanceof View && ((View) parent).isPressed();
  }

  @Override
  public void setPressed(boolean pressed) {
    if (ignorePressed(this, pressed)) return;
    super.setPressed(pressed);
  }
}
