/*
 * Supplies an ICommandNavigator for Dagger by asking VipSubscriptionFragmentModule for one built
 * from the VipSubscriptionFragment. The fragment is fetched from its provider on every get.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

import java.util.Objects;

import dagger.internal.Factory;

public final class VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  public VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    // The fragment is resolved on each call, so no navigator is cached by this factory.
    return provideCommandNavigator(module, fragmentProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory create(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(VipSubscriptionFragmentModule instance,
      VipSubscriptionFragment fragment) {
    // A null navigator from the module fails at once with a NullPointerException carrying this
    // message instead of being injected.
    return Objects.requireNonNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
