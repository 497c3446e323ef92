/*
 * Dagger factory for RxSchedulersProvider, which takes no dependencies. create always returns one
 * shared factory, while each get builds a new provider.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;

public final class RxSchedulersProvider_Factory implements Factory<RxSchedulersProvider> {
  @Override
  public RxSchedulersProvider get() {
    return newInstance();
  }

  public static RxSchedulersProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RxSchedulersProvider newInstance() {
    return new RxSchedulersProvider();
  }

  /**
   * The holder class is initialised by the JVM only on first use, so the shared factory is created
   * lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final RxSchedulersProvider_Factory INSTANCE = new RxSchedulersProvider_Factory();
  }
}
