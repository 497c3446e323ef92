/*
 * Presents the material-style friends and fellows search-parameter pages in a ViewPager kept in
 * step with a RadioGroup tab bar, with each listener detaching the other while it moves so that
 * changes do not echo. Page order is reversed for right-to-left layouts, and the ordered class
 * list is kept so onActivityResult can find the page that belongs to a fragment class. The
 * starting page comes from a Gson-decoded "searchParams" extra on the host activity's intent, and
 * region results are sent to the matching page fragment.
 */
package drug.vokrug.utils.dialog;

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
import drug.vokrug.activity.material.main.search.params.IRegionSelectionAware;
import drug.vokrug.activity.material.main.search.params.SearchFellowsFragment;
import drug.vokrug.activity.material.main.search.params.SearchFriendsFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.emptyness.OptionalPageChangeListener;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchParametersDialogMaterial extends DialogFragment {

	public static final String ARG_DIALOG = "ARG_DIALOG";

	ViewPager pager;
	RadioGroup tabBar;

	private int POSITION_FRIENDS;
	private int POSITION_FELLOWS;

	public static final List<String> TITLES = Arrays.asList("search", "search");

	private SimpleFragmentPagerAdapter adapter;

	private CurrentUserInfo currentUser;

	private RadioGroup.OnCheckedChangeListener tabListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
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

	/**
	 * Page classes in display order; onActivityResult calls indexOf on this list to find a page,
	 * so it must match the order given to the adapter.
	 */
	private ArrayList<Class> classes;

	@Override
	public void onCreate(Bundle arguments) {
		super.onCreate(arguments);
		setStyle(STYLE_NORMAL, R.style.Dialog_Window);

		arguments = getArguments();

		rtl = Utils.isRTL();

		classes = new ArrayList<>(Arrays.asList(new Class[]{SearchFriendsFragment.class, SearchFellowsFragment.class}));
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

		if (savedInstanceState == null) {
			// A missing extra gives a null string, which Gson decodes to null, so the friends page
			// is chosen.
			SearchParameters params = new Gson().fromJson(getActivity().getIntent().getStringExtra("searchParams"), SearchParameters.class);
			if (params != null && params.isFellowsSearch()) {
				pager.setCurrentItem(POSITION_FELLOWS, false);
			} else {
				pager.setCurrentItem(POSITION_FRIENDS, false);
			}
		} else {
			// After a restore the pager always starts on friends, whatever the saved search type.
			pager.setCurrentItem(POSITION_FRIENDS, false);
		}
	}

	/**
	 * The params argument is unused; the call only closes the dialog.
	 */
	public void performSearch(SearchParameters params) {
		dismiss();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without a "result" string extra are ignored, and super is not called.
		if(data == null) return;
		if(!data.hasExtra("result")) return;
		String location = data.getStringExtra("result");
		Class clazz;
		// Request code 234 sends the region to the friends page and 235 to the fellows page; any
		// other code is ignored.
		switch (requestCode) {
			case 234:
				clazz = SearchFriendsFragment.class;
				break;
			case 235:
				clazz = SearchFellowsFragment.class;
				break;
			default:
				return;
		}
		// Example: in RTL the list is fellows then friends, so code 235 resolves to index 0.
		int currentItem = classes.indexOf(clazz);
		Fragment correctFragment = adapter.getCorrectFragment(currentItem);
		// Only a fragment that implements IRegionSelectionAware receives the selected region
		// string.
		if (correctFragment instanceof IRegionSelectionAware) {
			((IRegionSelectionAware) correctFragment).regionSelected(location);
		}
	}
}
