package drug.vokrug.contentlist.presentation.delegateadapter;

import drug.vokrug.uikit.ad.IAdViewHolderProvider;

public final class AdDelegate_Factory implements ad.c_2 {
  private final dn.a_2 adViewHolderProvider;

  public AdDelegate_Factory(dn.a_2 adViewHolderProvider) {
    this.adViewHolderProvider = adViewHolderProvider;
  }

  @Override
  public AdDelegate get() {
    return newInstance((IAdViewHolderProvider) adViewHolderProvider.get());
  }

  public static AdDelegate_Factory create(dn.a_2 adViewHolderProvider) {
    return new AdDelegate_Factory(adViewHolderProvider);
  }

  public static AdDelegate newInstance(IAdViewHolderProvider adViewHolderProvider) {
    return new AdDelegate(adViewHolderProvider);
  }
}
