package drug.vokrug.dagger;

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;
import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository;
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases;
import com.lannetia.appupdates.domain.IInAppUpdatesRepository;
import com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase;
import com.lannetia.appupdates.domain.InAppUpdatesUseCases;
import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator;
import com.lannetia.billing.sales.ISalesUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;
import com.lannetia.rateus.presentation.IInAppRateUsNavigator;
import com.lannetia.services.location.domain.ILocationServiceUseCases;
import drug.vokrug.IServerDataParser;
import drug.vokrug.common.domain.IncomeVoteUseCase;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.emoticon.IKeyboardOverlayPurchaseActionsProvider;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.image.IMemoryManager;
import drug.vokrug.image.data.ImageFastCacheDataSource;
import drug.vokrug.image.domain.IImageRepository;
import drug.vokrug.image.domain.ImageUseCases;
import drug.vokrug.imageloader.IImageCompressUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.inner.subscription.data.InnerSubscriptionServerDataSource;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.inner.subscription.presentation.InnerSubscriptionsNavigator;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.l10n.L10nComponent;
import drug.vokrug.l10n.Localization;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.messaging.chat.domain.messages.ILocalMessageUseCases;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.server.data.IServerDataSource;
import drug.vokrug.system.component.ImageStorageComponent;
import drug.vokrug.system.component.invites.InvitesComponent;
import drug.vokrug.user.IUserUseCases;

import org.jetbrains.annotations.NotNull;

// Static accessors that return dependencies from the core, network, user and l10n
// components; the Nullable variants return null when the component is not yet created.
public final class Components {
    /**
     * Nothing in this class assigns these package-private fields. Other code in the package sets
     * them, and every accessor reads them at call time, so each result comes from whichever
     * component is current.
     */
    static CoreComponent coreComponent;
    static NetworkComponent networkComponent;
    static UserComponent userComponent;
    static L10nComponent l10nComponent;

