package com.lannetia.offerwall.data.casino;

import dagger.internal.Factory;

import holder.SingletonHolder;

public final class CasinoQuestsLocalDataSource_Factory implements Factory<CasinoQuestsLocalDataSource> {
  @Override
  public CasinoQuestsLocalDataSource get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so callers get one shared instance instead of a new factory each
   * time.
   */
  public static CasinoQuestsLocalDataSource_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CasinoQuestsLocalDataSource newInstance() {
    return new CasinoQuestsLocalDataSource();
  }
}
