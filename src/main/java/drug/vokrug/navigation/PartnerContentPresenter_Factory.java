/*
 * Builds PartnerContentPresenter, which needs no dependencies, through one shared factory
 * instance.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

public final class PartnerContentPresenter_Factory implements Factory<PartnerContentPresenter> {

  @Override
  public PartnerContentPresenter get() {
    return newInstance();
  }

  /**
   * Returns the same holder-backed instance on every call instead of allocating a new factory.
   */
  public static PartnerContentPresenter_Factory create() {    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link PartnerContentPresenter#PartnerContentPresenter()}. */
  public static PartnerContentPresenter newInstance() {
    // Each call constructs a separate presenter.
    return new PartnerContentPresenter();
  }

  private static final class InstanceHolder {
    private static final PartnerContentPresenter_Factory INSTANCE = new PartnerContentPresenter_Factory();
  }
}
