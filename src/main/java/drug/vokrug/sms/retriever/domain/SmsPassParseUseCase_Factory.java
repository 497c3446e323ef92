/*
 * Dagger factory for SmsPassParseUseCase, combining an AuthStorage, an ActivityTracker and a
 * NotificationsAppScopeUseCases instance. Each get() pulls one value from each provider and
 * constructs a new use case. The SmsRetrieverUseCases factory asks for this type through its own
 * provider.
 */
package drug.vokrug.sms.retriever.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

public final class SmsPassParseUseCase_Factory implements Factory<SmsPassParseUseCase> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * The field name speaks of a notifications manager component, but the type it provides is
   * NotificationsAppScopeUseCases.
   */
  private final Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider;

  public SmsPassParseUseCase_Factory(Provider<AuthStorage> authStorageProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider) {  
    this.authStorageProvider = authStorageProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.notificationsManagerComponentProvider = notificationsManagerComponentProvider;
  }

  public static SmsPassParseUseCase_Factory create(Provider<AuthStorage> authStorageProvider, Provider<ActivityTracker> activityTrackerProvider, Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider) {
    return new SmsPassParseUseCase_Factory(authStorageProvider, activityTrackerProvider, notificationsManagerComponentProvider);
  }

  public static SmsPassParseUseCase newInstance(AuthStorage authStorage, ActivityTracker activityTracker, NotificationsAppScopeUseCases notificationsManagerComponent) {
    return new SmsPassParseUseCase(authStorage, activityTracker, notificationsManagerComponent);
  }

  @Override
  public SmsPassParseUseCase get() {
    // The values are resolved as auth storage, then activity tracker, then notifications, matching
    // the constructor parameters one to one.
    return newInstance(authStorageProvider.get(), activityTrackerProvider.get(), notificationsManagerComponentProvider.get());
  }
}
