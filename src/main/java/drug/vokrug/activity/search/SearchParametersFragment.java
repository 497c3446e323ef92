/*
 * Shows a two-page pager of search-parameter screens, friends and fellows, with a radio-group tab
 * bar kept in step with the page. For right-to-left layouts the page order is reversed, and
 * POSITION_FRIENDS and POSITION_FELLOWS hold whichever indices result. onCreate must run before
 * onViewCreated, because it builds the adapter and those indices. When a SearchParams2 arrives
 * through the Otto subscription, the fragment dismisses itself as a dialog, or on small screens
 * stores the search and closes the host activity with RESULT_OK, or otherwise brings the friends
 * page forward. The tab and page listeners detach each other while they update, so a tab click and
 * a page change never loop back.
 */
package drug.vokrug.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;
import drug.vokrug.widget.UpdatableDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchParametersFragment extends UpdatableDialogFragment {

    public static final String ARG_DIALOG = "ARG_DIALOG";
    private boolean isDialog;
    private boolean smallScreen;
    /**
     * Set once the host activity has been finished, so a later search event cannot finish it
     * again.
     */
    private boolean finished;
    private boolean rtl;

    private static final StatTracker statTracker = new StatTracker("new.search");
    private CurrentUserInfo currentUser;

    private int searchId;

    /**
     * Page fragments in left-to-right order. onCreate copies this array and reverses the copy for
     * RTL, so the static array itself never changes.
     */
    @SuppressWarnings("rawtypes")
    private static final Class[] CLASSES = new Class[]{SearchFriendsFragment.class, SearchFellowsFragment.class};
    /**
     * Both pages get the same title key.
     */
    public static final List<String> TITLES = Arrays.asList("search", "search");
    /**
     * Page indices chosen in onCreate. Example: in RTL the classes become [Fellows, Friends], so
     * friends is index 1 and fellows is index 0.
     */
    private int POSITION_FRIENDS, POSITION_FELLOWS;
    private SimpleFragmentPagerAdapter adapter;

    ViewPager pager;
    RadioGroup tabBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog_Window);

        Bundle arguments = getArguments();
        // Expects the Bundle that create sets; a missing ARG_DIALOG reads as false.
        isDialog = arguments.getBoolean(ARG_DIALOG);
        searchId = arguments.getInt("id");
        smallScreen = Utils.isSmallScreen(getActivity());

        rtl = Utils.isRTL();
        ArrayList<Class> classes = new ArrayList<Class>(Arrays.asList(CLASSES));
        if (rtl) {
            Collections.reverse(classes);
            POSITION_FRIENDS = 1;
            POSITION_FELLOWS = 0;
        } else {
            POSITION_FRIENDS = 0;
            POSITION_FELLOWS = 1;
        }
        // The adapter gets the ordered classes together with this fragment's own arguments.
        adapter = new SimpleFragmentPagerAdapter(getActivity(), getChildFragmentManager(), classes, arguments, R.id.pager);
        adapter.setTitles(TITLES);
        currentUser = Components.getCurrentUser();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_parameters, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tabBar = (RadioGroup) view.findViewById(R.id.tab_bar);
        pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        tabBar.setOnCheckedChangeListener(tabListener);
        pager.setOnPageChangeListener(pagerListener);
        // On a fresh start, opens the page that matches the user's current search, defaulting to
        // friends when there is none. After a restore it always goes to the friends page.
        if (savedInstanceState == null) {
            SearchParams2 searchParam = currentUser.getCurrentSearch();
            if (searchParam != null && searchParam.isFellowsSearch()) {
                pager.setCurrentItem(POSITION_FELLOWS, false);
            } else {
                pager.setCurrentItem(POSITION_FRIENDS, false);
            }
        } else {
            pager.setCurrentItem(POSITION_FRIENDS, false);
        }
    }

    public static SearchParametersFragment create(boolean isDialog, int searchId) {
        SearchParametersFragment res = new SearchParametersFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_DIALOG, isDialog);
        args.putInt("id", searchId);
        res.setArguments(args);
        return res;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the adapter item at the visible pager index.
        adapter.getItem(pager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onSearchStarted(SearchParams2 params) {
        if (isDialog) {
            dismiss();
        } else {
            // On small screens the search is stored as current and the activity finishes with
            // RESULT_OK, guarded by finished. In all other non-dialog cases, only a non-fellows
            // search moves the pager, with animation, to the friends page.
            if (smallScreen && !finished) {
                currentUser.setCurrentSearch(params);
                FragmentActivity activity = getActivity();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                finished = true;
            } else {
                if (!params.isFellowsSearch()) {
                    pager.setCurrentItem(POSITION_FRIENDS, true);
                }
            }
        }
    }

    private RadioGroup.OnCheckedChangeListener tabListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Logs 0 for the friends tab and 1 for any other tab, whatever the RTL page order.
            statTracker.userAction("page.tab." + (checkedId == R.id.search_friends ? 0 : 1));
            // The page listener is detached while the page moves, so onPageSelected does not
            // re-check the tab or log a swipe for a tab click.
            pager.setOnPageChangeListener(null);
            if (checkedId == R.id.search_friends) {
                pager.setCurrentItem(POSITION_FRIENDS, true);
            } else {
                pager.setCurrentItem(POSITION_FELLOWS, true);
            }
            pager.setOnPageChangeListener(pagerListener);
        }
    };

    private OptionalPageChangeListener pagerListener = new OptionalPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            // Logs the raw pager index, so in RTL friends is logged as 1.
            statTracker.userAction("page.swipe."+position);
            // The tab listener is detached while the matching tab is checked, so no tab action is
            // logged and the pager is not moved again.
            tabBar.setOnCheckedChangeListener(null);
            if (position == POSITION_FRIENDS) {
                tabBar.check(R.id.search_friends);
            } else {
                tabBar.check(R.id.search_fellows);
            }
            tabBar.setOnCheckedChangeListener(tabListener);
        }
    };
}
