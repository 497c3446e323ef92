/*
 * Fills the dependency fields of an EventListFragment from eleven providers, implementing Dagger's
 * MembersInjector. The constructor, or the static create factory, stores one provider per
 * dependency. injectMembers then calls get() on each provider once and hands the result to a
 * static setter that assigns the matching field on the fragment. The static setters can also be
 * called on their own with a ready value, without going through the providers. Each setter writes
 * the field directly, so these fields must stay visible to this package.
 */
package drug.vokrug.activity.mian.events.mvp;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.contentpost.presentation.ContentPostActionsNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.payments.IPaidActionNavigator;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
    /**
     * Providers are kept rather than values, so every injectMembers call runs get() again. Whether
     * the same instance comes back each time depends on the provider's own scoping.
     */
    private final Provider<IGiftsNavigator> giftNavigatorProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IFriendsUseCases> friendsUseCasesProvider;
    private final Provider<IPaidActionNavigator> paidActionNavigatorProvider;
    private final Provider<ISelectNavigator> selectNavigatorProvider;
    private final Provider<IBillingNavigator> billingNavigatorProvider;
    private final Provider<IRichTextInteractor> richTextInteractorProvider;
    private final Provider<IConfigUseCases> configUseCasesProvider;
    private final Provider<BadgesComponent> badgesComponentProvider;
    private final Provider<IEventsConfigUseCases> eventsConfigUseCasesProvider;
    private final Provider<ContentPostActionsNavigator> actionsNavigatorProvider;

    /**
     * Stores the providers without any null check. A null provider only fails later, when
     * injectMembers calls get() on it.
     */
    public EventListFragment_MembersInjector(Provider<IGiftsNavigator> giftNavigatorProvider,
                                             Provider<IUserUseCases> userUseCasesProvider,
                                             Provider<IFriendsUseCases> friendsUseCasesProvider,
                                             Provider<IPaidActionNavigator> paidActionNavigatorProvider,
                                             Provider<ISelectNavigator> selectNavigatorProvider,
                                             Provider<IBillingNavigator> billingNavigatorProvider,
                                             Provider<IRichTextInteractor> richTextInteractorProvider,
                                             Provider<IConfigUseCases> configUseCasesProvider,
                                             Provider<BadgesComponent> badgesComponentProvider,
                                             Provider<IEventsConfigUseCases> eventsConfigUseCasesProvider,
                                             Provider<ContentPostActionsNavigator> actionsNavigatorProvider) {
        this.giftNavigatorProvider = giftNavigatorProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.friendsUseCasesProvider = friendsUseCasesProvider;
        this.paidActionNavigatorProvider = paidActionNavigatorProvider;
        this.selectNavigatorProvider = selectNavigatorProvider;
        this.billingNavigatorProvider = billingNavigatorProvider;
        this.richTextInteractorProvider = richTextInteractorProvider;
        this.configUseCasesProvider = configUseCasesProvider;
        this.badgesComponentProvider = badgesComponentProvider;
        this.eventsConfigUseCasesProvider = eventsConfigUseCasesProvider;
        this.actionsNavigatorProvider = actionsNavigatorProvider;
    }

    /**
     * Does the same as the constructor, but the return type is the MembersInjector interface, so
     * callers depend only on that interface.
     */
    public static MembersInjector<EventListFragment> create(Provider<IGiftsNavigator> giftNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider, Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<IPaidActionNavigator> paidActionNavigatorProvider, Provider<ISelectNavigator> selectNavigatorProvider, Provider<IBillingNavigator> billingNavigatorProvider, Provider<IRichTextInteractor> richTextInteractorProvider, Provider<IConfigUseCases> configUseCasesProvider, Provider<BadgesComponent> badgesComponentProvider, Provider<IEventsConfigUseCases> eventsConfigUseCasesProvider, Provider<ContentPostActionsNavigator> actionsNavigatorProvider) {
        return new EventListFragment_MembersInjector(giftNavigatorProvider, userUseCasesProvider, friendsUseCasesProvider, paidActionNavigatorProvider, selectNavigatorProvider, billingNavigatorProvider, richTextInteractorProvider, configUseCasesProvider, badgesComponentProvider, eventsConfigUseCasesProvider, actionsNavigatorProvider);
    }

    @Override
    public void injectMembers(EventListFragment instance) {
        // Each value is fetched right before its own setter runs, so nothing is built ahead of
        // time or cached across fields.
        injectGiftNavigator(instance, giftNavigatorProvider.get());
        injectUserUseCases(instance, userUseCasesProvider.get());
        injectFriendsUseCases(instance, friendsUseCasesProvider.get());
        injectPaidActionNavigator(instance, paidActionNavigatorProvider.get());
        injectSelectNavigator(instance, selectNavigatorProvider.get());
        injectBillingNavigator(instance, billingNavigatorProvider.get());
        injectRichTextInteractor(instance, richTextInteractorProvider.get());
        injectConfigUseCases(instance, configUseCasesProvider.get());
        injectBadgesComponent(instance, badgesComponentProvider.get());
        injectEventsConfigUseCases(instance, eventsConfigUseCasesProvider.get());
        injectActionsNavigator(instance, actionsNavigatorProvider.get());
    }

    /**
     * Overwrites whatever the fragment held before. A null argument is stored as is, with no
     * check.
     */
    public static void injectGiftNavigator(EventListFragment instance, IGiftsNavigator giftNavigator) {
        instance.giftNavigator = giftNavigator;
    }

    public static void injectUserUseCases(EventListFragment instance, IUserUseCases userUseCases) {
        instance.userUseCases = userUseCases;
    }

    public static void injectFriendsUseCases(EventListFragment instance, IFriendsUseCases friendsUseCases) {
        instance.friendsUseCases = friendsUseCases;
    }

    public static void injectPaidActionNavigator(EventListFragment instance, IPaidActionNavigator paidActionNavigator) {
        instance.paidActionNavigator = paidActionNavigator;
    }

    public static void injectSelectNavigator(EventListFragment instance, ISelectNavigator selectNavigator) {
        instance.selectNavigator = selectNavigator;
    }

    public static void injectBillingNavigator(EventListFragment instance, IBillingNavigator billingNavigator) {
        instance.billingNavigator = billingNavigator;
    }

    public static void injectRichTextInteractor(EventListFragment instance, IRichTextInteractor richTextInteractor) {
        instance.richTextInteractor = richTextInteractor;
    }

    public static void injectConfigUseCases(EventListFragment instance, IConfigUseCases configUseCases) {
        instance.configUseCases = configUseCases;
    }

    /**
     * Holds a concrete BadgesComponent rather than an interface type like most of the others. It
     * is still assigned the same way.
     */
    public static void injectBadgesComponent(EventListFragment instance, BadgesComponent badgesComponent) {
        instance.badgesComponent = badgesComponent;
    }

    public static void injectEventsConfigUseCases(EventListFragment instance, IEventsConfigUseCases eventsConfigUseCases) {
        instance.eventsConfigUseCases = eventsConfigUseCases;
    }

    public static void injectActionsNavigator(EventListFragment instance, ContentPostActionsNavigator actionsNavigator) {
        // Last field to be assigned, so it stays unset if any earlier provider throws during
        // injectMembers.
        instance.actionsNavigator = actionsNavigator;
    }
}
