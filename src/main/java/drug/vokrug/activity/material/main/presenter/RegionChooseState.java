/*
 * List state for region choosing. It adds four final fields to the RegionInfo data and pagination
 * flag kept by ListState: the parent and previous region codes, a filter string and a
 * RegionActivity.RegionSelection.
 */
package drug.vokrug.activity.material.main.presenter;

import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.regions.data.RegionInfo;

import java.util.List;

import mvp.list.ListState;

public class RegionChooseState extends ListState {
    public final String parentRegionCode;
    public final String previousRegionCode;
    public final String filter;
    public final RegionActivity.RegionSelection selectionType;
    public RegionChooseState(List<RegionInfo> data, boolean canPaginate, String parentRegionCode,
                      String previousRegionCode, String filter, RegionActivity.RegionSelection selectionType) {
        // The first ListState argument is always 0 here; only data and canPaginate come from the
        // caller.
        super(0, data, canPaginate);
        this.parentRegionCode = parentRegionCode;
        this.filter = filter;
        this.selectionType = selectionType;
        this.previousRegionCode = previousRegionCode;
    }
}
