/*
 * Dagger factory for InnerSubscriptionsNavigatorImpl, which needs no dependencies; create() hands
 * out one shared factory, while get() still constructs a new navigator each time.
 */
package drug.vokrug.inner.subscription.presentation;

public final class InnerSubscriptionsNavigatorImpl_Factory implements dagger.internal.Factory {
  @Override
  public InnerSubscriptionsNavigatorImpl get() {
    return newInstance();
  }

  public static InnerSubscriptionsNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InnerSubscriptionsNavigatorImpl newInstance() {
    return new InnerSubscriptionsNavigatorImpl();
  }

  /**
   * The nested holder creates the single factory instance during its class initialization, on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final InnerSubscriptionsNavigatorImpl_Factory INSTANCE = new InnerSubscriptionsNavigatorImpl_Factory();
  }
}
