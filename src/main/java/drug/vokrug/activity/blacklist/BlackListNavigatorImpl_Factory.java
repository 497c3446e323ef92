/*
 * Dagger factory for BlackListNavigatorImpl, which takes no dependencies: create returns one
 * shared factory, while get and newInstance build a new navigator on each call.
 */
package drug.vokrug.activity.blacklist;

public final class BlackListNavigatorImpl_Factory implements dagger.internal.Factory<BlackListNavigatorImpl> {
  public static BlackListNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlackListNavigatorImpl newInstance() {
    return new BlackListNavigatorImpl();
  }

  @Override
  public BlackListNavigatorImpl get() {
    return newInstance();
  }

  /**
   * Holder idiom: the shared factory is built on first use of create.
   */
  private static final class InstanceHolder {
    private static final BlackListNavigatorImpl_Factory INSTANCE = new BlackListNavigatorImpl_Factory();
  }
}
