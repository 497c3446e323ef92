package com.lannetia.stat.data;

import dagger.internal.Factory;

import holder.AppsFlyerLocalDataSourceFactoryHolder;

public final class AppsFlyerLocalDataSource_Factory implements Factory<AppsFlyerLocalDataSource> {

  /**
   * With no dependencies, one shared factory from the holder serves every caller. get() still
   * creates a new object each time.
   */
  public static AppsFlyerLocalDataSource_Factory create() {
    return AppsFlyerLocalDataSourceFactoryHolder.INSTANCE;
  }

  public static AppsFlyerLocalDataSource newInstance() {
    return new AppsFlyerLocalDataSource();
  }

  @Override // javax.inject.Provider
  public AppsFlyerLocalDataSource get() {
    return newInstance();
  }
}
