/*
 * Presenter for the user-search list, wrapping the SearchDataProvider in an ad-inserting provider
 * and keeping its current SearchParameters in step with that provider. On start it attaches an
 * avatar-preload subscriber, refreshes the subtitle and may show a one-time city-confirmation
 * dialog. The dialog result goes to keepCurrentUserCity(), which either searches with the chosen
 * geo or opens the geo filter and sets a flag that saveToProfile() later reads.
 * subscribeOnNextUser() walks the loaded list to find the user after a given one and asks for more
 * data when the rest of the list is short.
 */
package drug.vokrug.activity.material.main.search;

import android.text.TextUtils;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.strategy.IMaterialSearchStrategy;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.geofilter.domain.GeoRecordInfo;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.ConfirmGeoPositionBottomSheet;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.IConfirmGeoPositionBottomSheetView;

import java.util.List;

import mvp.list.ListConfig;
import mvp.list.ListPresenter;

import io.reactivex.Maybe;

public class SearchPresenter extends ListPresenter<ISearchView, ListWithAdsItem<ExtendedUserData>> {

    public static final int LIMIT = 25;
    public static final int PRELOAD_BIG_AVA_COUNT = 3;
    io.reactivex.disposables.Disposable avaPreloadSubscription = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
    IMaterialSearchStrategy searchStrategy;
    io.reactivex.disposables.Disposable avaPreloadDisposable = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
    private RegionsComponent regionsComponent = Components.getRegionsComponent();
    private ILocationUseCases locationUseCases = Components.getILocationUseCases();
    private SearchDataProvider searchDataProvider;
    private io.reactivex.disposables.CompositeDisposable onStartDisposable = new io.reactivex.disposables.CompositeDisposable();
    private boolean needUpdateCityInProfile = false;
    private SearchParameters currentSearchParameters;
    private SearchTitleHelper titleHelper;
    private IPrefsUseCases preferences;
    private GeoSearchPopupConfig geoSearchPopupConfig;
    private boolean confirmCityBsShown;

    public SearchPresenter(SearchDataProvider dataProvider, SearchParameters defaultSearchParameters, SearchTitleHelper searchTitleHelper,
                           int adminAdPeriodStart, int adminAdPeriodEnd, boolean confirmCityBsShown) {
        // The provider is wrapped here, and the casts of dataProvider to AdDataProviderWrapper
        // elsewhere in this class depend on that wrapper type.
        super(new AdDataProviderWrapper<>(dataProvider, ListConfig.initialState(), "search"));
        searchDataProvider = dataProvider;
        // The provider gets the defaults right away, so its query() never hits the "set search
        // params" exception.
        searchDataProvider.setSearchParams(defaultSearchParameters);
        ((AdDataProviderWrapper<ExtendedUserData>) this.dataProvider).setAdPeriod(adminAdPeriodStart, adminAdPeriodEnd);
        titleHelper = searchTitleHelper;
        java.util.Objects.requireNonNull(defaultSearchParameters, "defaultSearchParameters == null");
        currentSearchParameters = defaultSearchParameters;
        // Parsed from JSON config. It may be null, and every use checks for that.
        geoSearchPopupConfig = Config.GEO_SEARCH_POPUP.objectFromJson((GeoSearchPopupConfig.class));
        preferences = Components.getPrefUseCases();
        this.confirmCityBsShown = confirmCityBsShown;
    }

    private void subscribeOnSearchList() {
        // Any live subscription is disposed before a new one is made, so only one
        // AvaPreloadSubscriber listens to the list at a time.
        if (avaPreloadSubscription == null || avaPreloadSubscription.isDisposed()) {
            avaPreloadSubscription = dataProvider.subscribe(false, new AvaPreloadSubscriber(this));
        } else {
            avaPreloadSubscription.dispose();
            avaPreloadSubscription = dataProvider.subscribe(false, new AvaPreloadSubscriber(this));
        }
    }

