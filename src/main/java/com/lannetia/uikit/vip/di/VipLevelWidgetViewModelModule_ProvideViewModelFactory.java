/*
 * Produces the VIP level widget's view model by delegating to a VipLevelWidgetViewModelModule. get
 * pulls the fragment and a DaggerViewModelFactory from their providers and calls the static
 * provideViewModel, which has the module build the model and refuses a null result. The module
 * object is fixed at construction and reused on every call.
 */
package com.lannetia.uikit.vip.di;

import com.lannetia.uikit.vip.presentation.IVipLevelWidgetViewModel;
import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment;
import com.lannetia.uikit.vip.presentation.VipLevelWidgetViewModel;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class VipLevelWidgetViewModelModule_ProvideViewModelFactory implements dagger.internal.Factory {
    private final VipLevelWidgetViewModelModule module;

    private final Provider fragmentProvider;

    private final Provider factoryProvider;

    public VipLevelWidgetViewModelModule_ProvideViewModelFactory(
            VipLevelWidgetViewModelModule module, Provider fragmentProvider,
            Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IVipLevelWidgetViewModel get() {
        // The raw DaggerViewModelFactory cast checks only the outer class, not its
        // VipLevelWidgetViewModel type argument.
        return provideViewModel(module, (VipLevelWidgetFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
    }

    public static VipLevelWidgetViewModelModule_ProvideViewModelFactory create(
            VipLevelWidgetViewModelModule module,
            Provider fragmentProvider,
            Provider factoryProvider) {
        return new VipLevelWidgetViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    /**
     * The module builds the view model for this fragment. The result is passed to dagger.internal.Preconditions.h before
     * it is returned.
     */
    public static IVipLevelWidgetViewModel provideViewModel(VipLevelWidgetViewModelModule instance,
            VipLevelWidgetFragment fragment, DaggerViewModelFactory<VipLevelWidgetViewModel> factory) {
        IVipLevelWidgetViewModel model = instance.provideViewModel(fragment, factory);
        // This throws NullPointerException if the module produced null, so callers of get never
        // receive null.
        dagger.internal.Preconditions.checkNotNullFromProvides(model);
        return model;
    }
}
