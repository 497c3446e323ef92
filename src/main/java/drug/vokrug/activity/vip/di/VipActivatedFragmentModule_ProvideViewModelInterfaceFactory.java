/*
 * Produces the IVipActivatedViewModel for Dagger by delegating to
 * VipActivatedFragmentModule.provideViewModelInterface with the fragment and a view model factory.
 * Both are taken from their providers on every get, and a null result from the module is rejected
 * rather than injected.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.presentation.IVipActivatedViewModel;
import drug.vokrug.activity.vip.presentation.VipActivatedFragment;
import drug.vokrug.activity.vip.presentation.VipActivatedViewModelImpl;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

import java.util.Objects;

import dagger.internal.Factory;

public final class VipActivatedFragmentModule_ProvideViewModelInterfaceFactory implements Factory<IVipActivatedViewModel> {
  /**
   * Module instance whose method performs the actual creation; it is held for the factory's
   * lifetime.
   */
  private final VipActivatedFragmentModule module;

  private final Provider<VipActivatedFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VipActivatedViewModelImpl>> factoryProvider;

  public VipActivatedFragmentModule_ProvideViewModelInterfaceFactory(
      VipActivatedFragmentModule module, Provider<VipActivatedFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipActivatedViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVipActivatedViewModel get() {
    // Providers are read at call time, so the fragment and factory are whatever the graph supplies
    // when the view model is requested.
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VipActivatedFragmentModule_ProvideViewModelInterfaceFactory create(
      VipActivatedFragmentModule module, Provider<VipActivatedFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipActivatedViewModelImpl>> factoryProvider) {
    return new VipActivatedFragmentModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVipActivatedViewModel provideViewModelInterface(VipActivatedFragmentModule instance,
      VipActivatedFragment fragment, DaggerViewModelFactory<VipActivatedViewModelImpl> factory) {
    // Objects.requireNonNull turns a null from the module into a NullPointerException carrying
    // this message, so consumers never receive a null view model.
    return Objects.requireNonNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
