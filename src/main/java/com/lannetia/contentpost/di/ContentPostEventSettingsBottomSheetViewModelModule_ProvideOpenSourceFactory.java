/*
 * Supplies the string naming where the settings sheet was opened from, read from the fragment
 * through the module's provideOpenSource. get fetches the fragment from fragmentProvider on each
 * call and delegates to the static method. Callers that already hold a fragment can use the static
 * method directly, and both paths apply the same null rejection.
 */
package com.lannetia.contentpost.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment;

import javax.inject.Provider;

public final class ContentPostEventSettingsBottomSheetViewModelModule_ProvideOpenSourceFactory implements Factory {
    private final ContentPostEventSettingsBottomSheetViewModelModule module;

    private final Provider fragmentProvider;

    public ContentPostEventSettingsBottomSheetViewModelModule_ProvideOpenSourceFactory(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ContentPostEventSettingsBottomSheetViewModelModule_ProvideOpenSourceFactory create(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider) {
        return new ContentPostEventSettingsBottomSheetViewModelModule_ProvideOpenSourceFactory(module, fragmentProvider);
    }

    public static String provideOpenSource(ContentPostEventSettingsBottomSheetViewModelModule module, ContentPostEventSettingsBottomSheetFragment fragment) {
        // The module decides how the string is derived from the fragment; this class only forwards
        // the call and checks the result.
        String t = module.provideOpenSource(fragment);
        // Preconditions.checkNotNull throws NullPointerException when the module returns null, so
        // neither this method nor get ever returns null.
        Preconditions.checkNotNull(t);
        return t;
    }

    public String get() {
        return provideOpenSource(this.module, (ContentPostEventSettingsBottomSheetFragment)this.fragmentProvider.get());
    }
}
