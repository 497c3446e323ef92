/*
 * Binds the fragment's results grid and empty view by id from the inflated layout; until
 * Views.inject runs in onViewCreated, both fields stay null.
 */
package drug.vokrug.activity.search;

import butterknife.Views;

import drug.vokrug.R;

public class SearchResultsFragment$$ViewInjector {
	public static void inject(Views.Finder finder, final drug.vokrug.activity.search.SearchResultsFragment target, Object source) {
		target.resultsGrid = (drug.vokrug.views.endless.EndlessGridView) finder.findById(source, R.id.searchResults);
		target.emptyView = (android.view.View) finder.findById(source, R.id.empty_view);
	}
}
