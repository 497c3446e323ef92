/*
 * Supplies InterstitialAdsInMemoryDataSource instances to Dagger. create() always returns one
 * shared factory, while get() and newInstance() build a new data source on every call, with no
 * dependencies.
 */
package com.lannetia.ads.data.interstitial;

import dagger.internal.Factory;

public final class InterstitialAdsInMemoryDataSource_Factory implements Factory<InterstitialAdsInMemoryDataSource> {
  @Override
  public InterstitialAdsInMemoryDataSource get() {
    return newInstance();
  }

  public static InterstitialAdsInMemoryDataSource_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static InterstitialAdsInMemoryDataSource newInstance() {
    return new InterstitialAdsInMemoryDataSource();
  }

  /**
   * The holder class builds the shared factory only when create() first reads INSTANCE.
   */
  private static final class SingletonHolder {
    private static final InterstitialAdsInMemoryDataSource_Factory INSTANCE = new InterstitialAdsInMemoryDataSource_Factory();
  }
}