    private void updateSubtitle() {
        SearchTitleHelper.Title title = titleHelper.help(currentSearchParameters);
        // The view is null while the presenter is detached, so the title is computed but not
        // shown.
        if (view != null) {
            view.setSubtitle(title.getTitle(), title.getSubtitle());
        }
    }

    public SearchParameters getCurrentSearchParameters() {
        return currentSearchParameters;
    }

    public SearchParameters getNewSearchParameters(GeoRecordInfo geoRecordInfo) {
        // Copies the current filters. The two slots passed as null are cleared, and the two slots
        // after marital status are filled from the geo record's name and code. The arguments
        // follow the SearchParameters constructor order, which is not the order of the command
        // fields.
        return new SearchParameters(
                currentSearchParameters.getPhone(),
                currentSearchParameters.getNick(),
                currentSearchParameters.getName(),
                currentSearchParameters.getSurName(),
                currentSearchParameters.getSex(),
                null,
                currentSearchParameters.getInterests(),
                null,
                currentSearchParameters.getOnline(),
                currentSearchParameters.getAgeSince(),
                currentSearchParameters.getAgeTo(),
                currentSearchParameters.getMaritalStatus(),
                geoRecordInfo.getName(),
                geoRecordInfo.getCode(),
                currentSearchParameters.getAlcohol(),
                currentSearchParameters.getSmoking(),
                currentSearchParameters.getReligion(),
                currentSearchParameters.getEducation(),
                currentSearchParameters.getHeightMin(),
                currentSearchParameters.getHeightMax(),
                currentSearchParameters.getChildren());
    }

    public boolean isConfirmCityBsShown() {
        return confirmCityBsShown;
    }

    public void keepCurrentUserCity(ConfirmGeoPositionBottomSheet.Result result) {
        // The popup version is saved before the view check, so it is recorded even when no view is
        // attached. Once the saved version is no longer below the config version,
        // checkGeoSearchPopup() stops showing the dialog.
        if (preferences != null) {
            if (geoSearchPopupConfig != null) {
                preferences.put(R.string.geo_search_popup_version, geoSearchPopupConfig.getVersion());
            }
        }
        if (view == null) {
            return;
        }
        if (result.getKeepCurrentCity()) {
            // A kept city with an empty region code triggers nothing.
            if (!TextUtils.isEmpty(result.getGeoRecordInfo().getCode())) {
                view.performSearchWithNewGeo(result.getGeoRecordInfo());
            }
        } else {
            // Only the CHOOSE confirm type makes the city picked next in the geo filter be sent to
            // the server by saveToProfile().
            this.needUpdateCityInProfile = result.getConfirmType() == IConfirmGeoPositionBottomSheetView.Type.CHOOSE;
            view.showGeoFilter();
        }
    }

    @Override
    public void onStart() {
        // The preload subscriber is attached before the base class starts, so it is listening by
        // the time the base start logic runs.
        subscribeOnSearchList();
        super.onStart();
        updateSubtitle();
        checkGeoSearchPopup();
    }

