/*
 * Dagger factory for SubscriptionsNavigator: get builds a new navigator on every call. create
 * returns one shared factory, which InstanceHolder creates when the JVM first initializes that
 * holder class.
 */
package drug.vokrug.subscriptions;

import dagger.internal.Factory;

public final class SubscriptionsNavigator_Factory implements Factory<SubscriptionsNavigator> {
  @Override
  public SubscriptionsNavigator get() {
    return newInstance();
  }

  public static SubscriptionsNavigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsNavigator newInstance() {
    return new SubscriptionsNavigator();
  }

  public static final class InstanceHolder {
    public static final SubscriptionsNavigator_Factory INSTANCE = new SubscriptionsNavigator_Factory();
  }
}
