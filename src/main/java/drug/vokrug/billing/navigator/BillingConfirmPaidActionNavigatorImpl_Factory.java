/*
 * Supplies BillingConfirmPaidActionNavigatorImpl, which needs no dependencies, so create hands out
 * one shared factory.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;


public final class BillingConfirmPaidActionNavigatorImpl_Factory implements Factory<BillingConfirmPaidActionNavigatorImpl> {
  @Override
  public BillingConfirmPaidActionNavigatorImpl get() {
    return newInstance();
  }

  public static BillingConfirmPaidActionNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingConfirmPaidActionNavigatorImpl newInstance() {
    return new BillingConfirmPaidActionNavigatorImpl();
  }

  /**
   * Holder class: the JVM initialises INSTANCE once, thread-safely, on first access through
   * create. get() still returns a new navigator on each call.
   */
  private static final class InstanceHolder {
    private static final BillingConfirmPaidActionNavigatorImpl_Factory INSTANCE = new BillingConfirmPaidActionNavigatorImpl_Factory();
  }
}