    private void checkGeoSearchPopup() {
        // The flag is set before any of the null checks, so this presenter tries the dialog at
        // most once. If the constructor received true, it never tries.
        if (confirmCityBsShown) {
            return;
        }
        confirmCityBsShown = true;
        if (preferences == null) {
            return;
        }
        if (geoSearchPopupConfig == null) {
            return;
        }
        // A missing stored version reads as 0. For example, a stored 2 against a config version of
        // 3 shows the dialog when it is enabled.
        Integer version = preferences.get(R.string.geo_search_popup_version, 0);
        if (geoSearchPopupConfig.getEnabled() && version < geoSearchPopupConfig.getVersion()) {
            UserInfo user = Components.getCurrentUser();
            if (user != null) {
                if (view != null) {
                    RegionInfo regionInfo = regionsComponent.findRegionByName(user.getCity());
                    // If the user's city matches a known region, that region's code is offered and
                    // the second flag is true. Otherwise the code is empty and the flag is false.
                    if (regionInfo != null) {
                        view.showConfirmCityDialog(new GeoRecordInfo(user.getCity(), regionInfo.getCode(), true), true);
                    } else {
                        view.showConfirmCityDialog(new GeoRecordInfo(user.getCity(), "", true), false);
                    }
                }
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        onStartDisposable.clear();
        // Disposes the preload subscription made in onStart, and it is rebuilt there the next time
        // the presenter starts.
        if (!avaPreloadSubscription.isDisposed()) {
            avaPreloadSubscription.dispose();
        }
        avaPreloadDisposable.dispose();
    }

    public void saveToProfile(GeoRecordInfo geo) {
        // Sends the location only after the user picked a city through the CHOOSE flow and the geo
        // has a non-empty code.
        if (needUpdateCityInProfile) {
            if (!TextUtils.isEmpty(geo.getCode())) {
                if (locationUseCases != null) {
                    locationUseCases.sendLocationOnServer(geo);
                }
            }
        }
    }

    public void setSearchParameters(SearchParameters searchParameters) {
        java.util.Objects.requireNonNull(searchParameters, "searchParameters == null");
        currentSearchParameters = searchParameters;
        // The provider gets the new parameters before reset() and the resubscription, so the
        // reloaded list is fetched with them.
        searchDataProvider.setSearchParams(searchParameters);
        reset();
        updateViewState();
        subscribe();
        subscribeOnSearchList();
        updateSubtitle();
    }

    public void setSearchStrategy(IMaterialSearchStrategy searchStrategy) {
        this.searchStrategy = searchStrategy;
        ((AdDataProviderWrapper<ExtendedUserData>)dataProvider).setAdSizeToDataSize(searchStrategy.columnsCount());
    }

    // Emits the id of a loaded, non-deleted user other than the given one;
    // queries more data when fewer than 25 candidates remain.
    public Maybe<Long> subscribeOnNextUser(long userId) {
        // Ads are dropped and each remaining item is unwrapped to its user data, in list order.
        io.reactivex.Flowable users = io.reactivex.Flowable.fromIterable(getData())
                .filter(item -> isNotAd((ListWithAdsItem) item))
                .map(item -> extractUserData((ListWithAdsItem) item));
        // skipWhile drops users up to the given one, filter drops deleted users, and skip(1) drops
        // the first one left. For example, with [A, B(given), C(deleted), D], the steps leave B,
        // C, D, then B, D, and finally D.
        io.reactivex.Flowable otherUsers = users.skipWhile(user -> isOtherUser(userId, (ExtendedUserData) user))
                .filter(user -> isNotDeleted((ExtendedUserData) user))
                .skip(1L);
        io.reactivex.Single otherUsersList = otherUsers.toList();
        // The side effect runs on the whole remaining list before take(3) trims it, so the length
        // check sees every candidate.
        io.reactivex.Single checkedList = otherUsersList.doOnSuccess(list -> queryIfShort((List) list));
        io.reactivex.Flowable firstUsers = checkedList.flattenAsFlowable(list -> list).take(3L);
        io.reactivex.Single firstUsersList = firstUsers.toList();
        io.reactivex.Flowable nextUserId = firstUsersList.flattenAsFlowable(list -> list)
                .take(1L)
                .map(user -> extractUserId((ExtendedUserData) user));
        // Completes empty when no user follows.
        return nextUserId.firstElement();
    }

    private static boolean isOtherUser(long userId1, ExtendedUserData user) {
        return user.userId != userId1;
    }

    private static boolean isNotDeleted(ExtendedUserData user) {
        return !user.deleted;
    }

    private static Long extractUserId(ExtendedUserData user) {
        return user.userId;
    }

    private static boolean isNotAd(ListWithAdsItem user) {
        return !user.isAd();
    }

    private static ExtendedUserData extractUserData(ListWithAdsItem user) {
        return (ExtendedUserData) user.data;
    }
    private void queryIfShort(List items) {
        // The threshold is a literal 25, separate from LIMIT. dataProvider.query() asks the
        // provider for more data and does not wait for it.
        if (items.size() < 25) {
            dataProvider.query();
        }
    }
}
