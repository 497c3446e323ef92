package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller of the orange action menus (R.id.menu_scroll); it holds the
 * menu_items_container row that MenuBuilder fills.
 */
public class HorizontalScrollViewForMenu extends HorizontalScrollView {

    /**
     * Adds no behavior to HorizontalScrollView; the constructors only pass their arguments on.
     */
    public HorizontalScrollViewForMenu(Context context) {
        super(context);
    }

    public HorizontalScrollViewForMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewForMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
