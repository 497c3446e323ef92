/*
 * Shows search results as a paged grid. Search criteria are read from intent extras into a
 * SearchParams object. Each chunk request becomes a SearchCommand with that object and the limit
 * and offset from the parent storage. Users already shown are dropped from each new chunk by
 * comparing user ids.
 */
package drug.vokrug.activity;

import android.content.Intent;
import android.os.Bundle;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.system.command.ListCommand;
import drug.vokrug.system.command.SearchCommand;

import java.util.ArrayList;
import java.util.List;

public class GridSearchResultsActivity extends GridActivityWithLocalStorage {
		
	private SearchParams searchParams;
	
	/**
	 * Public names of intent extras; the age extras also have defaults here, 0 and 100, when the
	 * caller leaves them out.
	 */
	public static final String SEARCH_FOR_FAMILAR = "searchForFamilar";
	public static final String PARAM_NAME_AGE_SINCE = "searchParamAgeSince";
	public static final String PARAM_NAME_AGE_TO = "searchParamAgeTo";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Extras not provided come back as null strings; the sex extra is cast from
		// getSerializableExtra and is null when absent, online defaults to false.
		Intent intent = getIntent();
		searchParams = new SearchParams(
				intent.getStringExtra("searchParamPhone"), intent.getStringExtra("searchParamNick"),
				intent.getStringExtra("searchParamName"), intent.getStringExtra("searchParamSurname"),
				(Boolean) intent.getSerializableExtra("searchParamSex"), intent.getStringExtra("searchParamCity"),
				intent.getStringExtra("searchParamIcq"), intent.getStringExtra("searchParamVK"),
				intent.getStringExtra("searchParamIntrests"), intent.getStringExtra("searchParamRegion"),
				intent.getBooleanExtra("searchParamOnline", false),
				intent.getIntExtra(PARAM_NAME_AGE_SINCE, 0), intent.getIntExtra(PARAM_NAME_AGE_TO, 100)
				);

		// searchParams is filled in before the parent's onCreate runs, so getRequestCommand finds
		// it set if a request is made during setup.
		super.onCreate(savedInstanceState);
	}
			
	@Override
	protected String getEmptyListText() {
		return L10n.localize("empty_list_search");
	}
	
	@Override
	protected ListCommand getRequestCommand(int limit, int offset) {
		// Each chunk sends the same criteria; only limit and offset change between requests.
		return new SearchCommand(searchParams, limit, offset, true);
	}
	
	@Override
	protected CharSequence getHeaderText() {
		return L10n.localize("search_result");
	}
	
	@Override
	protected int getEmptyListDrawableResource() {
		return R.drawable.search_empty;
	}
	
	@Override
	protected int removeDuplicates(List<IListItemInfo> alreadyGot, List<IListItemInfo> newList) {
		List<IListItemInfo> toRemove = new ArrayList<IListItemInfo>();
		// Compares every stored item with every new one by user id, so the cost grows with the
		// product of both sizes.
		for (IListItemInfo iliiOld: alreadyGot) {
			for (IListItemInfo iliiNew: newList) {
				if (iliiOld.getUser().getId() == iliiNew.getUser().getId()) {
					toRemove.add(iliiNew);
				}
			}
		}
		
		// Removal goes by object, after the scan, so newList is not changed while being iterated.
		for (IListItemInfo iliiR: toRemove) {
			newList.remove(iliiR);
		}
		
		// Example: stored ids 1 and 2, new ids 2 and 3: item 2 is removed, 1 is returned and
		// newList keeps only 3.
		return toRemove.size();
	};
		
}
