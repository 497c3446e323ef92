/*
 * Supplies BalanceLocalDataSource objects, which need no dependencies. create() always returns the
 * same shared factory, while get() builds a new data source on every call.
 */
package com.lannetia.billing.balance.data;

import dagger.internal.Factory;

public final class BalanceLocalDataSource_Factory implements Factory<BalanceLocalDataSource> {
  @Override
  public BalanceLocalDataSource get() {
    return newInstance();
  }

  public static BalanceLocalDataSource_Factory create() {
    return FactoryHolder.INSTANCE;
  }

  public static BalanceLocalDataSource newInstance() {
    return new BalanceLocalDataSource();
  }

  /**
   * The holder defers creating the shared factory until create() first touches it, relying on JVM
   * class initialization to run that once.
   */
  private static final class FactoryHolder {
    private static final BalanceLocalDataSource_Factory INSTANCE = new BalanceLocalDataSource_Factory();
  }
}
