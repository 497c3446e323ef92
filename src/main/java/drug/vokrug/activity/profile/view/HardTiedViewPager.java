/*
 * ViewPager that routes page changes through a TiedPageChangeListener wrapping any listener set by
 * callers, and can tell each PageFragment page whether it is the current one. It tracks whether a
 * finger is down in doPageSelectDispatch and can switch off swiping without breaking that
 * tracking.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.emptyness.PageChangeListenerDecorator;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

/**
 * ViewPager that tells its PageFragment pages which of them is the current one.
 */
public class HardTiedViewPager extends ViewPager {
    final static public String TAG = "drug.vokrug.activity.profile.view.HardTiedViewPager";

    /**
     * Created once per pager; setOnPageChangeListener only swaps its target.
     */
    private final PageChangeListenerDecorator decorator = new TiedPageChangeListener(this);
    /**
     * False from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so it marks a touch gesture in
     * progress.
     */
    boolean doPageSelectDispatch = true;
    private boolean isPageScrollEnabled = true;

    public HardTiedViewPager(Context context) {
        super(context);
        // Installs the decorator even when callers never set a listener.
        setOnPageChangeListener(null);
    }

    public HardTiedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPageChangeListener(null);
    }

    final void dispatchPageSelect(int position) {
        // With no adapter or any other adapter type, no page is notified.
        PagerAdapter adapter = this.getAdapter();
        if (adapter instanceof FragmentPagerAdapter) {
            FragmentPagerAdapter fadapter = (FragmentPagerAdapter) adapter;
            // Every page, not just the old and new ones, is told its state, and getItem is called
            // for each position. Example: with 3 pages and position 1, pages 0 and 2 get false and
            // page 1 gets true.
            for (int i = 0; i < fadapter.getCount(); i++) {
                Fragment fragment = fadapter.getItem(i);
                if (fragment instanceof PageFragment) {
                    PageFragment pagefragment = (PageFragment) fragment;
                    pagefragment.setCurrentPage(i == position);
                }
            }
        } else if (adapter instanceof FragmentStatePagerAdapter) {
            FragmentStatePagerAdapter fadapter = (FragmentStatePagerAdapter) adapter;
            for (int i = 0; i < fadapter.getCount(); i++) {
                Fragment fragment = fadapter.getItem(i);
                if (fragment instanceof PageFragment) {
                    PageFragment pagefragment = (PageFragment) fragment;
                    pagefragment.setCurrentPage(i == position);
                }
            }
        } else if (adapter instanceof SimpleFragmentPagerAdapter) {
            SimpleFragmentPagerAdapter fadapter = (SimpleFragmentPagerAdapter) adapter;
            for (int i = 0; i < fadapter.getCount(); i++) {
                Fragment fragment = fadapter.getItem(i);
                if (fragment instanceof PageFragment) {
                    PageFragment pagefragment = (PageFragment) fragment;
                    pagefragment.setCurrentPage(i == position);
                }
            }
        }
    }

    public void setPageScrollEnabled(boolean isPageScrollEnabled) {
        this.isPageScrollEnabled = isPageScrollEnabled;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        decorator.setTarget(listener);
        super.setOnPageChangeListener(decorator);
    }

    private void trackPointer(MotionEvent event) {
        // Masking removes the pointer index bits so the action can be compared with the constants.
        int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;

        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN: {
                doPageSelectDispatch = false;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                doPageSelectDispatch = true;
                break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Tracking happens before the scroll check so the flag stays correct while swiping is
        // disabled.
        trackPointer(event);

        try {
            return isPageScrollEnabled && super.onInterceptTouchEvent(event);
        } catch (Throwable t) {
            CrashCollector.logException(t);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackPointer(event);

        // When disabled, super is skipped and false is returned, so the pager neither swipes nor
        // consumes the touch.
        return isPageScrollEnabled && super.onTouchEvent(event);
    }
}
