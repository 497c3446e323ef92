/*
 * Builds NotificationCenterRepository objects for Dagger from one data-source dependency. get
 * hands the stored Provider to provideInstance, which resolves it and constructs a new repository
 * on every call. create wraps a provider in a new factory, and newNotificationCenterRepository
 * skips providers for callers that already hold a data source.
 */
package drug.vokrug.notification.data;

import dagger.internal.Factory;

import drug.vokrug.notification.data.datasource.INotificationCenterDataSource;

import javax.inject.Provider;

public final class NotificationCenterRepository_Factory implements Factory<NotificationCenterRepository> {
  private final Provider<INotificationCenterDataSource> notificationCenterDataSourceProvider;

  public NotificationCenterRepository_Factory(
      Provider<INotificationCenterDataSource> notificationCenterDataSourceProvider) {
    this.notificationCenterDataSourceProvider = notificationCenterDataSourceProvider;
  }

  @Override
  public NotificationCenterRepository get() {
    return provideInstance(notificationCenterDataSourceProvider);
  }

  public static NotificationCenterRepository provideInstance(
      Provider<INotificationCenterDataSource> notificationCenterDataSourceProvider) {
    // The provider is resolved here rather than in the constructor, so the data source is looked
    // up per get call. Whether two repositories share one data source depends on how that binding
    // is scoped.
    return new NotificationCenterRepository(notificationCenterDataSourceProvider.get());
  }

  public static NotificationCenterRepository_Factory create(
      Provider<INotificationCenterDataSource> notificationCenterDataSourceProvider) {
    return new NotificationCenterRepository_Factory(notificationCenterDataSourceProvider);
  }

  public static NotificationCenterRepository newNotificationCenterRepository(
      INotificationCenterDataSource notificationCenterDataSource) {
    return new NotificationCenterRepository(notificationCenterDataSource);
  }
}
