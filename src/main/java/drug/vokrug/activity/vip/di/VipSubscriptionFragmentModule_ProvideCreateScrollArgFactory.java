/*
 * Supplies the create-scroll flag for Dagger. VipSubscriptionFragmentModule computes it from the
 * VipSubscriptionFragment fetched on every get.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory implements Factory<Boolean> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  public VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed to Boolean to satisfy
    // Factory<Boolean>.
    return provideCreateScrollArg(module, fragmentProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory create(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideCreateScrollArgFactory(module, fragmentProvider);
  }

  public static boolean provideCreateScrollArg(VipSubscriptionFragmentModule instance,
      VipSubscriptionFragment fragment) {
    // Unlike the other module factories here, this one has no null check, because a primitive
    // boolean cannot be null.
    return instance.provideCreateScrollArg(fragment);
  }
}
