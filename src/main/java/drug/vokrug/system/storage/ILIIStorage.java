/*
 * Contract for list data sources that a ListActivity reads page by page, asks to load more, and
 * checks for completeness.
 */
package drug.vokrug.system.storage;

import drug.vokrug.activity.ListActivity;
import drug.vokrug.objects.system.IListItemInfo;

import java.util.List;

public interface ILIIStorage {

    public List<IListItemInfo> getList(ListActivity listActivity);

    public boolean isComplete();

    public void requestToRefillList(ListActivity activity);

    public boolean isEmpty();
}
