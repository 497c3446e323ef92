/*
 * List view for geo records that also exposes its host activity and filter string.
 */
package drug.vokrug.activity.geofilter.baselist;

import androidx.fragment.app.FragmentActivity;

import mvp.list.IListView;

public interface IGeoRecordListView extends IListView<GeoRecordInfo> {

    FragmentActivity getListViewActivity();

    void setFilterString(String filterString);

}
