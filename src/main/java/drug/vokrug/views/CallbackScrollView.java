/*
 * A ScrollView with smooth scrolling turned on that passes every scroll position change on to any
 * number of registered listeners, in the order they were added.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class CallbackScrollView extends ScrollView {

  /**
   * The list keeps duplicates, so a listener added twice is notified twice per change.
   */
  private List<OnScrollChangedListener> scrollListeners = new ArrayList<OnScrollChangedListener>();

  public CallbackScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setSmoothScrollingEnabled(true);
  }

  public static interface OnScrollChangedListener {
    public void onScrollChanged(int x, int y, int oldl, int oldt);
  }

  public void addOnScrollChangedListener(OnScrollChangedListener listener) {
    scrollListeners.add(listener);
  }


  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    // The framework's handling runs first, then each listener gets the new offsets (l, t) and the
    // previous ones (oldl, oldt) unchanged.
    super.onScrollChanged(l, t, oldl, oldt);
    for (OnScrollChangedListener l2 : scrollListeners) {
      l2.onScrollChanged(l, t, oldl, oldt);
    }
  }

}
