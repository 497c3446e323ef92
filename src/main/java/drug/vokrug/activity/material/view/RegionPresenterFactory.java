package drug.vokrug.activity.material.view;

import android.content.Intent;
import android.os.Bundle;

import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.activity.material.main.RegionPresenter;

import mvp.PresenterFactory;

/**
 * Makes the region picker's presenter from the extras RegionActivity was started with (selection
 * type, the region chosen before, the user's region) and from the filter and listed parent saved
 * in the bundle; a chosen region goes to the fragment's onRegionSelected.
 */
class RegionPresenterFactory implements PresenterFactory<RegionPresenter, IRegionSearchView> {

    private static final String STATE_FILTER = "state_region_filter";
    private static final String STATE_PARENT = "state_region_parent";

    private final MaterialRegionFragment fragment;

    RegionPresenterFactory(MaterialRegionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RegionPresenter create(Bundle savedState) {
        // The extras come from the activity's intent, which is the same after recreation. Only the
        // filter and parent come from the saved state.
        Intent intent = fragment.requireActivity().getIntent();
        RegionActivity.RegionSelection selection =
                (RegionActivity.RegionSelection) intent.getSerializableExtra(RegionActivity.EXTRA_SELECTION);
        String selectedRegion = intent.getStringExtra(RegionActivity.EXTRA_SELECTED_REGION);
        String userRegion = intent.getStringExtra(RegionActivity.EXTRA_USER_REGION);
        // On first creation there is no saved state, so filter and parent both start null.
        String filter = savedState == null ? null : savedState.getString(STATE_FILTER);
        String parent = savedState == null ? null : savedState.getString(STATE_PARENT);
        return new RegionPresenter(fragment.regionsComponent, selection, selectedRegion, userRegion,
                filter, parent, fragment.onRegionSelected);
    }

    @Override
    public void save(RegionPresenter presenter, Bundle state) {
        // Saved so that a recreated picker reopens with the same filter and the same parent list.
        state.putString(STATE_FILTER, presenter.getFilter());
        state.putString(STATE_PARENT, presenter.getParentRegionCode());
    }
}
