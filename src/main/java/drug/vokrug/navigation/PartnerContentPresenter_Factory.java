package drug.vokrug.navigation;

import dagger.internal.Factory;

import holders.BindingFactories;

/**
 * No dependencies: get() constructs a fresh PartnerContentPresenter on every call.
 */
public final class PartnerContentPresenter_Factory implements Factory<PartnerContentPresenter> {

  @Override
  public PartnerContentPresenter get() {
    return newInstance();
  }

  public static PartnerContentPresenter_Factory create() {    return BindingFactories.INSTANCE;
  }

  /** Proxies {@link PartnerContentPresenter#PartnerContentPresenter()}. */
  public static PartnerContentPresenter newInstance() {
    return new PartnerContentPresenter();
  }
}
