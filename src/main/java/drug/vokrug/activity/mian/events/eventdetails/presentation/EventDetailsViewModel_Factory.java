/*
 * Builds EventDetailsViewModel instances for Dagger from nine providers. Each get call pulls one
 * object from every provider and passes them to newInstance, which calls the view-model
 * constructor, so every call yields a new view model while the dependencies may be shared or new
 * depending on each binding. The fields are declared alphabetically, but the constructor, create,
 * get and newInstance all use one other order, starting with the users repository and ending with
 * the notifications use cases. That order must match EventDetailsViewModel's constructor.
 */
package drug.vokrug.activity.mian.events.eventdetails.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository;
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.user.IUserUseCases;

public final class EventDetailsViewModel_Factory implements Factory<EventDetailsViewModel> {
    private final Provider<IBillingNavigator> billingNavigatorProvider;
    private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;
    private final Provider<IEventDetailsRepository> eventDetailsRepositoryProvider;
    private final Provider<IEventsConfigUseCases> eventsConfigUseCasesProvider;
    private final Provider<IGiftsNavigator> giftNavigatorProvider;
    private final Provider<NotificationsAppScopeUseCases> notificationsAppScopeUseCasesProvider;
    private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<UsersRepository> userStorageProvider;

    /**
     * Arguments are positional: provider is the users repository, provider2 the gifts navigator,
     * provider3 the event details repository, and so on, through provider9 for the notifications
     * use cases. Each field keeps its provider and resolves nothing until get runs.
     */
    public EventDetailsViewModel_Factory(Provider<UsersRepository> provider, Provider<IGiftsNavigator> provider2, Provider<IEventDetailsRepository> provider3, Provider<IBillingNavigator> provider4, Provider<ISymbolFilterUseCases> provider5, Provider<IDateTimeUseCases> provider6, Provider<IUserUseCases> provider7, Provider<IEventsConfigUseCases> provider8, Provider<NotificationsAppScopeUseCases> provider9) {
        this.userStorageProvider = provider;
        this.giftNavigatorProvider = provider2;
        this.eventDetailsRepositoryProvider = provider3;
        this.billingNavigatorProvider = provider4;
        this.symbolFilterUseCasesProvider = provider5;
        this.dateTimeUseCasesProvider = provider6;
        this.userUseCasesProvider = provider7;
        this.eventsConfigUseCasesProvider = provider8;
        this.notificationsAppScopeUseCasesProvider = provider9;
    }

    @Override // javax.inject.Provider
    public EventDetailsViewModel get() {
        // The providers are resolved left to right in the same order as newInstance's parameters,
        // so a binding that depends on an earlier one is created after it.
        return newInstance(this.userStorageProvider.get(), this.giftNavigatorProvider.get(), this.eventDetailsRepositoryProvider.get(), this.billingNavigatorProvider.get(), this.symbolFilterUseCasesProvider.get(), this.dateTimeUseCasesProvider.get(), this.userUseCasesProvider.get(), this.eventsConfigUseCasesProvider.get(), this.notificationsAppScopeUseCasesProvider.get());
    }

    /**
     * Used when wiring the graph, where only providers exist yet; it just forwards them to the
     * constructor.
     */
    public static EventDetailsViewModel_Factory create(Provider<UsersRepository> provider, Provider<IGiftsNavigator> provider2, Provider<IEventDetailsRepository> provider3, Provider<IBillingNavigator> provider4, Provider<ISymbolFilterUseCases> provider5, Provider<IDateTimeUseCases> provider6, Provider<IUserUseCases> provider7, Provider<IEventsConfigUseCases> provider8, Provider<NotificationsAppScopeUseCases> provider9) {
        return new EventDetailsViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Used by callers that already hold resolved dependencies; it skips the providers and does no
     * null checking of its own.
     */
    public static EventDetailsViewModel newInstance(UsersRepository usersRepository, IGiftsNavigator iGiftsNavigator, IEventDetailsRepository iEventDetailsRepository, IBillingNavigator iBillingNavigator, ISymbolFilterUseCases iSymbolFilterUseCases, IDateTimeUseCases iDateTimeUseCases, IUserUseCases iUserUseCases, IEventsConfigUseCases iEventsConfigUseCases, NotificationsAppScopeUseCases notificationsAppScopeUseCases) {
        return new EventDetailsViewModel(usersRepository, iGiftsNavigator, iEventDetailsRepository, iBillingNavigator, iSymbolFilterUseCases, iDateTimeUseCases, iUserUseCases, iEventsConfigUseCases, notificationsAppScopeUseCases);
    }
}
