/*
 * Supplies a long id taken from the settings bottom-sheet fragment. get pulls the fragment from
 * fragmentProvider, hands it to the static provideId, and that method simply forwards to the
 * module's provideId. The primitive result is boxed into a Long on return, so callers of get
 * receive an object even though the module works with a long.
 */
package com.lannetia.contentpost.di;

import dagger.internal.Factory;

import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment;

import javax.inject.Provider;

public final class ContentPostEventSettingsBottomSheetViewModelModule_ProvideIdFactory implements Factory {
    private final ContentPostEventSettingsBottomSheetViewModelModule module;

    private final Provider fragmentProvider;

    public ContentPostEventSettingsBottomSheetViewModelModule_ProvideIdFactory(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static ContentPostEventSettingsBottomSheetViewModelModule_ProvideIdFactory create(ContentPostEventSettingsBottomSheetViewModelModule module, Provider fragmentProvider) {
        return new ContentPostEventSettingsBottomSheetViewModelModule_ProvideIdFactory(module, fragmentProvider);
    }

    public static long provideId(ContentPostEventSettingsBottomSheetViewModelModule module, ContentPostEventSettingsBottomSheetFragment fragment) {
        // No null check is needed here, unlike the sibling provide factories, because a primitive
        // long cannot be null.
        return module.provideId(fragment);
    }

    public Long get() {
        // The cast throws ClassCastException if fragmentProvider yields anything other than the
        // fragment type.
        return provideId(this.module, (ContentPostEventSettingsBottomSheetFragment)this.fragmentProvider.get());
    }
}
