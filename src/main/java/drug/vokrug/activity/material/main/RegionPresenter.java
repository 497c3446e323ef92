package drug.vokrug.activity.material.main;

import android.text.TextUtils;

import drug.vokrug.activity.material.view.IRegionSearchView;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;

import io.reactivex.functions.Consumer;

import mvp.list.ListDataProvider;
import mvp.list.ListPresenter;

/**
 * The region picker's presenter: keeps the selection type, the filter, the region whose children
 * are listed and the region chosen before, and answers a click on a region: the listed parent
 * itself or a region that can't be opened is the choice and goes to onRegionSelected; any other
 * region is opened and its children listed.
 */
public class RegionPresenter extends ListPresenter<IRegionSearchView, RegionInfo> {

    private final RegionListDataProvider regionDataProvider;
    private final RegionActivity.RegionSelection selectionType;
    private final String previousRegionCode;
    private final Consumer<RegionInfo> onRegionSelected;

    /**
     * filter and parentRegionCode are the saved ones, or null on a first start; then the list
     * opens at the parent of the region chosen before (or of the user's region), else at the
     * world.
     */
    public RegionPresenter(RegionsComponent regionsComponent, RegionActivity.RegionSelection selectionType,
                           String previousRegionCode, String userRegionCode, String filter,
                           String parentRegionCode, Consumer<RegionInfo> onRegionSelected) {
        this(new RegionListDataProvider(regionsComponent, selectionType, userRegionCode, ListDataProvider.initialState()),
                regionsComponent, selectionType, previousRegionCode, userRegionCode, filter, parentRegionCode,
                onRegionSelected);
    }

    private RegionPresenter(RegionListDataProvider dataProvider, RegionsComponent regionsComponent,
                            RegionActivity.RegionSelection selectionType, String previousRegionCode,
                            String userRegionCode, String filter, String parentRegionCode,
                            Consumer<RegionInfo> onRegionSelected) {
        super(dataProvider);
        this.regionDataProvider = dataProvider;
        this.selectionType = selectionType;
        this.previousRegionCode = previousRegionCode;
        this.onRegionSelected = onRegionSelected;
        dataProvider.setFilter(filter);
        // A saved parent wins. Otherwise the start follows the region chosen before, then the
        // user's region.
        dataProvider.setParentRegionCode(parentRegionCode != null ? parentRegionCode
                : initialParent(regionsComponent, previousRegionCode != null ? previousRegionCode : userRegionCode));
    }

    /**
     * Returns the first of the region's parents if the component knows that parent. An unknown
     * region, one with no parents, or an unknown first parent gives the world.
     */
    private static String initialParent(RegionsComponent regionsComponent, String regionCode) {
        RegionInfo region = regionCode == null ? null : regionsComponent.getRegion(regionCode);
        if (region == null || region.getParents().isEmpty()) {
            return RegionInfo.WORLD_CODE;
        }
        String parent = region.getParents().get(0);
        return regionsComponent.getRegion(parent) != null ? parent : RegionInfo.WORLD_CODE;
    }

    @Override
    public void onStart() {
        // The state goes to the view before the base presenter starts, so the view holds the
        // restored filter and parent from the first load.
        pushStateToView();
        super.onStart();
    }

    private void pushStateToView() {
        // With no view attached nothing is pushed. onStart pushes the state again once a view is
        // there.
        if (view == null) {
            return;
        }
        view.setSelectionType(selectionType);
        view.setPreviousRegion(previousRegionCode);
        view.setParentRegion(getParentRegionCode());
        view.setFilter(getFilter());
    }

    public RegionActivity.RegionSelection getSelectionType() {
        return selectionType;
    }

    public boolean isFilterDisabled() {
        return TextUtils.isEmpty(regionDataProvider.getFilter());
    }

    public String getFilter() {
        return regionDataProvider.getFilter();
    }

    public String getPreviousRegionCode() {
        return previousRegionCode;
    }

    public String getParentRegionCode() {
        return regionDataProvider.getParentRegionCode();
    }

    public void setSearchFilter(String filter) {
        regionDataProvider.setFilter(filter);
        reload();
    }

    public void setParentRegionCode(String parentRegionCode) {
        regionDataProvider.setParentRegionCode(parentRegionCode);
        reload();
    }

    public void selected(RegionInfo region) {
        // A tap on the parent at the top of the list chooses it instead of reopening it.
        boolean isListedParent = region.getCode().equals(getParentRegionCode());
        if (!isListedParent && regionDataProvider.canOpen(region)) {
            setParentRegionCode(region.getCode());
            return;
        }
        // A row that can be neither opened nor chosen does nothing on tap.
        if (!regionDataProvider.isSelectable(region)) {
            return;
        }
        try {
            onRegionSelected.accept(region);
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    private void reload() {
        if (!isStarted()) {
            // Nothing is shown now; the list is built afresh when the view starts again.
            reset();
            return;
        }
        // The order matters: reset drops the old list, the view gets the new parent and filter,
        // then its state, then a fresh subscription runs the new query.
        reset();
        pushStateToView();
        updateViewState();
        subscribe();
    }
}
