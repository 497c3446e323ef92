/*
 * Supplies SubscriptionsLocalDataSource objects, which need no dependencies; create returns one
 * shared factory, yet each get call builds a new data source.
 */
package com.lannetia.subscriptions.data;

import dagger.internal.Factory;


public final class SubscriptionsLocalDataSource_Factory implements Factory {
  @Override
  public SubscriptionsLocalDataSource get() {
    return newInstance();
  }

  public static SubscriptionsLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsLocalDataSource newInstance() {
    return new SubscriptionsLocalDataSource();
  }

  /**
   * Holder class defers creating the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final SubscriptionsLocalDataSource_Factory INSTANCE = new SubscriptionsLocalDataSource_Factory();
  }
}
