/*
 * Provides the view model for the upgrade bottom sheet. It passes VipUpgradeBottomSheetFragment
 * and a DaggerViewModelFactory for VipViewModel to
 * VipUpgradeBottomSheetViewModelModule.provideViewModel. The sheet is typed against IVipViewModel
 * from the mainpage package rather than a view model of its own. Both providers are resolved on
 * every get() call, and the module decides how they combine.
 */
package com.lannetia.vip.di;

import dagger.internal.Factory;

import com.lannetia.vip.presentation.mainpage.IVipViewModel;
import com.lannetia.vip.presentation.mainpage.VipViewModel;
import com.lannetia.vip.presentation.vip_upgrade.VipUpgradeBottomSheetFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class VipUpgradeBottomSheetViewModelModule_ProvideViewModelFactory implements Factory {
  private final VipUpgradeBottomSheetViewModelModule module;

  private final Provider<VipUpgradeBottomSheetFragment> fragmentProvider;

  /**
   * Produces the factory for the concrete VipViewModel, the same class used by the main page,
   * which the module turns into the IVipViewModel it returns.
   */
  private final Provider<DaggerViewModelFactory<VipViewModel>> factoryProvider;

  public VipUpgradeBottomSheetViewModelModule_ProvideViewModelFactory(
      VipUpgradeBottomSheetViewModelModule module,
      Provider<VipUpgradeBottomSheetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVipViewModel get() {
    // The fragment provider is called before the factory provider, matching the provideViewModel
    // parameter order.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VipUpgradeBottomSheetViewModelModule_ProvideViewModelFactory create(VipUpgradeBottomSheetViewModelModule module,
      Provider<VipUpgradeBottomSheetFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipViewModel>> factoryProvider) {
    return new VipUpgradeBottomSheetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVipViewModel provideViewModel(VipUpgradeBottomSheetViewModelModule instance,
      VipUpgradeBottomSheetFragment fragment, DaggerViewModelFactory<VipViewModel> factory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive a null IVipViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
