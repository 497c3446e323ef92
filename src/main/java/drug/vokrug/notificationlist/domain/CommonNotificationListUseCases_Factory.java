/*
 * Supplies CommonNotificationListUseCases, which needs no dependencies. get and
 * newCommonNotificationListUseCases both return a newly constructed object per call.
 */
package drug.vokrug.notificationlist.domain;

import dagger.internal.Factory;

public final class CommonNotificationListUseCases_Factory implements Factory<CommonNotificationListUseCases> {
  @Override
  public CommonNotificationListUseCases get() {
    return provideInstance();
  }

  public static CommonNotificationListUseCases provideInstance() {
    return new CommonNotificationListUseCases();
  }

  public static CommonNotificationListUseCases_Factory create() {
    // Every create call returns the same stateless factory rather than allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  public static CommonNotificationListUseCases newCommonNotificationListUseCases() {
    return new CommonNotificationListUseCases();
  }

  /**
   * Class-loading rules delay building INSTANCE until create first touches this holder, and make
   * that single initialization thread-safe.
   */
  private static final class InstanceHolder {
    private static final CommonNotificationListUseCases_Factory INSTANCE = new CommonNotificationListUseCases_Factory();
  }
}
