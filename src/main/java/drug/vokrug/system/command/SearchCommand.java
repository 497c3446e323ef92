/*
 * Builds a user search request from SearchParams as one ordered collection. Each result row
 * becomes a list item, grid-style or plain depending on the grid flag. Paging by limit and offset
 * is passed to ListCommand.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.ICollection;

import drug.vokrug.activity.SearchParams;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.GridSearchResultsItemInfo;
import drug.vokrug.objects.system.IListItemInfo;
import drug.vokrug.objects.system.SearchResultsItemInfo;
import drug.vokrug.system.UserInfoFactory;

public class SearchCommand extends ListCommand {
	private final boolean	grid;

	public SearchCommand(SearchParams params, int limit, int offset, boolean grid) {
		super(14, limit, offset);
		this.grid = grid;
		// Fields are added in a fixed order, so each one is known by its position. Any new field
		// must keep the existing order.
		ICollection list = new CollectionWrapper();
		list.add(params.phone);
		list.add(params.nick);
		list.add(params.name);
		list.add(params.surName);
		list.add(params.sex);
		list.add(params.city);
		list.add(params.icq);
		list.add(params.vk);
		list.add(params.interests);
		list.add(params.regionCode);
		list.add(params.online);
		// An age bound at its edge value (14 for the lower, 100 for the upper) is sent as null.
		// For example, a range of 14 to 30 sends null and 30.
		if (params.ageSince == 14) {
			list.add(null);
		} else {
			list.add(params.ageSince);
		}
		if (params.ageTo == 100) {
			list.add(null);
		} else {
			list.add(params.ageTo);
		}

		addParam(list);
	}

	@Override
	protected IListItemInfo getOneLII(ICollection listItem) {
		// Each row goes through the factory as a UserInfo, and only its id is kept in the item.
		UserInfo user = UserInfoFactory.getInstance().getUser(listItem);
		return grid ? new GridSearchResultsItemInfo(user.getId()) : new SearchResultsItemInfo(user.getId());
	}
}
