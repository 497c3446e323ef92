/*
 * Shows a paged list of found users, possibly mixed with ad items, through a presenter, and lets
 * the user switch the list's display strategy, edit search parameters in a separate activity, and
 * choose or confirm a city. A strategy from SearchStrategyFactory wraps the recycler into a new
 * adapter, and the old adapter's stub mode, footer loader and data are carried over. Each geo
 * change saves the city, runs a new search and then rebuilds the header. The header asks for the
 * photoline status of the region and swaps a photoline fragment and an invisible span fragment
 * inside the child fragment manager. Rx subscriptions are kept in the base class's
 * onCreateSubscription and onStartSubscription.
 */
package drug.vokrug.activity.material.main.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.material.main.InvisibleSpanFragment;
import drug.vokrug.activity.material.main.search.cmd.SearchManager;
import drug.vokrug.activity.material.main.search.cmd.SearchParameters;
import drug.vokrug.activity.material.main.search.params.SearchParametersActivity;
import drug.vokrug.activity.material.main.search.photoline.PhotolineConfig;
import drug.vokrug.activity.material.main.search.photoline.PhotolineItemListFragment;
import drug.vokrug.activity.material.main.search.strategy.IMaterialSearchStrategy;
import drug.vokrug.activity.material.main.search.strategy.SearchStrategyFactory;
import drug.vokrug.activity.material.main.search.todo.BaseUserData;
import drug.vokrug.activity.material.main.search.todo.ExtendedUserData;
import drug.vokrug.activity.material.view.ListMVPFragment;
import drug.vokrug.activity.profile.ProfileActivityNavigator;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.geofilter.domain.GeoRecordInfo;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.command.PhotolineStatusCommand;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.ads.config.AdsConfig;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.ConfirmGeoPositionBottomSheet;
import drug.vokrug.uikit.bottomsheet.confirmgeoposition.GeoPositionBsFactory;
import drug.vokrug.uikit.recycler.LoadMoreScrollListener;
import drug.vokrug.uikit.recycler.RecyclerViewAdapter;
import drug.vokrug.utils.MessageBuilder;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public class MaterialSearchFragment extends ListMVPFragment<ISearchView, SearchPresenter, ListWithAdsItem<ExtendedUserData>> implements ISearchView{

    /**
     * Used both to show the confirm-city bottom sheet and to find it again in onStart, so that its
     * result subscription is restored after a restart.
     */
    private static final String CONFIRM_CITY_TAG = "CONFIRM_CITY_TAG";
    public static final String PHOTOLINE_TAG = "photoline";

    public static final String FM_TAG = "material_search";
    private static final String SOURCE = "SearchResults";
    /**
     * Request code for SearchParametersActivity; onActivityResult reacts only to this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 9889;
    /**
     * Extra key for each strategy menu item's Intent; it carries the strategy type, which
     * onOptionsItemSelected reads back.
     */
    private static final String STRATEGY_TYPE = "strategy type";
    private SearchStrategyFactory searchStrategyFactory;

    /**
     * These three callbacks are handed to SearchStrategyFactory in onCreateView; the click ones
     * cast the emitted object to BaseUserData.
     */
    private final io.reactivex.functions.Consumer avatarClickAction = data -> openProfile((BaseUserData) data);
    private final io.reactivex.functions.Consumer chatClickAction = data -> openChat((BaseUserData) data);
    private final io.reactivex.functions.Action scrollToFooterAction = this::onReachEnd;

    private final IGeoFilterNavigator geoFilterNavigator = Components.getGeoFilterNavigator();

    /**
     * Must run after the adapter field already holds the new adapter: it copies stub mode, footer
     * loader visibility and data from the replaced one so the list keeps its content when the
     * strategy changes.
     */
    private void copyStateFromPreviousAdapter(SearchAdapter adapter) {
        ((SearchAdapter)this.adapter).setStubMode(adapter.isStubMode());
        this.adapter.setFooterLoaderVisible(adapter.isFooterLoaderVisible());
        this.adapter.setData(adapter.getData());
    }

    /**
     * Returns null when there is no current user; factory() then throws, while
     * performSearchWithNewGeo skips storing the geo.
     */
    private SearchManager createSearchManager() {
        UserInfo currentUser = Components.getCurrentUser();
        if (currentUser == null) {
            return null;
        }

        return new SearchManager(getContext(), currentUser.isMale(), currentUser.getRegionId());
    }

    /**
     * Casts the host to AppCompatActivity and throws NullPointerException with a message when it
     * has no support action bar.
     */
    @NonNull
    private ActionBar getActionBar() {
        AppCompatActivity act = (AppCompatActivity) getActivity();
        ActionBar ab = act.getSupportActionBar();
        java.util.Objects.requireNonNull(ab, "actionBar == null");
        return ab;
    }

    /**
     * Picks up a city result the geo filter navigator may already hold; a value is delivered on
     * the UI thread to saveCityAndSearch, and the observer is kept in onCreateSubscription.
     */
    private void handleChangeCity() {
        io.reactivex.Maybe cityResult = geoFilterNavigator.tryGetResult(getActivity())
                .observeOn(UIScheduler.uiThread());
        io.reactivex.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver(info -> saveCityAndSearch((GeoRecordInfo) info), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        cityResult.subscribe(observer);
        onCreateSubscription.add(observer);
    }
    
    /**
     * Requests an unbounded number of results from the sheet and forwards each on the UI thread to
     * keepCityFromConfirm; called from onStart and when the sheet is first shown, and kept in
     * onStartSubscription.
     */
    private void handleConfirmCityResult(ConfirmGeoPositionBottomSheet cb) {
        io.reactivex.Flowable resultFlow = cb.getResultFlow()
                .observeOn(UIScheduler.uiThread());
        io.reactivex.internal.subscribers.LambdaSubscriber subscriber = new io.reactivex.internal.subscribers.LambdaSubscriber(result -> keepCityFromConfirm((ConfirmGeoPositionBottomSheet.Result) result), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        resultFlow.subscribe(subscriber);
        onStartSubscription.add(subscriber);
    }

    /**
     * One transaction removes the photoline fragment if it exists and adds the invisible span
     * fragment under tag "search" only if absent, so repeated calls do not add duplicates.
     * executePendingTransactions applies it at once, so a following findFragmentByTag sees the new
     * state.
     */
    private void hidePhotolineShowInvis() {
        FragmentManager fManager = getChildFragmentManager();
        Fragment photolineFragment = fManager.findFragmentByTag(PHOTOLINE_TAG);
        Fragment invisFragment = fManager.findFragmentByTag("search");
        FragmentTransaction transaction = fManager.beginTransaction();
        if (photolineFragment != null) {
            transaction.remove(photolineFragment);
        }
        if (invisFragment == null) {
            transaction.add(R.id.invis_span, InvisibleSpanFragment.Companion.create(), "search");
        }
        transaction.commitAllowingStateLoss();
        fManager.executePendingTransactions();
    }

    private void saveCityAndSearch(GeoRecordInfo geoRecordInfo) {
        getPresenter().saveToProfile(geoRecordInfo);
        performSearchWithNewGeo(geoRecordInfo);
    }
    
    private void keepCityFromConfirm(ConfirmGeoPositionBottomSheet.Result result) {
        getPresenter().keepCurrentUserCity(result);
    }

    private void openProfile(BaseUserData data) {
        Statistics.userAction("MaterialSearchFragment.openProfile");
        ProfileActivityNavigator navigator = Components.getProfileActivityNavigator();
        if (navigator != null) {
            navigator.startProfile(getActivity(), data.userId, getPresenter().getPresenterId(), false, SOURCE);
        }
    }

    private void openChat(BaseUserData data) {
        Statistics.userAction("MaterialSearchFragment.openChat");
        ProfileActivityNavigator navigator = Components.getProfileActivityNavigator();
        FragmentActivity activity = getActivity();
        if (navigator != null && activity != null) {
            navigator.startChat(activity, data.userId, false, OpenChatSource.Search.INSTANCE, SOURCE);
        }
    }

    private void onReachEnd() {
        getPresenter().onCloseToEnd();
    }

    private void onSearchParametersClick(View view) {
        showSearchParameters();
    }

    /**
     * The pair holds the enabled flag first and the cost second. When enabled, the invisible span
     * is removed and the photoline is added, or an existing one is refreshed only if region or
     * cost differ: existing region "A" cost 10 with a new status "A", 10 does nothing, while "A",
     * 20 triggers refresh with the sex preference key. When disabled, the invisible span is shown
     * instead.
     */
    private void onPhotolineStatus(String regionCode, SearchParameters searchParameters, Pair<Boolean, Long> photolineStatus) {
        Boolean photolineEnabled = photolineStatus.getFirst();
        Long cost = photolineStatus.getSecond();

        if (photolineEnabled) {
            FragmentManager fManager = getChildFragmentManager();
            Fragment photolineFragment = fManager.findFragmentByTag(PHOTOLINE_TAG);
            Fragment invisFragment = fManager.findFragmentByTag("search");
            FragmentTransaction transaction = fManager.beginTransaction();
            if (invisFragment != null) {
                transaction.remove(invisFragment);
            }
            if (photolineFragment == null) {
                transaction.add(R.id.area_photoline, PhotolineItemListFragment.create(regionCode, cost), PHOTOLINE_TAG);
            } else {
                if (!regionCode.equals(((PhotolineItemListFragment) photolineFragment).getRegionCode())
                        || !cost.equals(((PhotolineItemListFragment) photolineFragment).getCost())) {
                    ((PhotolineItemListFragment) photolineFragment)
                            .refresh(regionCode, cost, searchParameters.getSex().prefKey);
                }
            }
            transaction.commitAllowingStateLoss();
            fManager.executePendingTransactions();
        } else {
            hidePhotolineShowInvis();
        }
    }

    private void onGeoFilterResult(GeoRecordInfo geoRecordInfo) {
        getPresenter().saveToProfile(geoRecordInfo);
        performSearchWithNewGeo(geoRecordInfo);
    }

    /**
     * Callers must have created searchStrategyFactory first, in onCreateView. Statistics records
     * the strategy's type name before the adapter is rebuilt.
     */
    private void setCurrentStrategy(boolean needShowData) {
        IMaterialSearchStrategy strategy = searchStrategyFactory.peekCurrentStrategy();
        Statistics.systemAction("search.type.material." + strategy.getTypeName());
        // Null on the first call, in which case no state is copied.
        SearchAdapter oldAdapter = (SearchAdapter)adapter;
        adapter = strategy.decorate(recycler);
        if (oldAdapter != null) {
            copyStateFromPreviousAdapter(oldAdapter);
        }
        recycler.setOnTouchListener(new PopupTouchInterceptor((SearchAdapter) adapter, 0));
        // Adds a scroll listener that only reports a load-more statistics event; loading more
        // itself goes through scrollToFooterAction.
        recycler.addOnScrollListener(new LoadMoreScrollListener(0, 0, () -> {
            UnifyStatistics.clientSearchScreen("oldCoordinate", "loadMore", "around");
            return Unit.INSTANCE;
        }));
        // If the presenter exists it gets the strategy; with needShowData true its current data is
        // shown again in the new adapter, while createAdapter passes false.
        SearchPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setSearchStrategy(strategy);
            if (needShowData) {
                showData(presenter.getData());
            }
        }
    }

    /**
     * The photoline is requested only when the config exists and is enabled and search parameters
     * are known. The geo code wins over the region code: region "X" with geo "Y" gives "Y", an
     * empty geo gives "X", and both empty shows the invisible span.
     */
    private void setupHeader() {
        PhotolineConfig config = PhotolineConfig.get();
        SearchParameters searchParameters = getCurrentSearchParameters();
        if (config == null || !config.getEnabled() || searchParameters == null) {
            hidePhotolineShowInvis();
            return;
        }

        String regionCode = searchParameters.getRegionCode();
        String geoCode = searchParameters.getGeoCode();
        if (!TextUtils.isEmpty(geoCode)) {
            regionCode = geoCode;
        }
        if (TextUtils.isEmpty(regionCode)) {
            hidePhotolineShowInvis();
            return;
        }
        PhotolineStatusCommand command = new PhotolineStatusCommand(regionCode);
        // Effectively final copy for the lambda, since regionCode may have been reassigned.
        String photolineRegionCode = regionCode;
        // The subscription is set up before send(), so a reply arriving after the send reaches
        // onPhotolineStatus on the main thread.
        onCreateSubscription.add(command.getPhotolineStatusPublishSubject()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(photolineStatus -> onPhotolineStatus(photolineRegionCode, searchParameters, photolineStatus),
                        RxUtilsKt.LOG_THROWABLE));
        command.send();
    }

    /**
     * Builds the adapter through the current strategy without re-showing data and returns the
     * field setCurrentStrategy just set.
     */
    @Override
    public RecyclerViewAdapter createAdapter() {
        setCurrentStrategy(false);
        return adapter;
    }

    /**
     * Builds the presenter factory from the user's default search parameters and the ad placement
     * settings. The first ad index and frequency stay 0 when the ads component or its config is
     * missing; with no current user it throws.
     */
    @Override
    public mvp.PresenterFactory factory() {
        RegionsComponent component = Components.getRegionsComponent();
        SearchManager cui = createSearchManager();
        if (cui == null) {
            throw new NullPointerException("Can't create search factory cui== null");
        }

        SearchParameters searchParameters = cui.getDefaultSearchParameter();

        int searchFirstIndex = 0;
        int searchFrequency = 0;

        AdsComponent adsComponent = Components.getAdsComponent();
        if (adsComponent != null) {
            AdsConfig config = adsComponent.getAdsConfig();
            if (config != null) {
                searchFirstIndex = config.getSearchFirstIndex();
                searchFrequency = config.getSearchFrequency();
            }
        }

        return new SearchPresenterFactory(searchParameters, component, searchFirstIndex, searchFrequency);
    }

    public SearchParameters getCurrentSearchParameters() {
        SearchPresenter presenter = getPresenter();
        if (presenter != null) {
            return presenter.getCurrentSearchParameters();
        }
        return null;
    }

    @Override
    public ISearchView getPresentedView() {
        return  this;
    }

    /**
     * Parameters return as JSON in the "searchParams" extra, the same key showSearchParameters
     * writes with Gson; the search runs first, then the header is rebuilt for the possibly new
     * region.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String json = data.getStringExtra("searchParams");
            SearchParameters searchParameters = new Gson().fromJson(json, SearchParameters.class);
            performSearch(searchParameters);
            setupHeader();
        }
    }

    /**
     * Adds one checkable item per strategy; arguments evaluate left to right, so ++i makes the
     * item id and order equal, 1 for the first strategy, 2 for the second. The exclusive group
     * check keeps only one strategy item checked, and each item's Intent carries its type.
     */
    @Override
    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.material_search, menu);
        int i = 0;
        List<IMaterialSearchStrategy> strategies = searchStrategyFactory.getStrategies();
        for (IMaterialSearchStrategy strategy : strategies) {
            String title = L10n.localize(strategy.getL10nKey());
            MenuItem item = menu.add(Menu.NONE, ++i, i, title);
            item.setCheckable(true);
            item.setChecked(strategy == searchStrategyFactory.peekCurrentStrategy());
            Intent intent = new Intent();
            intent.putExtra(STRATEGY_TYPE, strategy.getType());
            item.setIntent(intent);
        }
        menu.setGroupCheckable(Menu.NONE, true, true);
    }

    /**
     * An OutOfMemoryError while loading the empty-state drawable is logged and the image is left
     * unset. The hint text is only set while a context is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        ImageView searchEmpty = (ImageView)v.findViewById(R.id.search_empty);
        try {
            searchEmpty.setImageDrawable(getResources().getDrawable(R.drawable.search_empty));
        } catch (OutOfMemoryError error) {
            CrashCollector.logException(error);
        }

        TextView emptyViewHint = (TextView)v.findViewById(R.id.search_empty_hint);
        if (getContext() != null) {
            emptyViewHint.setText(MessageBuilder.build(L10n.localize("material_search_empty_view_hint"), IRichTextInteractor.BuildType.ALL));
        }

        // Created here, so setCurrentStrategy and the menu code depend on this view having been
        // created.
        searchStrategyFactory = new SearchStrategyFactory(getActivity(), avatarClickAction, chatClickAction, scrollToFooterAction);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The parameters item opens the parameters activity; any other item is treated as a strategy
     * item, whose type is read from its Intent with 0 as the default, then the adapter is rebuilt
     * and the data shown again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_material_search_parameters) {
            showSearchParameters();
            return true;
        }
        
        Intent intent = item.getIntent();
        int type = intent.getIntExtra(STRATEGY_TYPE, 0);
        searchStrategyFactory.changeToType(type);
        setCurrentStrategy(true);
        item.setChecked(true);
        Statistics.userAction("searchSwitch.material." + searchStrategyFactory.peekCurrentStrategy().getTypeName());
        return true;
    }

    /**
     * Looks the confirm-city sheet up in the parent fragment manager and, if it is still shown,
     * subscribes to its results again.
     */
    @Override
    public void onStart() {
        super.onStart();
        ConfirmGeoPositionBottomSheet cb = (ConfirmGeoPositionBottomSheet)getFragmentManager().findFragmentByTag(CONFIRM_CITY_TAG);
        if (cb != null) {
            handleConfirmCityResult(cb);
        }
    }

    /**
     * Builds the header, wires the parameters button, enables the options menu, logs the screen
     * opening and then checks for a pending city result.
     */
    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        setupHeader();
        view.findViewById(R.id.search_parameters)
                .setOnClickListener(this::onSearchParametersClick);
        setHasOptionsMenu(true);
        UnifyStatistics.clientSearchScreen("oldCoordinate", "opened", "around");
        handleChangeCity();
    }

    /**
     * Clears the subtitle that setSubtitle put on the shared action bar.
     */
    @Override
    public void onViewDestroyedImpl() {
        super.onViewDestroyedImpl();

        getActionBar().setSubtitle(null);
    }

    /**
     * Ad items are only counted in statistics; only user items open a profile.
     */
    @Override
    public void open(ListWithAdsItem<ExtendedUserData> item) {
        Statistics.userAction("MaterialSearchFragment.openProfile");

        if (!item.isAd()) {
            ProfileActivityNavigator navigator = Components.getProfileActivityNavigator();
            FragmentActivity activity = getActivity();
            if (navigator != null && activity != null) {
                navigator.startProfile(activity, item.data.userId, getPresenter().getPresenterId(), false, SOURCE);
            }
        }
    }

    /**
     * Resets the scroll position first; the new parameters reach the presenter only if it exists.
     */
    public void performSearch(SearchParameters searchParameters) {
        recycler.setScrollY(0);
        SearchPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setSearchParameters(searchParameters);
        }
    }

    /**
     * The presenter derives parameters from the geo record; its name and code are stored through
     * SearchManager when a current user exists, then the search runs and the header is rebuilt.
     */
    @Override
    public void performSearchWithNewGeo(GeoRecordInfo geoRecordInfo) {
        SearchParameters parameters = getPresenter().getNewSearchParameters(geoRecordInfo);
        SearchManager manager = createSearchManager();
        if (manager != null) {
            manager.storeGeo(geoRecordInfo.getName(), geoRecordInfo.getCode());
        }
        performSearch(parameters);
        setupHeader();
    }

    @Override
    public void scrollToBegin() {
        if(recycler != null) {
            recycler.scrollToPosition(0);
        }
    }

    /**
     * Stub mode mirrors the empty loader, so the adapter switches together with it.
     */
    @Override
    public void setEmptyLoaderVisible(boolean visible) {
        super.setEmptyLoaderVisible(visible);
        ((SearchAdapter)adapter).setStubMode(visible);
    }


    @Override
    public void setSubtitle(String title, String subtitle) {
        ActionBar actionBar = getActionBar();
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
    }

    /**
     * The sheet is shown under CONFIRM_CITY_TAG, which lets onStart find it and subscribe again
     * later.
     */
    @Override
    public void showConfirmCityDialog(GeoRecordInfo recordInfo, boolean canChangeCity) {
        FragmentManager fm = getFragmentManager();
        ConfirmGeoPositionBottomSheet cb = GeoPositionBsFactory.showSearchConfirmBottomSheet(fm, canChangeCity, recordInfo, CONFIRM_CITY_TAG);
        handleConfirmCityResult(cb);
    }

    /**
     * Opens the city chooser instead of reading a pending result; requireActivity throws when the
     * fragment is detached, and the result goes through onGeoFilterResult.
     */
    @Override
    public void showGeoFilter() {
        io.reactivex.Maybe cityResult = geoFilterNavigator.chooseCityInSearch(requireActivity())
                .observeOn(UIScheduler.uiThread());
        io.reactivex.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver(info -> onGeoFilterResult((GeoRecordInfo) info), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
        cityResult.subscribe(observer);
        onCreateSubscription.add(observer);
    }

    /**
     * Does nothing while the presenter has no parameters; otherwise sends them as JSON with a
     * material-search flag and waits for REQUEST_CODE.
     */
    @Override
    public void showSearchParameters() {
        SearchParameters searchParameters = getCurrentSearchParameters();
        if (searchParameters != null) {
            Intent intent = new Intent(getActivity(), SearchParametersActivity.class);
            intent.putExtra("searchParams", new Gson().toJson(searchParameters));
            intent.putExtra("material_search", true);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

}
