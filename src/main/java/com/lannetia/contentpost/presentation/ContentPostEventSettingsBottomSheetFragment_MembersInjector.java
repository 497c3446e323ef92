/*
 * Fills the viewModel field of ContentPostEventSettingsBottomSheetFragment. injectMembers(Object)
 * casts its argument and passes it to the typed overload. That overload pulls a view model from
 * the provider and stores it through injectViewModel. Each injection performs a fresh provider
 * lookup.
 */
package com.lannetia.contentpost.presentation;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContentPostEventSettingsBottomSheetFragment_MembersInjector implements MembersInjector {

    private final Provider viewModelProvider;

    public ContentPostEventSettingsBottomSheetFragment_MembersInjector(Provider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector create(Provider viewModelProvider) {
        return new ContentPostEventSettingsBottomSheetFragment_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(ContentPostEventSettingsBottomSheetFragment instance, IContentPostEventSettingsBottomSheetFragmentViewModel viewModel) {
        // Writes the field directly, so viewModel must stay accessible from this package.
        instance.viewModel = viewModel;
    }

    public void injectMembers(Object instance) {
        // Throws ClassCastException if the object is not the fragment type.
        injectMembers((ContentPostEventSettingsBottomSheetFragment)instance);
    }

    public void injectMembers(ContentPostEventSettingsBottomSheetFragment instance) {
        // A cast failure here means the provider did not supply the view model interface.
        injectViewModel(instance, (IContentPostEventSettingsBottomSheetFragmentViewModel)this.viewModelProvider.get());
    }
}
