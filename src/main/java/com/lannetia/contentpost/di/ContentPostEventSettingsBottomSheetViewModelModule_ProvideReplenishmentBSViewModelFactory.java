/*
 * Produces the view model interface for the settings bottom sheet from two inputs: the fragment
 * and a DaggerViewModelFactory typed to the concrete view model class. get fetches both from their
 * providers on every call and passes them to the static method. That method delegates to the
 * module's provideReplenishmentBSViewModel, which decides how the fragment and factory are
 * combined. The result is null-checked before it is returned.
 */
package com.lannetia.contentpost.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment;
import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragmentViewModelImpl;
import com.lannetia.contentpost.presentation.IContentPostEventSettingsBottomSheetFragmentViewModel;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class ContentPostEventSettingsBottomSheetViewModelModule_ProvideReplenishmentBSViewModelFactory implements Factory {
    private final ContentPostEventSettingsBottomSheetViewModelModule module;

    /**
     * Holds the source of the fragment that the view model is provided for.
     */
    private final Provider fragmentProvider;

    /**
     * Raw provider; its value is cast to DaggerViewModelFactory in get, with the type argument
     * unchecked at that point.
     */
    private final Provider factoryProvider;

    public ContentPostEventSettingsBottomSheetViewModelModule_ProvideReplenishmentBSViewModelFactory(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider, Provider factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    public static ContentPostEventSettingsBottomSheetViewModelModule_ProvideReplenishmentBSViewModelFactory create(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider, Provider factoryProvider) {
        return new ContentPostEventSettingsBottomSheetViewModelModule_ProvideReplenishmentBSViewModelFactory(module, fragmentProvider, factoryProvider);
    }

    public static IContentPostEventSettingsBottomSheetFragmentViewModel provideReplenishmentBSViewModel(ContentPostEventSettingsBottomSheetViewModelModule module, ContentPostEventSettingsBottomSheetFragment fragment, DaggerViewModelFactory<ContentPostEventSettingsBottomSheetFragmentViewModelImpl> factory) {
        IContentPostEventSettingsBottomSheetFragmentViewModel t = module.provideReplenishmentBSViewModel(fragment, factory);
        // Throws NullPointerException if the module returns null, so the fragment never receives a
        // null view model from this path.
        Preconditions.checkNotNull(t);
        return t;
    }

    public IContentPostEventSettingsBottomSheetFragmentViewModel get() {
        // The fragment is read from its provider before the factory; each is fetched fresh per
        // call.
        return provideReplenishmentBSViewModel(this.module, (ContentPostEventSettingsBottomSheetFragment)this.fragmentProvider
                .get(), (DaggerViewModelFactory)this.factoryProvider.get());
    }
}
