package drug.vokrug.dagger;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.InAppPurchaseServiceNavigator;
import com.lannetia.contentpost.domain.IEventsUseCases;
import com.lannetia.favorites.domain.IFavoriteStatsUseCase;
import com.lannetia.favorites.domain.IFavoritesRepository;
import com.lannetia.favorites.domain.IFavoritesUseCases;
import com.lannetia.friends.data.IFriendsLocalDataSource;
import com.lannetia.friends.data.IFriendsServerDataSource;
import com.lannetia.friends.domain.IFriendsRepository;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.activity.chat.GroupChatNavigator;
import drug.vokrug.activity.material.main.drawer.DrawerStateUseCase;
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.IDrawerNavigator;
import drug.vokrug.activity.material.main.geosearch.data.GeoSearchServerDataSource;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.exchange.IExchangeNavigator;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.experiments.ExperimentsRepository;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.gifts.domain.IGiftsRepository;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.messaging.chat.domain.messages.IGhostMessagesUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.HardwareInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IHardwareInfoUseCases;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.games.domain.GamesInstalledNotifierReactorService;
import drug.vokrug.user.IFriendsUseCases;

import org.jetbrains.annotations.NotNull;

/**
 * Static access point to three component graphs: core, network and user. Most dependencies have
 * two getters: a plain one and one with the Nullable suffix. What the plain one does when its
 * graph is missing depends on which graph it reads.
 */
public final class Components {

    /**
     * Core graph, null until assigned. Core getters without the Nullable suffix dereference it
     * directly, so they throw NullPointerException if called before it is set, despite their
     * NotNull annotation.
     */
    static CoreComponent coreComponent = null;
    /**
     * Network graph, null until assigned. Plain network getters build it on demand through
     * ComponentsCreator. Nullable network getters only read it and never build it.
     */
    static NetworkComponent networkComponent = null;
    /**
     * User graph, null until assigned. While it is null, every user getter returns null, with or
     * without the Nullable suffix. Callers of the plain form must check for null too.
     */
    static UserComponent userComponent = null;

    /**
     * Throws NullPointerException while coreComponent is null. Use getHardwareInfoNullable in code
     * that can run before the core graph exists.
     */
    @NotNull
    public static HardwareInfo getHardwareInfo() {
        return coreComponent.getHardwareInfo();
    }

    /**
     * Returns null instead of throwing when the core graph is absent.
     */
    public static HardwareInfo getHardwareInfoNullable() {
        return coreComponent == null ? null : coreComponent.getHardwareInfo();
    }

    @NotNull
    public static IHardwareInfoUseCases getHardwareInfoUseCases() {
        return coreComponent.getHardwareInfoUseCases();
    }

    public static IHardwareInfoUseCases getHardwareInfoUseCasesNullable() {
        return coreComponent == null ? null : coreComponent.getHardwareInfoUseCases();
    }

    @NotNull
    public static IDBWrapper getIDBWrapper() {
        return coreComponent.getIDBWrapper();
    }

    @NotNull
    public static IClientCore getIClientCore() { return coreComponent.getIClientCore(); }

    public static IClientCore getIClientCoreNullable() { return coreComponent == null ? null : coreComponent.getIClientCore(); }

    @NotNull
    public static ICommonNavigator getICommonNavigator() {
        return coreComponent.getICommonNavigator();
    }

    public static ICommonNavigator getICommonNavigatorNullable() {
        return coreComponent == null ? null : coreComponent.getICommonNavigator();
    }

    /**
     * The plain and Nullable user getters have identical bodies, so the plain name promises
     * nothing about null. Change both when changing one, or callers of the two forms will see
     * different behaviour.
     */
    public static IDeviceTrackerUseCases getDeviceTrackerUseCases() { return userComponent == null ? null : userComponent.getDeviceTrackerUseCases(); }

    public static IDeviceTrackerUseCases getDeviceTrackerUseCasesNullable() { return userComponent == null ? null : userComponent.getDeviceTrackerUseCases(); }

    public static IDrawerNavigator getDrawerNavigator() { return userComponent == null ? null : userComponent.getDrawerNavigator(); }

    public static IDrawerNavigator getDrawerNavigatorNullable() { return userComponent == null ? null : userComponent.getDrawerNavigator(); }

    public static DrawerStateUseCase getDrawerStateUseCase() { return userComponent == null ? null : userComponent.getDrawerStateUseCase(); }

    public static DrawerStateUseCase getDrawerStateUseCaseNullable() { return userComponent == null ? null : userComponent.getDrawerStateUseCase(); }

