/*
 * A RadioGroup meant to act as a tab strip kept in step with a ViewPager, holding the two
 * listeners that link them.
 */
package drug.vokrug.activity.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import drug.vokrug.uikit.recycler.OptionalPageChangeListener;

@Deprecated
public class TabsView extends RadioGroup {
    OnCheckedChangeListener tabListener;

    OptionalPageChangeListener pagerListener;


    public TabsView(Context context) {
        super(context);
    }

    public TabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Связывает вкладки с ViewPager
     *
     * @param pager ViewPager который нужно объединить с данной вкладкой
     */
    private void joinWithPager(ViewPager pager) {
        // Both listeners are kept in fields so the view still refers to them after registration.
        // setOnCheckedChangeListener and setOnPageChangeListener each replace any listener set
        // before, so a second call discards the earlier pair on this group.
        tabListener = new TabCheckedListener(this, pager);
        pagerListener = new TabsPagerListener(this, 0);

        setOnCheckedChangeListener(tabListener);
        pager.setOnPageChangeListener(pagerListener);
    }
}
