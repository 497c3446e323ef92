/*
 * Dagger factory for HuaweiRateUsLauncher, which takes no dependencies.
 */
package com.lannetia.rateus.presentation;

import dagger.internal.Factory;

public final class HuaweiRateUsLauncher_Factory implements Factory<HuaweiRateUsLauncher> {
  @Override
  public HuaweiRateUsLauncher get() {
    return newInstance();
  }

  public static HuaweiRateUsLauncher_Factory create() {
    // Every call returns the one shared factory in InstanceHolder, but get() still builds a new
    // launcher each time.
    return InstanceHolder.INSTANCE;
  }

  public static HuaweiRateUsLauncher newInstance() {
    return new HuaweiRateUsLauncher();
  }

  /**
   * The JVM initialises this holder only on first access, so INSTANCE is created lazily.
   */
  public static final class InstanceHolder {
    public static final HuaweiRateUsLauncher_Factory INSTANCE = new HuaweiRateUsLauncher_Factory();
  }
}
