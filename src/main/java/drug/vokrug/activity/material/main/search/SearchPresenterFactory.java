/*
 * Builds the search screen's presenter, either fresh with the default search parameters or rebuilt
 * from a saved Bundle. It also writes the presenter's state back into a Bundle. save stores only
 * the user ids of non-ad rows, plus hasMore, the filtered count, the current search parameters and
 * whether the confirm-city sheet was shown. create reads the same keys and turns each id back into
 * an ExtendedUserData by looking it up in the user repository. Both methods must therefore agree
 * on the keys and on the serialization helper used for each value.
 */
package drug.vokrug.activity.material.main.search;

import android.os.Bundle;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.activity.material.main.ListPresenterStateSerialization;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.component.UsersRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import mvp.PresenterFactory;
import mvp.list.ListDataProvider;
import mvp.list.ListState;

class SearchPresenterFactory implements PresenterFactory<SearchPresenter, ISearchView> {

    /**
     * Bundle keys shared by save and create; renaming one on a single side loses that piece of
     * restored state.
     */
    public static final String STATE_STATE = "state_state";
    public static final String STATE_SEARCH_PARAMETERS = "state_search_parameters";
    public static final String STATE_SEARCH_CONFIRM_CITY_BS_SHOWN = "state_search_confirm_city_bs_shown";

    private final SearchParameters defaultSearchParameters;
    private final IRegionUseCases regions;
    private final int adPeriod;
    private final int adFirstIndex;

    /**
     * adFirstIndex comes before adPeriod here, and the presenter receives them in that same order.
     */
    SearchPresenterFactory(SearchParameters defaultSearchParameters, IRegionUseCases regions, int adFirstIndex, int adPeriod) {
        this.defaultSearchParameters = defaultSearchParameters;
        this.regions = regions;
        this.adPeriod = adPeriod;
        this.adFirstIndex = adFirstIndex;
    }

    @Override
    public SearchPresenter create(Bundle savedInstanceState) {
        SearchTitleHelper searchTitleHelper = new SearchTitleHelper(regions);
        // A null Bundle means there is no earlier state, so the defaults are used.
        if (savedInstanceState != null) {
            String state = savedInstanceState.getString(STATE_STATE);
            String searchParameters = savedInstanceState.getString(STATE_SEARCH_PARAMETERS);
            // An absent key reads as false, so the sheet counts as not shown.
            boolean confirmCityBsShown = savedInstanceState.getBoolean(STATE_SEARCH_CONFIRM_CITY_BS_SHOWN);

            // the saved state holds only user ids, the users are restored from the repository
            ListState<ExtendedUserData> listState = ListPresenterStateSerialization.deserializeState(state);
            SearchParameters params = ListPresenterStateSerialization.deserializeSearchParams(searchParameters);
            if (listState != null) {
                List<ExtendedUserData> data = new ArrayList<>();
                // Although the deserialized data is typed as ExtendedUserData, it holds the ids
                // that save wrote, so each entry is checked for Long and anything else is skipped.
                for (Object userId : listState.data) {
                    UsersRepository usersRepository = Components.getUserStorageComponent();
                    if (userId instanceof Long) {
                        // A user missing from the repository yields null, and that null is skipped.
                        ExtendedUserData userInfo = extendedUserDataFromUserInfo(usersRepository.getUser((Long) userId));
                        if (userInfo != null) data.add(userInfo);
                    }
                }
                // hasMore and filteredItemsCount are kept from the saved state even when some
                // users were skipped, so the restored list can be shorter than the saved one.
                ListState<ExtendedUserData> finalListState = new ListState<>(data, listState.hasMore, listState.filteredItemsCount);
                SearchDataProvider dataProvider = new SearchDataProvider(finalListState);
                return new SearchPresenter(dataProvider, params, searchTitleHelper, adFirstIndex, adPeriod, confirmCityBsShown);
            }
            // When no list state can be read, the search parameters and sheet flag are still
            // restored, and the provider starts from a null state.
            SearchDataProvider dataProvider = new SearchDataProvider(null);
            return new SearchPresenter(dataProvider, params, searchTitleHelper, adFirstIndex, adPeriod, confirmCityBsShown);
        } else {
            return getInitialPresenter(searchTitleHelper);
        }
    }


    /**
     * A fresh presenter gets the provider's initial state, the defaults given to the constructor,
     * and the confirm-city sheet marked as not shown.
     */
    private SearchPresenter getInitialPresenter(SearchTitleHelper searchTitleHelper) {
        ListState<ExtendedUserData> listState = ListDataProvider.initialState();
        SearchDataProvider dataProvider = new SearchDataProvider(listState);
        return new SearchPresenter(dataProvider, defaultSearchParameters, searchTitleHelper, adFirstIndex, adPeriod, false);
    }

    /**
     * Copies a repository UserInfo into the flat list item. A null user id becomes 0, and the
     * birthday, which must be non-null, is split into year, zero-based Calendar month and day.
     */
    private static ExtendedUserData extendedUserDataFromUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            Calendar birthday = userInfo.getBirthday();
            return new ExtendedUserData(
                    userInfo.getUserId() == null ? 0L : userInfo.getUserId(),
                    userInfo.getPhotoId(), userInfo.getAge(false), userInfo.getBadgeId(),
                    userInfo.getNick(), userInfo.getStatus(), userInfo.isMale(), userInfo.isDeleted(), userInfo.getVip(),
                    birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH),
                    userInfo.getName(), userInfo.getSurname(), userInfo.getCity(), userInfo.getRegionId(), userInfo.getRole());
        } else {
            return null;
        }
    }

    @Override
    public void save(SearchPresenter presenter, Bundle outState) {
        ListState<ListWithAdsItem<ExtendedUserData>> state = presenter.getState();
        List<Long> ids = new LinkedList<>();
        // Ad rows carry no user, so they are not saved.
        for (ListWithAdsItem<ExtendedUserData> item : state.data) {
            if (!item.isAd()) ids.add(item.data.userId);
        }
        // hasMore and the filtered count are taken from the full list state, ads included.
        ListState<Long> idsListState = new ListState<>(ids, state.hasMore, state.filteredItemsCount);
        SearchParameters searchParameters = presenter.getCurrentSearchParameters();

        outState.putString(STATE_STATE, ListPresenterStateSerialization.serializeState(idsListState));
        outState.putString(STATE_SEARCH_PARAMETERS, ListPresenterStateSerialization.serializeParams(searchParameters));
        outState.putBoolean(STATE_SEARCH_CONFIRM_CITY_BS_SHOWN, presenter.isConfirmCityBsShown());
    }

}
