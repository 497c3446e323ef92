/*
 * Supplies an INavigationCommandProvider for Dagger by passing the VipSubscriptionFragment, taken
 * from its provider on every get, to VipSubscriptionFragmentModule.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

import java.util.Objects;

import dagger.internal.Factory;

public final class VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  public VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Nothing is cached: each request resolves the fragment again and asks the module for a
    // provider.
    return provideNavigationCommandProvider(module, fragmentProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory create(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideNavigationCommandProvider(
      VipSubscriptionFragmentModule instance, VipSubscriptionFragment fragment) {
    // A null result from the module raises a NullPointerException with this message, so injection
    // never hands out null.
    return Objects.requireNonNull(instance.provideNavigationCommandProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
