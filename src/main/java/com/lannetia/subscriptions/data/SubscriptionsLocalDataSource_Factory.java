package com.lannetia.subscriptions.data;

import ad.c_2;

import holders.InstanceHolder;

public final class SubscriptionsLocalDataSource_Factory implements c_2 {
  @Override
  public SubscriptionsLocalDataSource get() {
    return newInstance();
  }

  /**
   * Returns a shared instance from InstanceHolder rather than a new factory, since this factory
   * keeps no fields.
   */
  public static SubscriptionsLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionsLocalDataSource newInstance() {
    return new SubscriptionsLocalDataSource();
  }
}
