package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller of the orange item menus (id menu_scroll); MenuBuilder fills its
 * menu_items_container, and list items keep and restore its scroll position.
 */
public class HorizontalScrollViewForMenu extends HorizontalScrollView {

    public HorizontalScrollViewForMenu(Context context) {
        super(context);
    }

    public HorizontalScrollViewForMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewForMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
