package drug.vokrug.inner.subscription.presentation;

/**
 * No dependencies, so create() takes no arguments, yet each get() still builds a new navigator.
 */
public final class InnerSubscriptionsNavigatorImpl_Factory implements dagger.internal.Factory {
  @Override
  public InnerSubscriptionsNavigatorImpl get() {
    return newInstance();
  }

  public static InnerSubscriptionsNavigatorImpl_Factory create() {
    return InnerSubscriptionsNavigatorFactoryHolder.INSTANCE;
  }

  public static InnerSubscriptionsNavigatorImpl newInstance() {
    return new InnerSubscriptionsNavigatorImpl();
  }
}
