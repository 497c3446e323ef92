/*
 * Dialog with two search pages, friends and fellows, shown in a ViewPager with a RadioGroup tab
 * bar kept in step with the pager in both directions. onCreate fixes the page order, reversed for
 * right-to-left layouts, and records each page's position. onViewCreated chooses the first page
 * from the activity's "searchParams" JSON extra. onActivityResult passes a region picked by a
 * child page back to the page that asked for it.
 */
package drug.vokrug.activity.material.main.search.params;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchParametersFragment extends DialogFragment {

    public static final String ARG_DIALOG = "ARG_DIALOG";
    /**
     * One title per page, in the adapter's page order.
     */
    public static final List<String> TITLES = Arrays.asList("search", "search");
    private CurrentUserInfo currentUser;
    RadioGroup tabBar;
    ViewPager pager;
    private SimpleFragmentPagerAdapter adapter;

    private ArrayList<Class> classes;
    private boolean rtl;
    /**
     * Pager index of each page, set in onCreate; the two values swap when the layout is
     * right-to-left.
     */
    private int POSITION_FRIENDS;
    private int POSITION_FELLOWS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.Dialog_Window);
        Bundle arguments = getArguments();
        rtl = Utils.isRTL();
        classes = new ArrayList<Class>(Arrays
                .asList(SearchFriendsFragment.class, SearchFellowsFragment.class));

        // For right-to-left layouts the class list becomes [fellows, friends], so friends sits at
        // index 1 and the friends page ends up on the right.
        if (rtl) {
            Collections.reverse(classes);
            POSITION_FRIENDS = 1;
            POSITION_FELLOWS = 0;
        } else {
            POSITION_FRIENDS = 0;
            POSITION_FELLOWS = 1;
        }

        // The adapter creates the child pages from the classes list in its current order and is
        // handed this dialog's arguments.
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

        // Only a fresh start reads the intent extra. A missing extra makes Gson return null, which
        // opens the friends page. A restored dialog always opens on friends.
        if (savedInstanceState == null) {
            SearchParameters searchParam = new Gson().fromJson(getActivity().getIntent().getStringExtra("searchParams"), SearchParameters.class);
            if (searchParam != null && searchParam.isFellowsSearch()) {
                pager.setCurrentItem(POSITION_FELLOWS, false);
            } else {
                pager.setCurrentItem(POSITION_FRIENDS, false);
            }

        } else {
            pager.setCurrentItem(POSITION_FRIENDS, false);
        }
    }


    private RadioGroup.OnCheckedChangeListener tabListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The pager listener is removed while the page changes; otherwise onPageSelected would
            // call tabBar.check again, and each listener would keep triggering the other.
            pager.setOnPageChangeListener(null);
            if (checkedId == R.id.search_friends) {
                pager.setCurrentItem(POSITION_FRIENDS, true);
            } else {
                pager.setCurrentItem(POSITION_FELLOWS, true);
            }
            pager.setOnPageChangeListener(pagerListener);
        }
    };

    /**
     * Mirror of tabListener: the tab bar listener is removed while the pager selects a tab, then
     * put back.
     */
    private OptionalPageChangeListener pagerListener = new OptionalPageChangeListener() {
        @Override public void onPageSelected(int position) {
            tabBar.setOnCheckedChangeListener(null);
            if (position == POSITION_FRIENDS) {
                tabBar.check(R.id.search_friends);
            } else {
                tabBar.check(R.id.search_fellows);
            }
            tabBar.setOnCheckedChangeListener(tabListener);
        }
    };

    public void performSearch(SearchParameters params) {
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no "result" extra, such as a cancelled pick, are ignored.
        if (data == null || !data.hasExtra("result")) {
            return;
        }
        String resultRegionCode = data.getStringExtra("result");
        Class cls;

        // request codes of the region selection started by the child fragments
        switch (requestCode) {
            case 234:
                cls = SearchFriendsFragment.class;
                break;
            case 235:
                cls = SearchFellowsFragment.class;
                break;
            default:
                return;
        }

        // indexOf gives the page's real position after any right-to-left reversal: in that order,
        // friends maps to 1.
        int pos = classes.indexOf(cls);
        Fragment f = adapter.getCorrectFragment(pos);
        // A page that is not created yet, or that cannot take a region, fails the instanceof
        // check, so the result is dropped.
        if (f instanceof IRegionSelectionAware) {
            ((IRegionSelectionAware) f).regionSelected(resultRegionCode);
        }
    }
}
