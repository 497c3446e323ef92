/*
 * Supplies SubscriptionsNavigator instances through one shared factory object: create always
 * returns the same factory, while get and newInstance construct a new navigator on every call.
 */
package com.lannetia.subscriptions.presentation;

public final class SubscriptionsNavigator_Factory implements dagger.internal.Factory {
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

  /**
   * The holder class is initialized, and the single factory created, only when create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SubscriptionsNavigator_Factory INSTANCE = new SubscriptionsNavigator_Factory();
  }
}
