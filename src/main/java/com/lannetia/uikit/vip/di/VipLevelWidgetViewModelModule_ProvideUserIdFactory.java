/*
 * Supplies a Long computed by the module's provideUserId from the current VipLevelWidgetFragment.
 * get fetches the fragment from its provider, casts it, and routes it through the static
 * provideUserId, which simply calls the module.
 */
package com.lannetia.uikit.vip.di;

import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment;

import javax.inject.Provider;

public final class VipLevelWidgetViewModelModule_ProvideUserIdFactory implements dagger.internal.Factory {
    private final VipLevelWidgetViewModelModule module;

    private final Provider fragmentProvider;

    public VipLevelWidgetViewModelModule_ProvideUserIdFactory(VipLevelWidgetViewModelModule module,
            Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Long get() {
        // provideUserId returns a primitive long, which is autoboxed to Long here, so the result
        // is never null. A fragment of another type fails the cast first, with ClassCastException.
        return provideUserId(module, (VipLevelWidgetFragment) fragmentProvider.get());
    }

    public static VipLevelWidgetViewModelModule_ProvideUserIdFactory create(
            VipLevelWidgetViewModelModule module,
            Provider fragmentProvider) {
        return new VipLevelWidgetViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
    }

    public static long provideUserId(VipLevelWidgetViewModelModule instance,
            VipLevelWidgetFragment fragment) {
        return instance.provideUserId(fragment);
    }
}
