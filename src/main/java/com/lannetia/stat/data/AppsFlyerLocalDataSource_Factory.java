/*
 * Provides AppsFlyerLocalDataSource, which takes no dependencies; one shared factory serves all
 * callers, yet each get builds a new data source.
 */
package com.lannetia.stat.data;

import dagger.internal.Factory;

public final class AppsFlyerLocalDataSource_Factory implements Factory<AppsFlyerLocalDataSource> {

  public static AppsFlyerLocalDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppsFlyerLocalDataSource newInstance() {
    return new AppsFlyerLocalDataSource();
  }

  @Override // javax.inject.Provider
  public AppsFlyerLocalDataSource get() {
    return newInstance();
  }

  /**
   * Defers creating the single factory until create first touches this class, and JVM class
   * initialization makes that happen once even across threads.
   */
  private static final class InstanceHolder {
    private static final AppsFlyerLocalDataSource_Factory INSTANCE = new AppsFlyerLocalDataSource_Factory();
  }
}
