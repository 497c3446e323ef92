/*
 * Dagger factory for CasinoQuestsLocalDataSource, which needs no dependencies; get() builds a new
 * instance on every call through newInstance.
 */
package com.lannetia.offerwall.data.casino;

import dagger.internal.Factory;


public final class CasinoQuestsLocalDataSource_Factory implements Factory<CasinoQuestsLocalDataSource> {
  @Override
  public CasinoQuestsLocalDataSource get() {
    return newInstance();
  }

  public static CasinoQuestsLocalDataSource_Factory create() {
    // The factory holds no state, so one shared instance serves every create() call.
    return SingletonHolder.INSTANCE;
  }

  public static CasinoQuestsLocalDataSource newInstance() {
    return new CasinoQuestsLocalDataSource();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialization runs that step once even under concurrent calls.
   */
  private static final class SingletonHolder {
    private static final CasinoQuestsLocalDataSource_Factory INSTANCE = new CasinoQuestsLocalDataSource_Factory();
  }
}
