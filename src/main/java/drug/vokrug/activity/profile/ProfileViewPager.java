package drug.vokrug.activity.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the profile screen (chat and profile data pages). Swiping between the pages can be
 * switched off while a page needs the horizontal gestures for itself; paging from code still
 * works then.
 */
public class ProfileViewPager extends ViewPager {

    private boolean pageScrollEnabled = true;

    public ProfileViewPager(Context context) {
        super(context);
    }

    public ProfileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageScrollEnabled(boolean enabled) {
        pageScrollEnabled = enabled;
    }

    public boolean isPageScrollEnabled() {
        return pageScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, touches are never intercepted, so the page's own views get horizontal
        // drags. setCurrentItem still pages.
        return pageScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returns false while disabled, so the event goes back to the parent unhandled.
        return pageScrollEnabled && super.onTouchEvent(ev);
    }
}
