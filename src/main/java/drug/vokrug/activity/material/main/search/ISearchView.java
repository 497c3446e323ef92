/*
 * View contract for the search list, whose rows are ListWithAdsItem entries holding either user
 * data or an ad. Besides the ListView visibility and update calls it re-declares, it adds
 * geo-filter actions, a city confirmation dialog, a title and subtitle setter, search parameters
 * and opening a row.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.geofilter.domain.GeoRecordInfo;

import java.util.List;

import mvp.list.ListView;

public interface ISearchView extends ListView<ListWithAdsItem<ExtendedUserData>> {
    @Override
    void showData(List<ListWithAdsItem<ExtendedUserData>> users);
    void performSearchWithNewGeo(GeoRecordInfo geoRecord);
    void showConfirmCityDialog(GeoRecordInfo geoName, boolean hasFilterForCurrentRegion);
    void setSubtitle(String title, String subtitle);

    @Override
    void updateItem(int pos);

    void open(ListWithAdsItem<ExtendedUserData> userData);

    @Override
    void setFooterLoaderVisible(boolean visible);
    @Override
    void setRecyclerViewVisible(boolean visible);
    @Override
    void setEmptyLoaderVisible(boolean visible);
    @Override
    void setEmptyViewVisible(boolean visible);

    void showGeoFilter();

    void showSearchParameters();
}
