/*
 * Hands out new RxSchedulersDataSource objects, which need no dependencies, through a single
 * shared factory.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

public final class RxSchedulersDataSource_Factory implements Factory<RxSchedulersDataSource> {
  /**
   * The factory has no state, so one object serves all callers. create always returns it, yet each
   * get call still constructs a new data source.
   */
  private static final RxSchedulersDataSource_Factory INSTANCE = new RxSchedulersDataSource_Factory();

  @Override
  public RxSchedulersDataSource get() {
    return provideInstance();
  }

  public static RxSchedulersDataSource provideInstance() {
    return new RxSchedulersDataSource();
  }

  public static RxSchedulersDataSource_Factory create() {
    return INSTANCE;
  }

  public static RxSchedulersDataSource newRxSchedulersDataSource() {
    return new RxSchedulersDataSource();
  }
}
