/*
 * Supplies VipSubscriptionArgs for Dagger by asking VipSubscriptionFragmentModule to derive them
 * from the VipSubscriptionFragment, which is taken from its provider on every get.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.data.VipSubscriptionArgs;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;

import javax.inject.Provider;

import java.util.Objects;

import dagger.internal.Factory;

public final class VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory implements Factory<VipSubscriptionArgs> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  public VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VipSubscriptionArgs get() {
    // The arguments are derived again on each call, so nothing is cached between injections.
    return provideVipSubscriptionArgs(module, fragmentProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory create(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideVipSubscriptionArgsFactory(module, fragmentProvider);
  }

  public static VipSubscriptionArgs provideVipSubscriptionArgs(VipSubscriptionFragmentModule instance,
      VipSubscriptionFragment fragment) {
    // The module must not return null. If it does, Objects.requireNonNull throws a
    // NullPointerException with this message rather than injecting a missing argument set.
    return Objects.requireNonNull(instance.provideVipSubscriptionArgs(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
