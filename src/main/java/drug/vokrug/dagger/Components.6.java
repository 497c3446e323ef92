package drug.vokrug.dagger;

import com.lannetia.billing.sales.data.SalesDataSource;
import com.lannetia.billing.sales.domain.SalesInteractor;
import com.lannetia.billing.sales.domain.SalesUseCases;
import com.lannetia.rateus.domain.IRateUsRepository;
import com.lannetia.rateus.presentation.IRateUsNavigator;
import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.activity.profile.ProfileActivityNavigator;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository;
import drug.vokrug.common.domain.IScreenPlacementUseCase;
import drug.vokrug.kgdeviceinfo.domain.ISensorInfoRepository;
import drug.vokrug.messaging.chat.domain.messages.sending.ISendMessagesUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.profile.domain.IInterestsTagsUseCases;
import drug.vokrug.profile.domain.IProfilePrefsUseCase;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.sales.presentation.ISalesNavigator;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.search.domain.ISearchFriendFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersFilterUseCases;
import drug.vokrug.search.domain.ISearchUsersUseCases;
import drug.vokrug.search.domain.SearchUsersListUseCases;
import drug.vokrug.search.domain.SearchUsersParamsInteractor;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.sms.sending.SendSmsUseCases;
import drug.vokrug.statistics.domain.ISessionStatisticsUseCases;
import drug.vokrug.system.ServerSystemInfoListener;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.fcm.RemoteConfigComponent;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import drug.vokrug.video.domain.IRecommendedStreamUseCase;

import mvp.PresenterManager;

import org.jetbrains.annotations.NotNull;

/**
 * Static access point to three component graphs: core, network and user. Each field stays null
 * until it is assigned, and this class assigns none of them directly. The network graph is the
 * only one built on demand, through ComponentsCreator. Most getters come in pairs: a plain one and
 * a "Nullable" one that returns null instead of failing when its graph is absent.
 */
public final class Components {
    static CoreComponent coreComponent;
    static NetworkComponent networkComponent;
    /**
     * This can be null whenever no user graph exists. Every user-scoped getter, plain or Nullable,
     * then returns null rather than throwing.
     */
    static UserComponent userComponent;

    /**
     * There is no null guard here, so this throws NullPointerException if the core graph has not
     * been set yet. Where that can happen, use getPrefUseCasesNullable.
     */
    @NotNull
    public static IPrefsUseCases getPrefUseCases() {
        return coreComponent.getPrefUseCases();
    }

    public static IPrefsUseCases getPrefUseCasesNullable() {
        // The field is copied into a local so the null check and the call see the same reference,
        // even if the static is cleared or replaced in between.
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getPrefUseCases();
    }

