/*
 * Hosts a ViewPager whose pages are fragments named by class in the arguments, with titles taken
 * from a parallel list. onCreate builds the adapter from those lists. onViewCreated attaches the
 * adapter and a page listener that records leaving the previous page and entering the new one in
 * statistics, rebuilds the options menu and hides the keyboard. onResume picks the starting page.
 * scrollToBegin and close pass the request on to the page currently shown when that page supports
 * it.
 */
package drug.vokrug.activity.mian;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v4.view.DoubleColorPagerTitleStrip;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.utils.KeyboardUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.widget.BaseFragment;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

/**
 * Фрагмент с вкладками, фрагменты которых заданы именами классов в аргументах.
 */
public class GenericViewPagerFragment extends BaseFragment implements OrangeMenu.Closable, IScrollable {
    public static final String EXTRA_CLASS_NAMES = "class list";
    public static final String EXTRA_L10N_TITLES = "title l1n list";
    public static final String EXTRA_SCROLL_TO_POSITION = "scroll_to_first_on_start";

    /**
     * The page last reported by onPageSelected; it stays null until the listener first fires, so
     * onStop records an exit only after some page has been selected.
     */
    @Nullable
    Fragment currentFragment;
    @Nullable
    DoubleColorPagerTitleStrip titleStrip;

    private SimpleFragmentPagerAdapter adapter;
    private ViewPager pager;
    /**
     * A value of zero or more is selected in onResume ahead of scrollToPosition, and onResume then
     * resets it to -1.
     */
    private int selectPageOnResume = -1;
    /**
     * Read with getInt, so it is 0 when the argument is absent, which selects the first page.
     */
    private int scrollToPosition;
    /**
     * Set in onViewCreated and cleared in onResume, so scrollToPosition is applied only on the
     * first resume after the view is built, not every time the fragment comes back.
     */
    private boolean scroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        Assert.assertNotNull(args);
        ArrayList<String> classNames = args.getStringArrayList(EXTRA_CLASS_NAMES);
        ArrayList<String> titles = args.getStringArrayList(EXTRA_L10N_TITLES);
        scrollToPosition = args.getInt(EXTRA_SCROLL_TO_POSITION);

        adapter = new SimpleFragmentPagerAdapter(getActivity(), getChildFragmentManager(),
                null, classNames, R.id.pager);
        adapter.setTitles(titles);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout root is the ViewPager itself; the title strip is looked up inside it
        // in onViewCreated.
        pager = (ViewPager) inflater.inflate(R.layout.fragment_bluetooth, container, false);
        return pager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleStrip = (DoubleColorPagerTitleStrip) view.findViewById(R.id.pager_indicator);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new OptionalPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The menu is invalidated so the options for the newly shown page are rebuilt.
                getActivity().supportInvalidateOptionsMenu();
                if(currentFragment !=null){
                    String windowName = getWindowName(currentFragment);
                    Statistics.trackExitWindow(windowName);
                }
                currentFragment = adapter.getItem(position);
                Statistics.trackEnterWindow(getWindowName(currentFragment));
                Statistics.trackAction("user.action","GenericPager.swipe" + getWindowName(currentFragment));

                // The last page name goes to the crash collector, so crash reports show which page
                // was open.
                CrashCollector.setString("GenericLastPage", getWindowName(currentFragment));
                KeyboardUtils.hideKeyboard(pager);
            }
        });

        scroll = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (currentFragment != null) {
            String windowName = getWindowName(currentFragment);
            Statistics.trackExitWindow(windowName);
        }
    }

    /**
     * Example: a page class with the simple name ListPage gives the window name "GenericListPage",
     * which is used for enter, exit, action and crash records alike.
     */
    private String getWindowName(Fragment fragment){
        return "Generic" + fragment.getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Trace: with scroll true, scrollToPosition 2 and selectPageOnResume -1, the second branch
        // selects page 2 without animation. On the next resume scroll is false, so the pager stays
        // where the user left it.
        if (selectPageOnResume >= 0) {
            pager.setCurrentItem(selectPageOnResume, false);
        } else if (scroll && scrollToPosition >= 0) {
            pager.setCurrentItem(scrollToPosition, false);
        }
        selectPageOnResume = -1;
        scroll = false;
    }

    @Override
    public void scrollToBegin() {
        // Guarded because this can be called before onCreate and onCreateView have set the adapter
        // and pager.
        if(adapter != null && pager != null){
            Fragment item = adapter.getItem(pager.getCurrentItem());
            if(item instanceof IScrollable){
                ((IScrollable) item).scrollToBegin();
            }
        }
    }

    @Override
    public boolean close() {
        // Returns the current page's own answer, or false when that page does not implement
        // Closable.
        Fragment item = adapter.getItem(pager.getCurrentItem());
        if (item instanceof OrangeMenu.Closable)
            return ((OrangeMenu.Closable)item).close();
        return false;
    }
}
