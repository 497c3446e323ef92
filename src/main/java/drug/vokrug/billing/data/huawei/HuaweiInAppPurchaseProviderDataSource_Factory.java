/*
 * Builds HuaweiInAppPurchaseProviderDataSource, whose constructor takes no arguments. Because of
 * that, the factory holds no providers, and create() returns one shared factory instead of a new
 * one each time.
 */
package drug.vokrug.billing.data.huawei;

import dagger.internal.Factory;


public final class HuaweiInAppPurchaseProviderDataSource_Factory implements Factory<HuaweiInAppPurchaseProviderDataSource> {
  @Override
  public HuaweiInAppPurchaseProviderDataSource get() {
    return newInstance();
  }

  public static HuaweiInAppPurchaseProviderDataSource_Factory create() {
    // Returns the same factory object on every call. get() still builds a new data source each
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static HuaweiInAppPurchaseProviderDataSource newInstance() {
    return new HuaweiInAppPurchaseProviderDataSource();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the shared factory is
   * created lazily. The JVM runs that initialization once, even when several threads make the
   * first call together.
   */
  private static final class InstanceHolder {
    private static final HuaweiInAppPurchaseProviderDataSource_Factory INSTANCE = new HuaweiInAppPurchaseProviderDataSource_Factory();
  }
}
