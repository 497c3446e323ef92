package drug.vokrug.activity.geofilter.baselist;

import android.support.v4.app.FragmentActivity;

import mvp.list.IListView;

/**
 * List view that also exposes its activity and accepts the filter string to show.
 */
public interface IGeoRecordListView extends IListView<GeoRecordInfo> {

    FragmentActivity getListViewActivity();

    void setFilterString(String filterString);

}
