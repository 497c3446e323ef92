/*
 * Shows one page per VipBenefit and keeps a separate row of dot indicators in step with the
 * selected page. The constructor installs the adapter and a page-selection listener that redraws
 * the dots. initDots must run before the first page change or any selectDot call, because
 * selectDot writes into the dots layout that initDots stores.
 */
package drug.vokrug.activity.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;

public class VipBenefitPager extends ViewPager {

    /**
     * Container for the indicator dots, supplied by initDots and emptied and refilled on every
     * selection.
     */
    private LinearLayout dotsLayout;

    public VipBenefitPager(Context context) {
        this(context, null);
    }

    public VipBenefitPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new BenefitAdapter());
        // Only page selection drives the dots; scroll progress and scroll state changes are
        // ignored.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // ignore
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // ignore
            }
        });
    }

    /**
     * Builds each page on demand from the benefit at that position, so the page count and order
     * follow the enum declaration.
     */
    public class BenefitAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return VipBenefit.values().length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // A page is identified by its view itself, because instantiateItem returns the same
            // view it adds to the container.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VipBenefit benefit = VipBenefit.getByValue(position);
            VipBenefitView view = new VipBenefitView(getContext());
            // Uses the pager item layout rather than the layout that VipBenefitView uses when
            // inflated from XML.
            view.init(benefit, R.layout.vip_benefit_pager_item_layout);
            container.addView(view);
            return view;
        }
    }

    public void initDots(LinearLayout dotsLayout, int initPage) {
        this.dotsLayout = dotsLayout;
        selectDot(initPage);
    }

    /**
     * Rebuilds every dot instead of toggling one. With four benefits and selectedDotNum 2, dots 0,
     * 1 and 3 get the faded image and dot 2 gets the full one. A number outside the range leaves
     * all dots faded.
     */
    public void selectDot(int selectedDotNum) {
        dotsLayout.removeAllViews();
        for (int dotNum = 0; dotNum < getAdapter().getCount(); dotNum++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(dotNum == selectedDotNum ? R.drawable.vip_dot_full : R.drawable.vip_dot_opacity);
            imageView.setPadding(2, 2, 2, 2);
            dotsLayout.addView(imageView);
        }
    }
}
