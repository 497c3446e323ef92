/*
 * Provides the IVipBenefitsViewModel for the benefits dialog. It passes the dialog fragment and a
 * DaggerViewModelFactory for VipBenefitsViewModel to VipBenefitsViewModelModule.provideViewModel,
 * and the module decides how the two are combined. Both providers are resolved on every get()
 * call, fragment first. The result is typed as the interface, so consumers depend on
 * IVipBenefitsViewModel rather than the concrete class.
 */
package com.lannetia.vip.di;

import dagger.internal.Factory;

import com.lannetia.vip.presentation.benefits.IVipBenefitsViewModel;
import com.lannetia.vip.presentation.benefits.VipBenefitsDialogFragment;
import com.lannetia.vip.presentation.benefits.VipBenefitsViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class VipBenefitsViewModelModule_ProvideViewModelFactory implements Factory {
  private final VipBenefitsViewModelModule module;

  private final Provider<VipBenefitsDialogFragment> fragmentProvider;

  /**
   * Produces the factory for the concrete VipBenefitsViewModel, which the module uses to obtain
   * the instance it returns as the interface.
   */
  private final Provider<DaggerViewModelFactory<VipBenefitsViewModel>> factoryProvider;

  public VipBenefitsViewModelModule_ProvideViewModelFactory(VipBenefitsViewModelModule module,
      Provider<VipBenefitsDialogFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipBenefitsViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVipBenefitsViewModel get() {
    // The fragment provider is called before the factory provider, matching the parameter order of
    // provideViewModel.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VipBenefitsViewModelModule_ProvideViewModelFactory create(VipBenefitsViewModelModule module,
      Provider<VipBenefitsDialogFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipBenefitsViewModel>> factoryProvider) {
    return new VipBenefitsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVipBenefitsViewModel provideViewModel(VipBenefitsViewModelModule instance,
      VipBenefitsDialogFragment fragment,
      DaggerViewModelFactory<VipBenefitsViewModel> factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(fragment, factory));
  }
}
