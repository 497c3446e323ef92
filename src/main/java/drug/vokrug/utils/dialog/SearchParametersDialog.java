/*
 * Hosts the friends and fellows search-parameter pages in a ViewPager and keeps a RadioGroup tab
 * bar in step with it, logging tab taps and swipes through a StatTracker. onCreate orders the page
 * classes, reversing them for right-to-left layouts, and records which index holds each page. The
 * two listeners use those indexes and detach each other while moving, so a programmatic change on
 * one side does not echo back. When a SearchParams2 event arrives, onSearchStarted dismisses the
 * dialog, finishes the host activity on small screens, or returns to the friends page.
 */
package drug.vokrug.utils.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.R;
import drug.vokrug.activity.SearchParams2;
import drug.vokrug.activity.search.SearchFellowsFragment;
import drug.vokrug.activity.search.SearchFriendsFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchParametersDialog extends UpdatableDialogFragment {

	private static final StatTracker statTracker = new StatTracker("new.search");

	public static final String ARG_DIALOG = "ARG_DIALOG";

	ViewPager pager;
	RadioGroup tabBar;

	private static final Class[] CLASSES = new Class[] { SearchFriendsFragment.class, SearchFellowsFragment.class };

	/**
	 * Page indexes are set in onCreate from the RTL flag before any listener can fire: friends 0
	 * and fellows 1, or the reverse.
	 */
	private int POSITION_FRIENDS;
	private int POSITION_FELLOWS;

	public static final List<String> TITLES = Arrays.asList("search", "search");

	private SimpleFragmentPagerAdapter adapter;

	private CurrentUserInfo currentUser;

    private boolean smallScreen;
	private boolean isDialog;
    private boolean finished;

	private RadioGroup.OnCheckedChangeListener tabListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Logs the logical tab (0 friends, 1 fellows) whatever the layout direction, while the
			// swipe log below records the page index; in RTL, reaching friends logs page.tab.0 but
			// page.swipe.1.
			statTracker.userAction("page.tab." + (checkedId == R.id.search_friends ? 0 : 1));
			// The pager listener is removed during the jump so that onPageSelected neither
			// re-checks the tab nor logs a swipe, then it is restored.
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
		public void onPageSelected(int position) {
			statTracker.userAction("page.swipe." + position);
			// The same guard in reverse: without it, check() would call tabListener and move the
			// pager again.
			tabBar.setOnCheckedChangeListener(null);
			if (position == POSITION_FRIENDS) {
				tabBar.check(R.id.search_friends);
			} else {
				tabBar.check(R.id.search_fellows);
			}
			tabBar.setOnCheckedChangeListener(tabListener);
		}
	};

	private boolean rtl;

	private int searchId;

	@Override
	public void onCreate(Bundle arguments) {
		super.onCreate(arguments);
		setStyle(STYLE_NORMAL, R.style.Dialog_Window);

		// The parameter holds saved state; it is replaced by the fragment arguments, which
		// create() fills and which are also passed to the pager adapter.
		arguments = getArguments();

		isDialog = arguments.getBoolean(ARG_DIALOG);
		searchId = arguments.getInt("id");

		smallScreen = Utils.isSmallScreen(getActivity());
		rtl = Utils.isRTL();

		List<Class> classes = new ArrayList<>(Arrays.asList(CLASSES));
		if (rtl) {
			Collections.reverse(classes);
			POSITION_FRIENDS = 1;
			POSITION_FELLOWS = 0;
		} else {
			POSITION_FRIENDS = 0;
			POSITION_FELLOWS = 1;
		}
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
		tabBar = (RadioGroup)view.findViewById( R.id.tab_bar);
		pager = (ViewPager) view.findViewById(R.id.pager);
		pager.setAdapter(adapter);


		tabBar.setOnCheckedChangeListener(tabListener);
		pager.setOnPageChangeListener(pagerListener);

		// A fresh dialog opens on the page matching the current search type; a restored one always
		// opens on friends.
		if (savedInstanceState == null) {
			SearchParams2 params = currentUser.getCurrentSearch();
			if (params != null && params.isFellowsSearch()) {
				pager.setCurrentItem(POSITION_FELLOWS, false);
			} else {
				pager.setCurrentItem(POSITION_FRIENDS, false);
			}
		} else {
			pager.setCurrentItem(POSITION_FRIENDS, false);
		}
	}

	public static SearchParametersDialog create(boolean isDialog, int id) {
		SearchParametersDialog dialog = new SearchParametersDialog();
		Bundle arguments = new Bundle();
		arguments.putBoolean(ARG_DIALOG, isDialog);
		arguments.putInt("id", id);
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes only to the fragment on the currently visible page.
		Fragment fragment = adapter.getItem(pager.getCurrentItem());
		fragment.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Otto subscriber. In dialog mode it just dismisses. On small screens it stores the params as
	 * the current search and finishes the host activity with RESULT_OK, and finished stops this
	 * from running twice. Otherwise a non-fellows search moves the pager to friends.
	 */
	@Subscribe public void onSearchStarted(SearchParams2 params) {
		if (isDialog) {
			dismiss();
		} else if (smallScreen && !finished){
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