    /**
     * Despite the plain name, this reads the user graph, not the core one. It returns null when
     * there is no user graph, exactly like getPreferencesComponentNullable.
     */
    public static PreferencesComponent getPreferencesComponent() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    public static PreferencesComponent getPreferencesComponentNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getPreferencesComponent();
    }

    /**
     * This has the same precondition as getPrefUseCases: the core graph must already exist.
     */
    @NotNull
    public static PresenterManager getPresenterManager() {
        return coreComponent.getPresenterManager();
    }

    public static PresenterManager getPresenterManagerNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getPresenterManager();
    }

    /**
     * From here on, plain and Nullable user getters have identical bodies. Callers of either must
     * handle a null result while no user graph is present.
     */
    public static ProfileActivityNavigator getProfileActivityNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfileActivityNavigator();
    }

    public static ProfileActivityNavigator getProfileActivityNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfileActivityNavigator();
    }

    public static IProfilePrefsUseCase getProfilePrefsUseCase() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePrefsUseCase();
    }

    public static IProfilePrefsUseCase getProfilePrefsUseCaseNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePrefsUseCase();
    }

    public static IProfilePresenter getProfilePresenter() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePresenter();
    }

    public static IProfilePresenter getProfilePresenterNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getProfilePresenter();
    }

    public static IQiwiPaymentRepository getQiwiPaymentRepository() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQiwiPaymentRepository();
    }

    public static IQiwiPaymentRepository getQiwiPaymentRepositoryNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQiwiPaymentRepository();
    }

    public static IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireInterestsTagsUseCases();
    }

    public static IInterestsTagsUseCases getQuestionnaireInterestsTagsUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getQuestionnaireInterestsTagsUseCases();
    }

    public static IRateUsNavigator getRateUsNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsNavigator();
    }

    public static IRateUsNavigator getRateUsNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsNavigator();
    }

    public static IRateUsRepository getRateUsRepository() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsRepository();
    }

    public static IRateUsRepository getRateUsRepositoryNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRateUsRepository();
    }

    public static IRatingNavigator getRatingNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRatingNavigator();
    }

    public static IRatingNavigator getRatingNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRatingNavigator();
    }

    public static IRecommendedStreamUseCase getRecommendedStreamUseCase() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRecommendedStreamUseCase();
    }

    public static IRecommendedStreamUseCase getRecommendedStreamUseCaseNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRecommendedStreamUseCase();
    }

    /**
     * This builds the network graph on first use. The check and the build are not synchronized, so
     * two threads arriving together can both call createDaggerNetworkComponent.
     */
    @NotNull
    public static IRegionUseCases getRegionUseCases() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        // The static is read again after the build rather than through a local. If the creator did
        // not assign networkComponent, or it was cleared meanwhile, this line throws
        // NullPointerException.
        return networkComponent.getRegionUseCases();
    }

    /**
     * This never triggers creation. It returns null while the network graph does not exist, so
     * calling it cannot build the graph as a side effect.
     */
    public static IRegionUseCases getRegionUseCasesNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getRegionUseCases();
    }

    /**
     * This uses the same lazy build as getRegionUseCases, and the same assignment rule applies.
     */
    @NotNull
    public static RegionsComponent getRegionsComponent() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getRegionsComponent();
    }

    public static RegionsComponent getRegionsComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getRegionsComponent();
    }

    /**
     * This is network-scoped, so asking for it is enough to build the whole network graph if it is
     * absent.
     */
    @NotNull
    public static RemoteConfigComponent getRemoteConfigComponent() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getRemoteConfigComponent();
    }

    public static RemoteConfigComponent getRemoteConfigComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getRemoteConfigComponent();
    }

    @NotNull
    public static IResourceLoaderUseCases getResourceLoaderUseCases() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getResourceLoaderUseCases();
    }

    public static IResourceLoaderUseCases getResourceLoaderUseCasesNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getResourceLoaderUseCases();
    }

    @NotNull
    public static ResourceQueueComponent getResourceQueueComponent() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getResourceQueueComponent();
    }

    public static ResourceQueueComponent getResourceQueueComponentNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getResourceQueueComponent();
    }

    /**
     * The core graph must already exist. Otherwise this throws NullPointerException, unlike the
     * network getters, which create their graph first.
     */
    @NotNull
    public static IResourcesProvider getResourcesProvider() {
        return coreComponent.getResourcesProvider();
    }

    public static IResourcesProvider getResourcesProviderNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getResourcesProvider();
    }

    /**
     * This is user-scoped, so the result is null while no user graph is present.
     */
    public static IRewardedActionUseCases getRewardedActionUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedActionUseCases();
    }

    public static IRewardedActionUseCases getRewardedActionUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedActionUseCases();
    }

    public static IRewardedActionNavigator getRewardedAdNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedAdNavigator();
    }

    public static IRewardedActionNavigator getRewardedAdNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getRewardedAdNavigator();
    }

    /**
     * The member is spelled getRichTetInteractor both here and on the core graph. Renaming only
     * one side breaks this delegation.
     */
    @NotNull
    public static IRichTextInteractor getRichTetInteractor() {
        return coreComponent.getRichTetInteractor();
    }

    public static IRichTextInteractor getRichTetInteractorNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getRichTetInteractor();
    }

    /**
     * This data source comes from the network graph, so it is available before any user graph
     * exists and triggers the lazy build if needed. The sales interactor, navigator, use cases and
     * view provider below come from the user graph and can be null.
     */
    @NotNull
    public static SalesDataSource getSalesDataSource() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getSalesDataSource();
    }

    public static SalesDataSource getSalesDataSourceNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getSalesDataSource();
    }

    /**
     * This returns null without a user graph, even though getSalesDataSource above succeeds in the
     * same state.
     */
    public static SalesInteractor getSalesInteractor() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesInteractor();
    }

    public static SalesInteractor getSalesInteractorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesInteractor();
    }

    public static ISalesNavigator getSalesNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesNavigator();
    }

    public static ISalesNavigator getSalesNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesNavigator();
    }

    public static SalesUseCases getSalesUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesUseCases();
    }

    public static SalesUseCases getSalesUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesUseCases();
    }

    public static ISalesViewProvider getSalesViewProvider() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesViewProvider();
    }

    public static ISalesViewProvider getSalesViewProviderNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSalesViewProvider();
    }

    public static IScreenPlacementUseCase getScreenPlacementUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenPlacementUseCases();
    }

    public static IScreenPlacementUseCase getScreenPlacementUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenPlacementUseCases();
    }

    public static IScreenshotLockUseCases getScreenshotLockUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLockUseCases();
    }

    public static IScreenshotLockUseCases getScreenshotLockUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLockUseCases();
    }

    public static IScreenshotLocker getScreenshotLocker() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLocker();
    }

    public static IScreenshotLocker getScreenshotLockerNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getScreenshotLocker();
    }

    public static ISearchFriendFilterUseCases getSearchFriendFilterUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchFriendFilterUseCases();
    }

    public static ISearchFriendFilterUseCases getSearchFriendFilterUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchFriendFilterUseCases();
    }

    public static ISearchIteratorUseCases getSearchIteratorUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchIteratorUseCases();
    }

    public static ISearchIteratorUseCases getSearchIteratorUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchIteratorUseCases();
    }

    public static ISearchUsersFilterUseCases getSearchUsersFilterUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersFilterUseCases();
    }

    public static ISearchUsersFilterUseCases getSearchUsersFilterUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersFilterUseCases();
    }

    public static SearchUsersListUseCases getSearchUsersListUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersListUseCases();
    }

    public static SearchUsersListUseCases getSearchUsersListUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersListUseCases();
    }

    public static SearchUsersParamsInteractor getSearchUsersParamsInteractor() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersParamsInteractor();
    }

    public static SearchUsersParamsInteractor getSearchUsersParamsInteractorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersParamsInteractor();
    }

    public static ISearchUsersUseCases getSearchUsersUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersUseCases();
    }

    public static ISearchUsersUseCases getSearchUsersUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSearchUsersUseCases();
    }

    public static ISelectNavigator getSelectNavigator() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSelectNavigator();
    }

    public static ISelectNavigator getSelectNavigatorNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSelectNavigator();
    }

    public static ISendMessagesUseCases getSendMessagesUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSendMessagesUseCases();
    }

    public static ISendMessagesUseCases getSendMessagesUseCasesNullable() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSendMessagesUseCases();
    }

    /**
     * SMS sending comes from the core graph, so unlike the message-sending getters above, it does
     * not depend on a user graph. It still requires the core graph to be set.
     */
    @NotNull
    public static SendSmsUseCases getSendSmsUseCases() {
        return coreComponent.getSendSmsUseCases();
    }

    public static SendSmsUseCases getSendSmsUseCasesNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getSendSmsUseCases();
    }

    /**
     * This has the same core-graph precondition as getPrefUseCases and throws NullPointerException
     * if the graph is absent.
     */
    @NotNull
    public static ISensorInfoRepository getSensorInfoRepository() {
        return coreComponent.getSensorInfoRepository();
    }

    public static ISensorInfoRepository getSensorInfoRepositoryNullable() {
        CoreComponent coreComponent = Components.coreComponent;
        if (coreComponent == null) return null;
        return coreComponent.getSensorInfoRepository();
    }

    /**
     * This is network-scoped and built on demand like getRegionUseCases. The creator must assign
     * networkComponent before the next line reads it.
     */
    @NotNull
    public static ServerSystemInfoListener getServerSystemInfoListener() {
        if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getServerSystemInfoListener();
    }

    /**
     * This returns null instead of building the network graph, so it leaves the graph absent if it
     * was absent.
     */
    public static ServerSystemInfoListener getServerSystemInfoListenerNullable() {
        NetworkComponent networkComponent = Components.networkComponent;
        if (networkComponent == null) return null;
        return networkComponent.getServerSystemInfoListener();
    }

    /**
     * This is the only user-scoped getter without a Nullable twin. It already returns null when
     * the user graph is absent, so callers must check the result.
     */
    public static ISessionStatisticsUseCases getSessionStatisticsUseCases() {
        UserComponent userComponent = Components.userComponent;
        if (userComponent == null) return null;
        return userComponent.getSessionStatisticsUseCases();
    }

}
