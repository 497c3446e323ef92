/*
 * Stretches a selection indicator to the width of the first tab in a row of tab views and slides
 * it under the tab that matches the ViewPager's current page. Pages map to tabs through the map
 * passed to setPageToTab, so several pages can share one tab. onMeasure sizes the indicator, and
 * an internal page listener moves it on every scroll event, then passes the event on to the
 * caller's listener.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import drug.vokrug.R;
import drug.vokrug.utils.emptyness.PageChangeListenerDecorator;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class TabsContainer extends FrameLayout {
    View indicator;
    LinearLayout linearLayout;

    private Map<Integer, Integer> pageToTab;

    public TabsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_tabs_container, this, true);
        linearLayout = (LinearLayout) findViewById(R.id.linear_layout);
        indicator = findViewById(R.id.selection_indicator);
    }

    public void addTabView(View view) {
        linearLayout.addView(view);
    }

    /**
     * The caller's listener is wrapped, so it still gets every event. setPageToTab must have been
     * called before the pager first scrolls, since the wrapper reads the map on each event.
     */
    public void setPageListener(ViewPager viewPager, ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.setOnPageChangeListener(new InternalPageListener(onPageChangeListener));
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    /**
     * Scaling is relative to the indicator's measured width. For example, a first tab of 240px and
     * an indicator of 80px give a factor of 3. A pivot of 0 makes the stretch grow rightwards from
     * the indicator's left edge.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float factor = (float)linearLayout.getChildAt(0).getMeasuredWidth() / indicator.getMeasuredWidth();
        indicator.setPivotX(0);
        indicator.setScaleX(factor);
    }

    public void setPageToTab(Map<Integer, Integer> pageToTab) {
        this.pageToTab = pageToTab;
    }

    private class InternalPageListener extends PageChangeListenerDecorator {
        public InternalPageListener(@Nullable ViewPager.OnPageChangeListener decorated) {
            super(decorated);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            // The size check assumes the map's keys are the page positions 0 to size-1.
            int tab = pageToTab.get(position);
            // the indicator only moves while scrolling towards a page that belongs to another tab
            boolean isTransition = position < pageToTab.size() - 1 && pageToTab.get(position + 1) != tab;
            View childAt = linearLayout.getChildAt(tab);

            // With pages 0 and 1 on tab 0 and page 2 on tab 1, at position 1 with offset 0.5 and
            // tab 0 at left 0 and 200px wide, the indicator sits at 100. At position 0 it stays at
            // tab 0's left edge whatever the offset.
            float translation = childAt.getLeft() + childAt.getWidth() * positionOffset * (isTransition ? 1 : 0);
            indicator.setTranslationX(translation);
        }
    }
}
