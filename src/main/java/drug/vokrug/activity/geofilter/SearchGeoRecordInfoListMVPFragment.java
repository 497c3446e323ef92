/*
 * Adds a search field to the geo record list's options menu and forwards every text change to the
 * SearchGeoRecordInfoPresenter made by the factory below. When the menu is built it styles the
 * field, shows the presenter's current name parts as the query, and expands the field with focus.
 * The presenter, not this fragment, throttles the typed text and reruns the search.
 */
package drug.vokrug.activity.geofilter;

import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.geofilter.baselist.GeoRecordInfoListMVPFragment;
import drug.vokrug.activity.geofilter.baselist.GeoRecordInfoPresenterFactory;

public class SearchGeoRecordInfoListMVPFragment extends GeoRecordInfoListMVPFragment implements SearchView.OnQueryTextListener {

	@Override
	public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.geo_record_info_search_menu, menu);
		MenuItem searchMenuItem = menu.findItem(R.id.search);
		searchMenuItem.setTitle("search");
		SearchView searchView = (SearchView) searchMenuItem.getActionView();
		AutoCompleteTextView textEditor = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
		textEditor.setTextColor(getResources().getColor(R.color.text_white));
		textEditor.setHintTextColor(getResources().getColor(R.color.text_white_semitransparent));
		ImageView searchCloseIcon = (ImageView) searchView.findViewById(R.id.search_close_btn);
		searchCloseIcon.setImageDrawable(getResources().getDrawable(R.drawable.region_list_ic_close_search));
		searchView.setQueryHint(L10n.localize("geo_record_city_search_hint"));
		// Restores the query the presenter already holds, for example when the menu is rebuilt;
		// false keeps this from submitting it.
		String nameParts = getPresenter().getParams().getNameParts();
		if(nameParts != null){
			searchView.setQuery(nameParts, false);
		}
		searchView.setOnQueryTextListener(this);
		ImageView searchViewIcon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
		// The icon view may be absent, so it is cleared only when found.
		if(searchViewIcon != null){
			searchViewIcon.setImageDrawable(null);
		}
		searchView.setIconifiedByDefault(false);
		searchView.requestFocus();
	}

	@Override
	protected void onViewCreatedImpl(View v, Bundle savedInstanceState) {
		super.onViewCreatedImpl(v, savedInstanceState);
		// The search menu depends on the fragment reporting that it has an options menu.
		setHasOptionsMenu(true);
		setMenuVisibility(true);
	}

	@Override
	protected GeoRecordInfoPresenterFactory factory() {
		return new GeoRecordInfoPresenterFactory()
				.setCreatePresenterFunction(SearchGeoRecordInfoPresenter::new);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submission to the SearchView's default handling; the search
		// itself runs from text changes.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		((SearchGeoRecordInfoPresenter)getPresenter()).onQueryTextChange(newText);
		return false;
	}
}
