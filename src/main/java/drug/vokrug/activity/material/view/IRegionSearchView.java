/*
 * Declares the view side of the region picker: a list of RegionInfo rows, plus setters through
 * which the presenter pushes the search filter, the parent region being browsed, the previously
 * chosen region and the current selection type.
 */
package drug.vokrug.activity.material.view;

import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.regions.data.RegionInfo;

import java.util.List;

import mvp.list.ListView;

public interface IRegionSearchView extends ListView<RegionInfo> {

    void setFilter(String filter);
    void setParentRegion(String parent);
    void setPreviousRegion(String previousRegion);
    void setSelectionType(RegionActivity.RegionSelection selectionType);

    // region ListView
    @Override
    void setFooterLoaderVisible(boolean visible);
    @Override
    void setEmptyViewVisible(boolean visible);
    @Override
    void setEmptyLoaderVisible(boolean visible);
    @Override
    void setRecyclerViewVisible(boolean visible);
    @Override
    void showData(List<RegionInfo> data);
    @Override
    void updateItem(int position);
    // endregion
}
