/*
 * Builds FakeNotificationCenterDataSource objects for Dagger from an IUserUseCases provider. get
 * defers to provideInstance, which resolves the provider and creates a new data source per call.
 * create and newFakeNotificationCenterDataSource offer the provider-based and direct routes.
 */
package drug.vokrug.notification.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FakeNotificationCenterDataSource_Factory implements Factory<FakeNotificationCenterDataSource> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public FakeNotificationCenterDataSource_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public FakeNotificationCenterDataSource get() {
    return provideInstance(userUseCasesProvider);
  }

  public static FakeNotificationCenterDataSource provideInstance(
      Provider<IUserUseCases> userUseCasesProvider) {
    // The user use cases are fetched at construction time, not when the factory is built.
    return new FakeNotificationCenterDataSource(userUseCasesProvider.get());
  }

  public static FakeNotificationCenterDataSource_Factory create(
      Provider<IUserUseCases> userUseCasesProvider) {
    return new FakeNotificationCenterDataSource_Factory(userUseCasesProvider);
  }

  public static FakeNotificationCenterDataSource newFakeNotificationCenterDataSource(
      IUserUseCases userUseCases) {
    return new FakeNotificationCenterDataSource(userUseCases);
  }
}
