/*
 * Dagger members injector for NotificationActionsReceiver. It holds one provider per injected
 * field and, in injectMembers, resolves each provider and writes the result straight into the
 * receiver's field. The static inject methods assign package-visible fields directly. They let
 * generated components or tests set a single field without the providers.
 */
package drug.vokrug.receivers;

import javax.inject.Provider;

import drug.vokrug.notifications.INotificationStatsUseCase;
import drug.vokrug.notifications.IOpenByNotificationStatsDelegate;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

import dagger.MembersInjector;

public final class NotificationActionsReceiver_MembersInjector implements MembersInjector {
    private final Provider notificationAppScopeUseCasesProvider;

    private final Provider openByNotificationStatsDelegateProvider;

    private final Provider notificationStatsUseCasesProvider;

    /**
     * The providers are only stored here. Nothing is resolved until injectMembers runs.
     */
    public NotificationActionsReceiver_MembersInjector(Provider notificationAppScopeUseCasesProvider, Provider openByNotificationStatsDelegateProvider, Provider notificationStatsUseCasesProvider) {
        this.notificationAppScopeUseCasesProvider = notificationAppScopeUseCasesProvider;
        this.openByNotificationStatsDelegateProvider = openByNotificationStatsDelegateProvider;
        this.notificationStatsUseCasesProvider = notificationStatsUseCasesProvider;
    }

    public static MembersInjector create(Provider notificationAppScopeUseCasesProvider, Provider openByNotificationStatsDelegateProvider, Provider notificationStatsUseCasesProvider) {
        return new NotificationActionsReceiver_MembersInjector(notificationAppScopeUseCasesProvider, openByNotificationStatsDelegateProvider, notificationStatsUseCasesProvider);
    }

    /**
     * Direct field assignment requires the receiver's fields to be reachable from this package.
     * Making them private would break compilation here.
     */
    public static void injectNotificationAppScopeUseCases(NotificationActionsReceiver instance, NotificationsAppScopeUseCases notificationAppScopeUseCases) {
        instance.notificationAppScopeUseCases = notificationAppScopeUseCases;
    }

    public static void injectOpenByNotificationStatsDelegate(NotificationActionsReceiver instance, IOpenByNotificationStatsDelegate openByNotificationStatsDelegate) {
        instance.openByNotificationStatsDelegate = openByNotificationStatsDelegate;
    }

    public static void injectNotificationStatsUseCases(NotificationActionsReceiver instance, INotificationStatsUseCase notificationStatsUseCases) {
        instance.notificationStatsUseCases = notificationStatsUseCases;
    }

    /**
     * Bridges the raw MembersInjector interface. Passing anything other than a
     * NotificationActionsReceiver fails with a ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((NotificationActionsReceiver) instance);
    }

    /**
     * Fields are set in a fixed order, and each provider is resolved anew per call. Scoping in the
     * component decides whether receivers share instances.
     */
    public void injectMembers(NotificationActionsReceiver instance) {
        injectNotificationAppScopeUseCases(instance, (NotificationsAppScopeUseCases) notificationAppScopeUseCasesProvider.get());
        injectOpenByNotificationStatsDelegate(instance, (IOpenByNotificationStatsDelegate) openByNotificationStatsDelegateProvider.get());
        injectNotificationStatsUseCases(instance, (INotificationStatsUseCase) notificationStatsUseCasesProvider.get());
    }
}
