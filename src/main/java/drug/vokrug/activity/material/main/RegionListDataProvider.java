package drug.vokrug.activity.material.main;

import android.text.TextUtils;

import drug.vokrug.AppProfile;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mvp.list.ListConfig;
import mvp.list.ListState;
import mvp.list.NoFilter;
import mvp.list.QueryResult;

/**
 * The region picker's list, built in one page from the regions the app holds. Without a filter it
 * is the parent region itself (when it may be chosen) followed by its children that may be chosen
 * or opened; with a filter it is every region that may be chosen and whose name holds the filter,
 * from all levels. What may be chosen depends on the selection: COUNTRY takes countries only,
 * SEARCH anything but cities, WALL regions open for the wall other than the user's own.
 */
class RegionListDataProvider extends ListConfig<RegionInfo> {

    private final RegionsComponent regionsComponent;
    private final RegionActivity.RegionSelection selectionType;
    private final String userRegionCode;
    /**
     * Empty means no filter. setFilter turns null into empty, so buildList never sees null.
     */
    private String filter = "";
    /**
     * Starts at the world. The presenter sets the real parent in its constructor, before the first
     * query.
     */
    private String parentRegionCode = RegionInfo.WORLD_CODE;

    RegionListDataProvider(RegionsComponent regionsComponent, RegionActivity.RegionSelection selectionType,
                           String userRegionCode, ListState<RegionInfo> state) {
        super(new NoFilter<>(), state);
        this.regionsComponent = regionsComponent;
        this.selectionType = selectionType;
        this.userRegionCode = userRegionCode;
    }

    void setFilter(String filter) {
        this.filter = filter == null ? "" : filter;
    }

    String getFilter() {
        return filter;
    }

    void setParentRegionCode(String parentRegionCode) {
        this.parentRegionCode = parentRegionCode;
    }

    String getParentRegionCode() {
        return parentRegionCode;
    }

    @Override
    protected Flowable<QueryResult<RegionInfo>> query(List<RegionInfo> lastData, int filteredItemCount) {
        // lastData and filteredItemCount are ignored: every query rebuilds the whole list from the
        // regions held.
        return Flowable.fromCallable(() -> new QueryResult<>(false, buildList()));
    }

    private List<RegionInfo> buildList() {
        List<RegionInfo> result = new ArrayList<>();
        if (!TextUtils.isEmpty(filter)) {
            // Both sides are lowered with the same default locale, so matching ignores case. For
            // example, the filter "mos" finds "Moscow".
            String lowerFilter = filter.toLowerCase(Locale.getDefault());
            for (RegionInfo region : regionsComponent.getRegions()) {
                String name = regionsComponent.getRegionName(region.getCode(), true);
                // A region with no name is skipped rather than failing on toLowerCase.
                if (isSelectable(region) && name != null
                        && name.toLowerCase(Locale.getDefault()).contains(lowerFilter)) {
                    result.add(region);
                }
            }
            // Filtered results come from every level, so they are sorted as one flat list.
            regionsComponent.sortRegionsByName(result);
            return result;
        }
        List<RegionInfo> children = new ArrayList<>();
        for (RegionInfo region : regionsComponent.getChildrenRegions(parentRegionCode)) {
            if (isSelectable(region) || canOpen(region)) {
                children.add(region);
            }
        }
        regionsComponent.sortRegionsByName(children);
        // The children are sorted first, so the parent, added ahead of them, always heads the
        // list.
        RegionInfo parent = regionsComponent.getRegion(parentRegionCode);
        // The world is never listed as a choice. A parent code that isn't found gives just its
        // children.
        if (parent != null && !RegionInfo.WORLD_CODE.equals(parentRegionCode) && isSelectable(parent)) {
            result.add(parent);
        }
        result.addAll(children);
        return result;
    }

    /**
     * A region with children can be opened, except while only a country is chosen.
     */
    boolean canOpen(RegionInfo region) {
        return region.hasChild() && selectionType != RegionActivity.RegionSelection.COUNTRY;
    }

    /**
     * With no selection type every region may be chosen.
     */
    boolean isSelectable(RegionInfo region) {
        if (selectionType == null) {
            return true;
        }
        switch (selectionType) {
            case COUNTRY:
                return region.getRegionType() == RegionInfo.RegionType.COUNTRY;
            case SEARCH:
                return region.getRegionType() != RegionInfo.RegionType.CITY;
            case WALL:
                // Under WALL the user's own region and regions without a wall are never
                // selectable.
                boolean notUserRegion = !region.getCode().equals(userRegionCode) & region.isWallAvailable();
                boolean allowed;
                // In guest mode the check excludes every region whose parents contain "0".
                // Otherwise only the region coded "0" itself is excluded.
                if (AppProfile.guestMode) {
                    allowed = !region.getParents().contains("0");
                } else {
                    allowed = !region.getCode().equals("0");
                }
                return allowed & notUserRegion;
            default:
                return true;
        }
    }
}
