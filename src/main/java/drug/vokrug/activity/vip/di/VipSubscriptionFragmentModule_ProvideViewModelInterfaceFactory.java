/*
 * Produces the IVipSubscriptionFragmentViewModel for Dagger by delegating to
 * VipSubscriptionFragmentModule.provideViewModelInterface with the fragment and a
 * DaggerViewModelFactory for the concrete implementation. Both dependencies are resolved on every
 * get, and the module's result is checked for null before being returned.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.presentation.IVipSubscriptionFragmentViewModel;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragmentViewModelImpl;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

import java.util.Objects;

import dagger.internal.Factory;

public final class VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory implements Factory<IVipSubscriptionFragmentViewModel> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  /**
   * Provides the factory that the module uses to obtain the concrete
   * VipSubscriptionFragmentViewModelImpl.
   */
  private final Provider<DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>> factoryProvider;

  public VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVipSubscriptionFragmentViewModel get() {
    // Providers are read at call time rather than at construction, so the fragment used is the one
    // the graph supplies at injection.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory create(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>> factoryProvider) {
    return new VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVipSubscriptionFragmentViewModel provideViewModelInterface(
      VipSubscriptionFragmentModule instance, VipSubscriptionFragment fragment,
      DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl> factory) {
    // Objects.requireNonNull turns a null from the module into a NullPointerException with this
    // message, so the fragment never receives a null view model.
    return Objects.requireNonNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