    /**
     * This is the lazy path. If the network graph is absent, createDaggerNetworkComponent is
     * called and the field is read again afterwards. That call must assign networkComponent, or
     * the return statement throws NullPointerException. Once the graph exists, the creator is
     * skipped.
     */
    @NotNull
    public static IDynamicFeatureInstaller getDynamicFeatureInstaller() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getDynamicFeatureInstaller(); }

    /**
     * Never triggers creation. Returns null until a plain network getter, or other code, has built
     * the graph.
     */
    public static IDynamicFeatureInstaller getDynamicFeatureInstallerNullable() { return networkComponent == null ? null : networkComponent.getDynamicFeatureInstaller(); }

    public static IEventDetailsRepository getEventDetailsRepository() { return userComponent == null ? null : userComponent.getEventDetailsRepository(); }

    public static IEventDetailsRepository getEventDetailsRepositoryNullable() { return userComponent == null ? null : userComponent.getEventDetailsRepository(); }

    public static EventsComponent getEventsComponent() { return userComponent == null ? null : userComponent.getEventsComponent(); }

    public static EventsComponent getEventsComponentNullable() { return userComponent == null ? null : userComponent.getEventsComponent(); }

    public static IEventsConfigUseCases getEventsConfigUseCases() { return userComponent == null ? null : userComponent.getEventsConfigUseCases(); }

    public static IEventsConfigUseCases getEventsConfigUseCasesNullable() { return userComponent == null ? null : userComponent.getEventsConfigUseCases(); }

    public static IEventsUseCases getEventsUseCases() { return userComponent == null ? null : userComponent.getEventsUseCases(); }

    public static IEventsUseCases getEventsUseCasesNullable() { return userComponent == null ? null : userComponent.getEventsUseCases(); }

    public static IExchangeNavigator getExchangeNavigator() { return userComponent == null ? null : userComponent.getExchangeNavigator(); }

    public static IExchangeNavigator getExchangeNavigatorNullable() { return userComponent == null ? null : userComponent.getExchangeNavigator(); }

    public static IExchangeUseCases getExchangeUseCases() { return userComponent == null ? null : userComponent.getExchangeUseCases(); }

    public static IExchangeUseCases getExchangeUseCasesNullable() { return userComponent == null ? null : userComponent.getExchangeUseCases(); }

    public static ExperimentsRepository getExperimentsRepository() { return userComponent == null ? null : userComponent.getExperimentsRepository(); }

    public static ExperimentsRepository getExperimentsRepositoryNullable() { return userComponent == null ? null : userComponent.getExperimentsRepository(); }

    public static IFavoriteStatsUseCase getFavoriteStatUseCase() { return userComponent == null ? null : userComponent.getFavoriteStatUseCase(); }

    public static IFavoriteStatsUseCase getFavoriteStatUseCaseNullable() { return userComponent == null ? null : userComponent.getFavoriteStatUseCase(); }

    public static IFavoritesRepository getFavoritesRepository() { return userComponent == null ? null : userComponent.getFavoritesRepository(); }

    public static IFavoritesRepository getFavoritesRepositoryNullable() { return userComponent == null ? null : userComponent.getFavoritesRepository(); }

    public static IFavoritesUseCases getFavoritesUseCases() { return userComponent == null ? null : userComponent.getFavoritesUseCases(); }

    public static IFavoritesUseCases getFavoritesUseCasesNullable() { return userComponent == null ? null : userComponent.getFavoritesUseCases(); }

    public static IFriendsLocalDataSource getFriendsLocalDataSource() { return userComponent == null ? null : userComponent.getFriendsLocalDataSource(); }

    public static IFriendsLocalDataSource getFriendsLocalDataSourceNullable() { return userComponent == null ? null : userComponent.getFriendsLocalDataSource(); }

    public static IFriendsRepository getFriendsRepository() { return userComponent == null ? null : userComponent.getFriendsRepository(); }

    public static IFriendsRepository getFriendsRepositoryNullable() { return userComponent == null ? null : userComponent.getFriendsRepository(); }

    public static IFriendsServerDataSource getFriendsServerDataSource() { return userComponent == null ? null : userComponent.getFriendsServerDataSource(); }

    public static IFriendsServerDataSource getFriendsServerDataSourceNullable() { return userComponent == null ? null : userComponent.getFriendsServerDataSource(); }

    public static IFriendsUseCases getFriendsUseCases() { return userComponent == null ? null : userComponent.getFriendsUseCases(); }

    public static IFriendsUseCases getFriendsUseCasesNullable() { return userComponent == null ? null : userComponent.getFriendsUseCases(); }

    public static GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorService() { return userComponent == null ? null : userComponent.getGamesInstalledNotifierReactorService(); }

    public static GamesInstalledNotifierReactorService getGamesInstalledNotifierReactorServiceNullable() { return userComponent == null ? null : userComponent.getGamesInstalledNotifierReactorService(); }

    public static IGamesUseCases getGamesUseCases() { return userComponent == null ? null : userComponent.getGamesUseCases(); }

    public static IGamesUseCases getGamesUseCasesNullable() { return userComponent == null ? null : userComponent.getGamesUseCases(); }

    @NotNull
    public static IGeoFilterNavigator getGeoFilterNavigator() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGeoFilterNavigator();}

    /**
     * Unlike getGeoFilterNavigator, this can return null, because it does not create the network
     * graph.
     */
    public static IGeoFilterNavigator getGeoFilterNavigatorNullable() { return networkComponent == null ? null : networkComponent.getGeoFilterNavigator(); }

    @NotNull
    public static IGeoFilterUseCases getGeoFilterUseCases() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGeoFilterUseCases();}

    public static IGeoFilterUseCases getGeoFilterUseCasesNullable() { return networkComponent == null ? null : networkComponent.getGeoFilterUseCases(); }

    public static IGeoSearchNavigator getGeoSearchNavigator() { return userComponent == null ? null : userComponent.getGeoSearchNavigator(); }

    public static IGeoSearchNavigator getGeoSearchNavigatorNullable() { return userComponent == null ? null : userComponent.getGeoSearchNavigator(); }

    @NotNull
    public static GeoSearchServerDataSource getGeoSearchServerDataSource() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGeoSearchServerDataSource(); }

    public static GeoSearchServerDataSource getGeoSearchServerDataSourceNullable() { return networkComponent == null ? null : networkComponent.getGeoSearchServerDataSource(); }

    public static IGeoSearchUseCases getGeoSearchUseCases() { return userComponent == null ? null : userComponent.getGeoSearchUseCases(); }

    public static IGeoSearchUseCases getGeoSearchUseCasesNullable() { return userComponent == null ? null : userComponent.getGeoSearchUseCases(); }

    public static IGhostMessagesUseCases getGhostMessagesUseCases() { return userComponent == null ? null : userComponent.getGhostMessagesUseCases(); }

    public static IGhostMessagesUseCases getGhostMessagesUseCasesNullable() { return userComponent == null ? null : userComponent.getGhostMessagesUseCases(); }

    public static IGiftsNavigator getGiftsNavigator() { return userComponent == null ? null : userComponent.getGiftsNavigator(); }

    public static IGiftsNavigator getGiftsNavigatorNullable() { return userComponent == null ? null : userComponent.getGiftsNavigator(); }

    @NotNull
    public static IGiftsRepository getGiftsRepository() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getGiftsRepository(); }

    public static IGiftsRepository getGiftsRepositoryNullable() { return networkComponent == null ? null : networkComponent.getGiftsRepository(); }

    public static IGiftsUseCases getGiftsUseCases() { return userComponent == null ? null : userComponent.getGiftsUseCases(); }

    public static IGiftsUseCases getGiftsUseCasesNullable() { return userComponent == null ? null : userComponent.getGiftsUseCases(); }

    public static IGoogleBillingServiceUseCases getGoogleBillingServiceUseCases() { return userComponent == null ? null : userComponent.getGoogleBillingServiceUseCases(); }

    public static IGoogleBillingServiceUseCases getGoogleBillingServiceUseCasesNullable() { return userComponent == null ? null : userComponent.getGoogleBillingServiceUseCases(); }

    public static GroupChatNavigator getGroupChatNavigator() { return userComponent == null ? null : userComponent.getGroupChatNavigator(); }

    public static GroupChatNavigator getGroupChatNavigatorNullable() { return userComponent == null ? null : userComponent.getGroupChatNavigator(); }

    public static GuestsComponent getGuestsComponent() { return userComponent == null ? null : userComponent.getGuestsComponent(); }

    public static GuestsComponent getGuestsComponentNullable() { return userComponent == null ? null : userComponent.getGuestsComponent(); }

    public static IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCases() { return userComponent == null ? null : userComponent.getHuaweiBillingServiceUseCases(); }

    public static IHuaweiBillingServiceUseCases getHuaweiBillingServiceUseCasesNullable() { return userComponent == null ? null : userComponent.getHuaweiBillingServiceUseCases(); }

    public static InAppPurchaseServiceNavigator getIAPNavigator() { return userComponent == null ? null : userComponent.getIAPNavigator(); }

    public static InAppPurchaseServiceNavigator getIAPNavigatorNullable() { return userComponent == null ? null : userComponent.getIAPNavigator(); }

    @NotNull
    public static IInAppPurchaseServerDataSource getIAPServerDataSource() { if (networkComponent == null) ComponentsCreator.getInstance().createDaggerNetworkComponent(); return networkComponent.getIAPServerDataSource() ; }
     /**
      * Does not create the network graph, so it returns null until a plain network getter has run.
      */
     public static IInAppPurchaseServerDataSource getIAPServerDataSourceNullable() { return networkComponent == null ? null : networkComponent.getIAPServerDataSource(); }

     /**
      * Billing comes from the user graph. It stays null until userComponent is assigned, even
      * though the network-side purchase data source can already be built.
      */
     public static IBilling getIBilling() { return userComponent == null ? null : userComponent.getIBilling(); }

     public static IBilling getIBillingNullable() { return userComponent == null ? null : userComponent.getIBilling(); }
}
