/*
 * Shows a browsable list of regions, with a breadcrumb bar of parent regions and a search box in
 * the options menu, so the user can pick one region and return it to the calling activity. User
 * actions go to RegionPresenter: typed text becomes its filter, a row or the world icon becomes a
 * selection, and a breadcrumb becomes the new parent. The presenter answers through the
 * IRegionSearchView setters, which update the adapter and the bar. It reaches finishWithRegion
 * through onRegionSelected, which puts the region's code, name and phone format into the activity
 * result and closes the activity.
 */
package drug.vokrug.activity.material.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.OrientationHelper;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.material.main.RegionActivity;
import drug.vokrug.activity.material.main.RegionPresenter;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.recycler.DividerItemDecoration;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.typeface.TypefaceCompat;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

import mvp.PresenterFactory;

public class MaterialRegionFragment extends ListMVPFragment<IRegionSearchView, RegionPresenter,
        RegionInfo>
        implements IRegionSearchView, IScrollable, SearchView.OnQueryTextListener {


    final static public String TAG = "region_choose";
    /**
     * Maximum number of characters the search field accepts.
     */
    public static final int INPUT_LIMIT = 30;

    private ViewGroup navigationBar;
    private ImageView worldView;
    /**
     * Hides the base class adapter field with the concrete type; createAdapter fills both fields
     * with the same object.
     */
    private RegionAdapter adapter;

    /*package*/ RegionsComponent regionsComponent = Components.getRegionsComponent();

    /**
     * Row clicks go to selectRegion, while onRegionSelected is the package-visible callback that
     * ends the activity with a region.
     */
    private final Consumer<RegionInfo> listItemClickAction = this::selectRegion;
    /*package*/ final Consumer<RegionInfo> onRegionSelected = this::finishWithRegion;

    @Override
    public RecyclerViewAdapter createAdapter() {
        adapter = new RegionAdapter(getContext(), listItemClickAction);
        return adapter;
    }

    @Override
    public IRegionSearchView getPresentedView() {
        return this;
    }

    @Override
    public PresenterFactory factory() {
        return new RegionPresenterFactory(this);
    }

    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.region_search_menu, menu);
        //noinspection ResourceAsColor
        int tintColor = getResources().getColor(R.color.tints_brand);
        MenuItem searchItem = menu.findItem(R.id.search);
        Drawable icon = searchItem.getIcon();
        searchItem.setTitle("search");
        if (icon != null) {
            DrawableCompat.setTint(icon, tintColor);
        }
        // The search field is cut to INPUT_LIMIT characters and given the label colours, and the
        // close button gets its own icon and brand tint.
        SearchView searchView = (SearchView) searchItem.getActionView();
        ((TextView) searchView.findViewById(R.id.search_src_text)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_LIMIT)});
        //noinspection ResourceAsColor
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(getResources().getColor(R.color.labels_primary));
        searchTextView.setHintTextColor(getResources().getColor(R.color.labels_secondary));
        //noinspection ResourceAsColor
        ImageView closeImageView = searchView.findViewById(R.id.search_close_btn);
        closeImageView.setImageDrawable(getResources().getDrawable(R.drawable.region_list_ic_close_search));
        closeImageView.setColorFilter(getResources().getColor(R.color.tints_brand));

        // The hint follows the selection type: COUNTRY uses auth_search_hint, while WALL and
        // SEARCH both use "find"; any other type keeps the menu's default hint.
        switch (getPresenter().getSelectionType()) {
            case COUNTRY:
                searchView.setQueryHint(L10n.localize("auth_search_hint"));
                break;
            case WALL:
                searchView.setQueryHint(L10n.localize("find"));
                break;
            case SEARCH:
                searchView.setQueryHint(L10n.localize("find"));
                break;
        }
        // An active filter reopens the search box with the current text. The query is restored
        // before the listener is attached, so restoring it does not send setSearchFilter back to
        // the presenter.
        if (!getPresenter().isFilterDisabled()) {
            searchItem.expandActionView();
            searchView.setQuery(getPresenter().getFilter(), false);
            searchView.requestFocus();
        }
        searchView.setOnQueryTextListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regions, container, false);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // happens on every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every edit, including clearing the field, updates the presenter's filter.
        getPresenter().setSearchFilter(newText);
        return false;
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        recycler.addItemDecoration(new DividerItemDecoration(getContext(), OrientationHelper.VERTICAL));
        navigationBar = view.findViewById(R.id.navigation_bar);
        worldView = navigationBar.findViewById(R.id.world_region);
        // The world icon selects the top region directly, through the same path as a row click.
        worldView.setOnClickListener(v -> this.applySelectedRegion(regionsComponent.getRegion("world")));
        setHasOptionsMenu(true);
        setMenuVisibility(true);
    }

    private boolean hasUpperRegion(String regionCode) {
        // The breadcrumb walk stops at the world region and at any code the regions component does
        // not know; an unknown code is reported to the crash collector instead of throwing.
        if ("world".equals(regionCode)) return false;
        if (regionsComponent.getRegion(regionCode) == null) {
            CrashCollector.logException(new NullPointerException("Upper region " + regionCode + " not found"));
            return false;
        }
        return true;
    }

    @Override
    public void setFilter(String filter) {
        // A null filter is stored as empty text. Bar visibility is re-evaluated because it depends
        // on whether filtering is active.
        adapter.setFilterText(filter == null ? "" : filter);
        updateNavigationBar();
    }

    @Override
    public void setParentRegion(String regionCode) {
        adapter.setParentRegionCode(regionCode == null ? "" : regionCode);
        Context context = getContext();
        // Without a context no crumbs can be inflated, so only the adapter gets the new parent.
        if (context == null) return;
        // Child 0 is the world icon and always stays; every crumb after it is removed before the
        // bar is rebuilt.
        while (navigationBar.getChildCount() > 1) {
            navigationBar.removeViewAt(navigationBar.getChildCount() - 1);
        }
        if ("world".equals(regionCode)) {
            //noinspection ResourceAsColor
            worldView.setImageResource(R.drawable.region_list_ic_home_grey);
            worldView.setEnabled(false);
        } else {
            //noinspection ResourceAsColor
            worldView.setImageResource(R.drawable.region_list_ic_home_green);
            worldView.setEnabled(true);
            String upperRegionCode = regionCode;
            // Crumbs are built from the browsed region upwards, and each is inserted at index 1
            // right after the world icon, so they end up in top-down order. For example, with c
            // inside b inside a, and a having no parents, the bar becomes world, a, b, c; the walk
            // ends when a's missing parent turns into "world".
            while (hasUpperRegion(upperRegionCode)) {
                RegionInfo region = regionsComponent.getRegion(upperRegionCode);
                ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.subregion_with_arrow, null);
                TextView textView = view.findViewWithTag(getString(R.string.my_region));

                TypefaceCompat.setRobotoMediumTypeface(textView);
                textView.setText(regionsComponent.getRegionName(region.getCode(), true));
                // Only ancestors are clickable; the crumb for the region being browsed is drawn in
                // the hint colour and disabled.
                if (!region.getCode().equals(regionCode)) {
                    view.setEnabled(true);
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_hint));
                    view.setEnabled(false);
                }
                view.setOnClickListener(v -> selectParentRegion(region, v));
                navigationBar.addView(view, 1);
                // Only the first parent is followed.
                upperRegionCode = region.getParents().size() > 0 ? region.getParents().get(0) : "world";
            }
        }
    }

    private void selectParentRegion(RegionInfo regionInfo, View view) {
        getPresenter().setParentRegionCode(regionInfo.getCode());
    }

    private void selectRegion(RegionInfo region) {
        applySelectedRegion(region);
    }

    /**
     * Null selections are ignored, such as the world region when the regions component has none.
     */
    private void applySelectedRegion(RegionInfo region) {
        if (region != null) {
            getPresenter().selected(region);
        }
    }

    private void finishWithRegion(RegionInfo region) {
        if (region != null) {
            Intent returnIntent = new Intent();
            // The request code from the launching intent is echoed back, defaulting to 0, so the
            // caller can match the answer to its request.
            int requestCode = getActivity().getIntent().getIntExtra("requestCode", 0);
            returnIntent.putExtra("requestCode", requestCode);
            returnIntent.putExtra("result_region", region.getCode());
            returnIntent.putExtra("result", region.getCode());
            returnIntent.putExtra("result_region_name", regionsComponent.getRegionName(region.getCode(), true));
            returnIntent.putExtra("result_prefix", region.getPhonePrefix());
            // A phone length of 0 is replaced by 14.
            returnIntent.putExtra("result_phone_len", region.getPhoneLength() == 0 ? 14 : (int) region.getPhoneLength());
            getActivity().setResult(Activity.RESULT_OK, returnIntent);
        }
        // The activity finishes even for a null region. In that case no result is set, which
        // Android reports to the caller as RESULT_CANCELED.
        getActivity().finish();
    }

    @Override
    public void setPreviousRegion(String regionCode) {
        adapter.setPreviousRegionCode(regionCode == null ? "" : regionCode);
    }

    @Override
    public void setSelectionType(RegionActivity.RegionSelection selectionType) {
        adapter.setSelectionType(selectionType);
        updateNavigationBar();
    }

    private void updateNavigationBar() {
        // The bar shows only when the selection is not COUNTRY and no filter is active.
        boolean isEnabled = !getPresenter().getSelectionType().equals(RegionActivity.RegionSelection.COUNTRY)
                & getPresenter().isFilterDisabled();
        navigationBar.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showData(List<RegionInfo> data) {
        super.showData(data);
        String previous = getPresenter().getPreviousRegionCode();
        boolean hasFilter = !getPresenter().isFilterDisabled();
        // With a remembered previous region and no filter, the list scrolls to that region when it
        // is one of the rows and is not the parent being browsed; in every other case it scrolls
        // to the top. For example, a previous "b" listed under parent "a" scrolls to b's row,
        // while browsing inside "b" itself scrolls to the top.
        if (!TextUtils.isEmpty(previous) && !hasFilter) {

            RegionInfo regionInfo = regionsComponent.getRegion(previous);
            String parent = getPresenter().getParentRegionCode();

            if (!parent.equals(previous) && data.contains(regionInfo)) {
                int position = data.indexOf(regionInfo);
                if (position >= 0) {
                    recycler.scrollToPosition(position);
                    return;
                }
            }
        }
        scrollToBegin();
    }
}