    /**
     * Nullable variants never trigger creation. They return null until the component exists, so
     * calling them leaves the component fields unchanged.
     */
    public static IDBWrapper getIDBWrapperNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIDBWrapper();
    }

    @NotNull
    public static IDateTimeUseCases getIDateTimeUseCases() {
        // Only network-backed getters create their component on demand. The next line dereferences
        // networkComponent, so it works only if the creation call assigns this field; otherwise it
        // throws NullPointerException.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIDateTimeUseCases();
    }

    public static IDateTimeUseCases getIDateTimeUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIDateTimeUseCases();
    }

    @NotNull
    public static IFakeIdUseCases getIFakeIdUseCases() {
        // Core getters without the Nullable suffix neither check nor create. coreComponent must be
        // set before the first call, or this throws NullPointerException despite the NotNull
        // marker.
        return coreComponent.getIFakeIdUseCases();
    }

    public static IFakeIdUseCases getIFakeIdUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIFakeIdUseCases();
    }

    @NotNull
    public static IImageUseCases getIImageUseCases() {
        // Creates the network component first if it is missing, with the same reliance on the
        // creation call assigning networkComponent as getIDateTimeUseCases.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIImageUseCases();
    }

    public static IImageUseCases getIImageUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIImageUseCases();
    }

    @NotNull
    public static ILocationUseCases getILocationUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getILocationUseCases();
    }

    public static ILocationUseCases getILocationUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getILocationUseCases();
    }

    @NotNull
    public static IMemoryManager getIMemoryManager() {
        // Requires coreComponent to be set. No creation happens here, as in getIFakeIdUseCases.
        return coreComponent.getIMemoryManager();
    }

    public static IMemoryManager getIMemoryManagerNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIMemoryManager();
    }

    /**
     * User-scoped getters never create the user component. Without one, this returns null exactly
     * like the Nullable variant, even without the suffix, so callers must check the result.
     */
    public static ISalesUseCases getISalesUseCases() {
        if(userComponent == null) return null;
        return userComponent.getISalesUseCases();
    }

    public static ISalesUseCases getISalesUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getISalesUseCases();
    }

    @NotNull
    public static IServerDataParser getIServerDataParser() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIServerDataParser();
    }

    public static IServerDataParser getIServerDataParserNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIServerDataParser();
    }

    @NotNull
    public static IServerDataSource getIServerDataSource() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getIServerDataSource();
    }

    public static IServerDataSource getIServerDataSourceNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getIServerDataSource();
    }

    /**
     * Returns null without a user component, the same as getIUserUseCasesNullable.
     */
    public static IUserUseCases getIUserUseCases() {
        if(userComponent == null) return null;
        return userComponent.getIUserUseCases();
    }

    public static IUserUseCases getIUserUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getIUserUseCases();
    }

    @NotNull
    public static IIdentificationUseCases getIdentificationUseCases() {
        // Requires coreComponent to be set; there is no null check before the call.
        return coreComponent.getIdentificationUseCases();
    }

    public static IIdentificationUseCases getIdentificationUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getIdentificationUseCases();
    }

    @NotNull
    public static IImageCompressUseCases getImageCompressUseCases() {
        // Requires coreComponent to be set; there is no null check before the call.
        return coreComponent.getImageCompressUseCases();
    }

    public static IImageCompressUseCases getImageCompressUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getImageCompressUseCases();
    }

    @NotNull
    public static ImageFastCacheDataSource getImageFastCacheDataSource() {
        // Requires coreComponent to be set; there is no null check before the call.
        return coreComponent.getImageFastCacheDataSource();
    }

    public static ImageFastCacheDataSource getImageFastCacheDataSourceNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getImageFastCacheDataSource();
    }

    @NotNull
    public static IImageRepository getImageRepo() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getImageRepo();
    }

    public static IImageRepository getImageRepoNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getImageRepo();
    }

    /**
     * Reads only. Unlike getImageStorageComponent below, this never builds the network component.
     */
    public static ImageStorageComponent getImageStorageComponentNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getImageStorageComponent();
    }

    @NotNull
    public static ImageStorageComponent getImageStorageComponent() {
        // May build the network component, so the first call can cost more than later ones.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getImageStorageComponent();
    }

    @NotNull
    public static ImageUseCases getImageUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getImageUseCases();
    }

    public static ImageUseCases getImageUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getImageUseCases();
    }

    /**
     * Returns null without a user component, like every user-scoped getter here.
     */
    public static IImpressionDataStatsUseCase getImpressionDataStatsUseCase() {
        if(userComponent == null) return null;
        return userComponent.getImpressionDataStatsUseCase();
    }

    public static IImpressionDataStatsUseCase getImpressionDataStatsUseCaseNullable() {
        if(userComponent == null) return null;
        return userComponent.getImpressionDataStatsUseCase();
    }

    public static IInAppNotificationsUseCases getInAppNotificationsUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInAppNotificationsUseCases();
    }

    public static IInAppNotificationsUseCases getInAppNotificationsUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInAppNotificationsUseCases();
    }

    public static IInAppRateUsNavigator getInAppRateUsNavigator() {
        if(userComponent == null) return null;
        return userComponent.getInAppRateUsNavigator();
    }

    public static IInAppRateUsNavigator getInAppRateUsNavigatorNullable() {
        if(userComponent == null) return null;
        return userComponent.getInAppRateUsNavigator();
    }

    @NotNull
    public static InAppUpdatesLoggingUseCase getInAppUpdatesLoggingUseCase() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesLoggingUseCase();
    }

    public static InAppUpdatesLoggingUseCase getInAppUpdatesLoggingUseCaseNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesLoggingUseCase();
    }

    @NotNull
    public static IInAppUpdatesNavigator getInAppUpdatesNavigator() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesNavigator();
    }

    public static IInAppUpdatesNavigator getInAppUpdatesNavigatorNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesNavigator();
    }

    @NotNull
    public static IInAppUpdatesRepository getInAppUpdatesRepository() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesRepository();
    }

    public static IInAppUpdatesRepository getInAppUpdatesRepositoryNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesRepository();
    }

    @NotNull
    public static InAppUpdatesUseCases getInAppUpdatesUseCases() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInAppUpdatesUseCases();
    }

    public static InAppUpdatesUseCases getInAppUpdatesUseCasesNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInAppUpdatesUseCases();
    }

    /**
     * Returns null without a user component. Callers cannot tell "no user yet" apart from a null
     * value supplied by the component.
     */
    public static IncomeVoteUseCase getIncomeVoteUseCase() {
        if(userComponent == null) return null;
        return userComponent.getIncomeVoteUseCase();
    }

    public static IncomeVoteUseCase getIncomeVoteUseCaseNullable() {
        if(userComponent == null) return null;
        return userComponent.getIncomeVoteUseCase();
    }

    @NotNull
    public static IInnerAdsServerDataSource getInnerAdsServerDataSource() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInnerAdsServerDataSource();
    }

    public static IInnerAdsServerDataSource getInnerAdsServerDataSourceNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInnerAdsServerDataSource();
    }

    @NotNull
    public static InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSource() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInnerSubscriptionServerDataSource();
    }

    public static InnerSubscriptionServerDataSource getInnerSubscriptionServerDataSourceNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInnerSubscriptionServerDataSource();
    }

    public static InnerSubscriptionUseCases getInnerSubscriptionUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionUseCases();
    }

    public static InnerSubscriptionUseCases getInnerSubscriptionUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionUseCases();
    }

    public static InnerSubscriptionsNavigator getInnerSubscriptionsNavigator() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionsNavigator();
    }

    public static InnerSubscriptionsNavigator getInnerSubscriptionsNavigatorNullable() {
        if(userComponent == null) return null;
        return userComponent.getInnerSubscriptionsNavigator();
    }

    @NotNull
    public static IInterstitialAdsRepository getInterstitialAdsRepository() {
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getInterstitialAdsRepository();
    }

    public static IInterstitialAdsRepository getInterstitialAdsRepositoryNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getInterstitialAdsRepository();
    }

    public static IInterstitialAdsUseCases getInterstitialAdsUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInterstitialAdsUseCases();
    }

    public static IInterstitialAdsUseCases getInterstitialAdsUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInterstitialAdsUseCases();
    }

    public static InvitesComponent getInvitesComponent() {
        if(userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    public static InvitesComponent getInvitesComponentNullable() {
        if(userComponent == null) return null;
        return userComponent.getInvitesComponent();
    }

    public static IInvitesUseCases getInvitesUseCases() {
        if(userComponent == null) return null;
        return userComponent.getInvitesUseCases();
    }

    public static IInvitesUseCases getInvitesUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getInvitesUseCases();
    }

    /**
     * The token is read from the user component on each call, so it is null whenever no user
     * component exists and follows it once one is set.
     */
    public static String getKamaToken() {
        if(userComponent == null) return null;
        return userComponent.getKamaToken();
    }

    public static String getKamaTokenNullable() {
        if(userComponent == null) return null;
        return userComponent.getKamaToken();
    }

    @NotNull
    public static IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCases() {
        // Requires coreComponent to be set; there is no null check before the call.
        return coreComponent.getKeyboardOverlayInputUseCases();
    }

    public static IKeyboardOverlayPurchaseActionsProvider getKeyboardOverlayInputUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getKeyboardOverlayInputUseCases();
    }

    /**
     * Returns the field as it stands, with no creation and no null check. The NotNull marker holds
     * only after l10nComponent has been assigned.
     */
    @NotNull
    public static L10nComponent getL10nComponent() {
        return l10nComponent;
    }

    public static ILinkNavigator getLinkNavigator() {
        if(userComponent == null) return null;
        return userComponent.getLinkNavigator();
    }

    public static ILinkNavigator getLinkNavigatorNullable() {
        if(userComponent == null) return null;
        return userComponent.getLinkNavigator();
    }

    public static ILocalMessageUseCases getLocalMessageUseCases() {
        if(userComponent == null) return null;
        return userComponent.getLocalMessageUseCases();
    }

    public static ILocalMessageUseCases getLocalMessageUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getLocalMessageUseCases();
    }

    @NotNull
    public static Localization getLocalizationImpl() {
        // Requires l10nComponent to be set. Unlike the network getters, nothing here creates it,
        // so an unset field throws NullPointerException.
        return l10nComponent.getLocalizationImpl();
    }

    public static Localization getLocalizationImplNullable() {
        if(l10nComponent == null) return null;
        return l10nComponent.getLocalizationImpl();
    }

    @NotNull
    public static ILocationNavigator getLocationNavigator() {
        // Creates the network component first if it is missing, like the other network getters.
        if(networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent();
        return networkComponent.getLocationNavigator();
    }

    public static ILocationNavigator getLocationNavigatorNullable() {
        if(networkComponent == null) return null;
        return networkComponent.getLocationNavigator();
    }

    @NotNull
    public static ILocationServiceUseCases getLocationServicesUseCases() {
        // Requires coreComponent to be set; there is no null check before the call.
        return coreComponent.getLocationServicesUseCases();
    }

    public static ILocationServiceUseCases getLocationServicesUseCasesNullable() {
        if(coreComponent == null) return null;
        return coreComponent.getLocationServicesUseCases();
    }

    public static ILoginCounterUseCases getLoginCounterUseCases() {
        if(userComponent == null) return null;
        return userComponent.getLoginCounterUseCases();
    }

    public static ILoginCounterUseCases getLoginCounterUseCasesNullable() {
        if(userComponent == null) return null;
        return userComponent.getLoginCounterUseCases();
    }
}
