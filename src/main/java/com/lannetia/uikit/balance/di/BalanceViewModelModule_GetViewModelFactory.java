/*
 * Produces an IBalanceViewModel by delegating to a BalanceViewModelModule instance. get reads a
 * fragment and a DaggerViewModelFactory from their providers and passes both, with the module, to
 * the static getViewModel. The module builds the model, and a null result is rejected before it is
 * returned.
 */
package com.lannetia.uikit.balance.di;

import com.lannetia.uikit.balance.presentation.BalanceViewFragment;
import com.lannetia.uikit.balance.presentation.BalanceViewModel;
import com.lannetia.uikit.balance.presentation.IBalanceViewModel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class BalanceViewModelModule_GetViewModelFactory implements dagger.internal.Factory {
    /**
     * The module is held directly, not through a provider, so every get call reuses the same
     * module object.
     */
    private final BalanceViewModelModule module;

    private final javax.inject.Provider fragmentProvider;

    private final javax.inject.Provider factoryProvider;

    public BalanceViewModelModule_GetViewModelFactory(BalanceViewModelModule module,
            javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IBalanceViewModel get() {
        // The raw DaggerViewModelFactory cast checks only the outer class, not its
        // BalanceViewModel type argument.
        return getViewModel(module, (BalanceViewFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
    }

    public static BalanceViewModelModule_GetViewModelFactory create(
            BalanceViewModelModule module, javax.inject.Provider fragmentProvider,
            javax.inject.Provider factoryProvider) {
        return new BalanceViewModelModule_GetViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    /**
     * The module creates the view model for the given fragment. The result is passed to dagger.internal.Preconditions.h
     * before it is returned.
     */
    public static IBalanceViewModel getViewModel(BalanceViewModelModule instance,
            BalanceViewFragment fragment, DaggerViewModelFactory<BalanceViewModel> factory) {
        IBalanceViewModel viewModel = instance.getViewModel(fragment, factory);
        // A null from the module makes this throw NullPointerException, so null is never handed
        // back to the caller.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
