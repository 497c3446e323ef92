/*
 * A ScrollView that forwards every scroll change to the listeners registered on it, in the order
 * they were added.
 */
package drug.vokrug.uikit.widget.callbackscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class CallbackScrollView extends ScrollView {
    public CallbackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Smooth scrolling is switched on for every instance created from XML.
        setSmoothScrollingEnabled(true);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int newLeft, int newTop, int oldLeft, int oldTop);
    }

    /**
     * Listeners are never removed, and adding one twice makes it run twice per scroll change.
     */
    private final List<OnScrollChangedListener> scrollListeners = new ArrayList<>();

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent's handling runs first, and only then are listeners called with the same new
        // and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : scrollListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
