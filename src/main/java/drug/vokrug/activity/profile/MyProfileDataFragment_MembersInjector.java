/*
 * Fills fifteen dependency fields of a MyProfileDataFragment: gifts, location, geo filter, image
 * choosing, account, billing, exchange, friends, balance, screen placement, prefs and config. The
 * providers are captured at construction and left untouched until injectMembers. injectMembers
 * calls each provider's get() once, casts the result to the field's type and hands it to the
 * matching static setter. Unlike the activity injector, no superclass setter runs first, so every
 * field written here comes from this class.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.common.domain.IScreenPlacementUseCase;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class MyProfileDataFragment_MembersInjector implements MembersInjector {
    /**
     * Fields are declared alphabetically, but the constructor and injectMembers use their own
     * fixed order. Fields are matched by name, so reordering declarations changes nothing, while
     * reordering constructor parameters changes which provider feeds which field.
     */
    private final Provider accountUseCasesProvider;
    private final Provider balanceRepositoryProvider;
    private final Provider billingUseCasesProvider;
    private final Provider chooseImagesNavigatorProvider;
    private final Provider configUseCasesProvider;
    private final Provider exchangeUseCasesProvider;
    private final Provider friendsUseCasesProvider;
    private final Provider geoFilterNavigatorProvider;
    private final Provider geoFilterUseCasesProvider;
    private final Provider giftNavigatorProvider;
    private final Provider giftsUseCasesProvider;
    private final Provider locationNavigatorProvider;
    private final Provider locationUseCasesProvider;
    private final Provider prefsUseCasesProvider;
    private final Provider screenPlacementUseCasesProvider;

    /**
     * Parameter order is the contract with callers: each argument is stored in the field of the
     * same name, so providers must be passed in this exact sequence, gift navigator first and
     * config last. Swapping two providers of different types only shows up as a ClassCastException
     * once injectMembers runs.
     */
    public MyProfileDataFragment_MembersInjector(Provider giftNavigatorProvider, Provider giftsUseCasesProvider, Provider locationUseCasesProvider, Provider locationNavigatorProvider, Provider geoFilterNavigatorProvider, Provider chooseImagesNavigatorProvider, Provider geoFilterUseCasesProvider, Provider accountUseCasesProvider, Provider billingUseCasesProvider, Provider exchangeUseCasesProvider, Provider friendsUseCasesProvider, Provider balanceRepositoryProvider, Provider screenPlacementUseCasesProvider, Provider prefsUseCasesProvider, Provider configUseCasesProvider) {
        this.giftNavigatorProvider = giftNavigatorProvider;
        this.giftsUseCasesProvider = giftsUseCasesProvider;
        this.locationUseCasesProvider = locationUseCasesProvider;
        this.locationNavigatorProvider = locationNavigatorProvider;
        this.geoFilterNavigatorProvider = geoFilterNavigatorProvider;
        this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
        this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
        this.accountUseCasesProvider = accountUseCasesProvider;
        this.billingUseCasesProvider = billingUseCasesProvider;
        this.exchangeUseCasesProvider = exchangeUseCasesProvider;
        this.friendsUseCasesProvider = friendsUseCasesProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
        this.screenPlacementUseCasesProvider = screenPlacementUseCasesProvider;
        this.prefsUseCasesProvider = prefsUseCasesProvider;
        this.configUseCasesProvider = configUseCasesProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor; no provider is called here.
     */
    public static MembersInjector create(Provider giftNavigatorProvider, Provider giftsUseCasesProvider, Provider locationUseCasesProvider, Provider locationNavigatorProvider, Provider geoFilterNavigatorProvider, Provider chooseImagesNavigatorProvider, Provider geoFilterUseCasesProvider, Provider accountUseCasesProvider, Provider billingUseCasesProvider, Provider exchangeUseCasesProvider, Provider friendsUseCasesProvider, Provider balanceRepositoryProvider, Provider screenPlacementUseCasesProvider, Provider prefsUseCasesProvider, Provider configUseCasesProvider) {
        return new MyProfileDataFragment_MembersInjector(giftNavigatorProvider, giftsUseCasesProvider, locationUseCasesProvider, locationNavigatorProvider, geoFilterNavigatorProvider, chooseImagesNavigatorProvider, geoFilterUseCasesProvider, accountUseCasesProvider, billingUseCasesProvider, exchangeUseCasesProvider, friendsUseCasesProvider, balanceRepositoryProvider, screenPlacementUseCasesProvider, prefsUseCasesProvider, configUseCasesProvider);
    }

    /**
     * Each setter assigns one field of the fragment directly with no null check, so a null from a
     * provider is stored as it is; the fields must stay visible from this package.
     */
    public static void injectAccountUseCases(MyProfileDataFragment myProfileDataFragment, IAccountUseCases iAccountUseCases) {
        myProfileDataFragment.accountUseCases = iAccountUseCases;
    }

    public static void injectBalanceRepository(MyProfileDataFragment myProfileDataFragment, IBalanceRepository iBalanceRepository) {
        myProfileDataFragment.balanceRepository = iBalanceRepository;
    }

    public static void injectBillingUseCases(MyProfileDataFragment myProfileDataFragment, IBillingUseCases iBillingUseCases) {
        myProfileDataFragment.billingUseCases = iBillingUseCases;
    }

    public static void injectChooseImagesNavigator(MyProfileDataFragment myProfileDataFragment, ChooseImagesNavigator chooseImagesNavigator) {
        myProfileDataFragment.chooseImagesNavigator = chooseImagesNavigator;
    }

    public static void injectConfigUseCases(MyProfileDataFragment myProfileDataFragment, IConfigUseCases iConfigUseCases) {
        myProfileDataFragment.configUseCases = iConfigUseCases;
    }

    public static void injectExchangeUseCases(MyProfileDataFragment myProfileDataFragment, IExchangeUseCases iExchangeUseCases) {
        myProfileDataFragment.exchangeUseCases = iExchangeUseCases;
    }

    public static void injectFriendsUseCases(MyProfileDataFragment myProfileDataFragment, IFriendsUseCases iFriendsUseCases) {
        myProfileDataFragment.friendsUseCases = iFriendsUseCases;
    }

    public static void injectGeoFilterNavigator(MyProfileDataFragment myProfileDataFragment, IGeoFilterNavigator iGeoFilterNavigator) {
        myProfileDataFragment.geoFilterNavigator = iGeoFilterNavigator;
    }

    public static void injectGeoFilterUseCases(MyProfileDataFragment myProfileDataFragment, IGeoFilterUseCases iGeoFilterUseCases) {
        myProfileDataFragment.geoFilterUseCases = iGeoFilterUseCases;
    }

    public static void injectGiftNavigator(MyProfileDataFragment myProfileDataFragment, IGiftsNavigator iGiftsNavigator) {
        myProfileDataFragment.giftNavigator = iGiftsNavigator;
    }

    public static void injectGiftsUseCases(MyProfileDataFragment myProfileDataFragment, IGiftsUseCases iGiftsUseCases) {
        myProfileDataFragment.giftsUseCases = iGiftsUseCases;
    }

    public static void injectLocationNavigator(MyProfileDataFragment myProfileDataFragment, ILocationNavigator iLocationNavigator) {
        myProfileDataFragment.locationNavigator = iLocationNavigator;
    }

    public static void injectLocationUseCases(MyProfileDataFragment myProfileDataFragment, ILocationUseCases iLocationUseCases) {
        myProfileDataFragment.locationUseCases = iLocationUseCases;
    }

    public static void injectPrefsUseCases(MyProfileDataFragment myProfileDataFragment, IPrefsUseCases iPrefsUseCases) {
        myProfileDataFragment.prefsUseCases = iPrefsUseCases;
    }

    public static void injectScreenPlacementUseCases(MyProfileDataFragment myProfileDataFragment, IScreenPlacementUseCase iScreenPlacementUseCase) {
        myProfileDataFragment.screenPlacementUseCases = iScreenPlacementUseCase;
    }

    /**
     * Raw MembersInjector entry point; any object that is not a MyProfileDataFragment fails the
     * cast with ClassCastException before a field is touched.
     */
    public void injectMembers(Object o) {
        injectMembers((MyProfileDataFragment) o);
    }

    /**
     * Injection follows the constructor's parameter order, not the field declaration order: gifts,
     * location, geo filter navigator, image chooser, geo filter use cases, account, billing,
     * exchange, friends, balance, screen placement, prefs, config. If a provider throws, the
     * fields set before it keep their new values and the rest keep their old ones.
     */
    public void injectMembers(MyProfileDataFragment myProfileDataFragment) {
        // get() is called once per injection, so a provider that returns a fresh object on each
        // call gives every injected fragment its own instance.
        injectGiftNavigator(myProfileDataFragment, (IGiftsNavigator) this.giftNavigatorProvider.get());
        injectGiftsUseCases(myProfileDataFragment, (IGiftsUseCases) this.giftsUseCasesProvider.get());
        injectLocationUseCases(myProfileDataFragment, (ILocationUseCases) this.locationUseCasesProvider.get());
        injectLocationNavigator(myProfileDataFragment, (ILocationNavigator) this.locationNavigatorProvider.get());
        injectGeoFilterNavigator(myProfileDataFragment, (IGeoFilterNavigator) this.geoFilterNavigatorProvider.get());
        injectChooseImagesNavigator(myProfileDataFragment, (ChooseImagesNavigator) this.chooseImagesNavigatorProvider.get());
        injectGeoFilterUseCases(myProfileDataFragment, (IGeoFilterUseCases) this.geoFilterUseCasesProvider.get());
        injectAccountUseCases(myProfileDataFragment, (IAccountUseCases) this.accountUseCasesProvider.get());
        injectBillingUseCases(myProfileDataFragment, (IBillingUseCases) this.billingUseCasesProvider.get());
        injectExchangeUseCases(myProfileDataFragment, (IExchangeUseCases) this.exchangeUseCasesProvider.get());
        injectFriendsUseCases(myProfileDataFragment, (IFriendsUseCases) this.friendsUseCasesProvider.get());
        // The balance repository goes through the same cast-and-set step as the use cases around
        // it.
        injectBalanceRepository(myProfileDataFragment, (IBalanceRepository) this.balanceRepositoryProvider.get());
        injectScreenPlacementUseCases(myProfileDataFragment, (IScreenPlacementUseCase) this.screenPlacementUseCasesProvider.get());
        injectPrefsUseCases(myProfileDataFragment, (IPrefsUseCases) this.prefsUseCasesProvider.get());
        // Config is written last; code that reads several of these fields together should run only
        // after injectMembers has returned.
        injectConfigUseCases(myProfileDataFragment, (IConfigUseCases) this.configUseCasesProvider.get());
    }
}
