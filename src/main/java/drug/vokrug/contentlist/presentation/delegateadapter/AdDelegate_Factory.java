/*
 * Builds AdDelegate instances. get asks the single provider for an IAdViewHolderProvider on each
 * call and passes it to newInstance, so every get returns a new AdDelegate.
 */
package drug.vokrug.contentlist.presentation.delegateadapter;

import drug.vokrug.uikit.ad.IAdViewHolderProvider;

public final class AdDelegate_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider adViewHolderProvider;

  public AdDelegate_Factory(javax.inject.Provider adViewHolderProvider) {
    this.adViewHolderProvider = adViewHolderProvider;
  }

  @Override
  public AdDelegate get() {
    return newInstance((IAdViewHolderProvider) adViewHolderProvider.get());
  }

  public static AdDelegate_Factory create(javax.inject.Provider adViewHolderProvider) {
    return new AdDelegate_Factory(adViewHolderProvider);
  }

  /**
   * Can be used without any provider when an IAdViewHolderProvider is already at hand.
   */
  public static AdDelegate newInstance(IAdViewHolderProvider adViewHolderProvider) {
    return new AdDelegate(adViewHolderProvider);
  }
}
