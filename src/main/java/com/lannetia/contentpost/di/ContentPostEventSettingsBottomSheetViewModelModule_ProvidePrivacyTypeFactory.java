/*
 * Supplies a ContentPostPrivacyType derived from the settings fragment by forwarding it to the
 * module's providePrivacyType. get takes a fresh fragment from fragmentProvider on each call and
 * routes it through the static method. That method rejects a null result, so consumers can rely on
 * a non-null privacy type.
 */
package com.lannetia.contentpost.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.lannetia.contentpost.domain.model.ContentPostPrivacyType;
import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment;

import javax.inject.Provider;

public final class ContentPostEventSettingsBottomSheetViewModelModule_ProvidePrivacyTypeFactory implements Factory {
    private final ContentPostEventSettingsBottomSheetViewModelModule module;

    private final Provider fragmentProvider;

    public ContentPostEventSettingsBottomSheetViewModelModule_ProvidePrivacyTypeFactory(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ContentPostEventSettingsBottomSheetViewModelModule_ProvidePrivacyTypeFactory create(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider) {
        return new ContentPostEventSettingsBottomSheetViewModelModule_ProvidePrivacyTypeFactory(module, fragmentProvider);
    }

    public static ContentPostPrivacyType providePrivacyType(ContentPostEventSettingsBottomSheetViewModelModule module, ContentPostEventSettingsBottomSheetFragment fragment) {
        ContentPostPrivacyType t= module.providePrivacyType(fragment);
        // Throws NullPointerException if the module yields null, which stops a missing privacy
        // type from reaching the view model constructor.
        Preconditions.checkNotNull(t);
        return t;
    }

    public ContentPostPrivacyType get() {
        // The fragment cast throws ClassCastException if the provider supplies a different type.
        return providePrivacyType(this.module, (ContentPostEventSettingsBottomSheetFragment)this.fragmentProvider.get());
    }
}
