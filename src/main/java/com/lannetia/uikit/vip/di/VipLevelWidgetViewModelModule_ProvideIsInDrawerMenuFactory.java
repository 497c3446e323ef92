/*
 * Supplies a Boolean computed by the module's provideIsInDrawerMenu from the current
 * VipLevelWidgetFragment. get fetches the fragment from its provider, casts it, and routes it
 * through the static provideIsInDrawerMenu, which calls the module held since construction.
 */
package com.lannetia.uikit.vip.di;

import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment;

import javax.inject.Provider;

public final class VipLevelWidgetViewModelModule_ProvideIsInDrawerMenuFactory implements dagger.internal.Factory {
    private final VipLevelWidgetViewModelModule module;

    private final Provider fragmentProvider;

    public VipLevelWidgetViewModelModule_ProvideIsInDrawerMenuFactory(
            VipLevelWidgetViewModelModule module,
            Provider fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Boolean get() {
        // The primitive boolean from provideIsInDrawerMenu is autoboxed here, so get never returns
        // null.
        return provideIsInDrawerMenu(module, (VipLevelWidgetFragment) fragmentProvider.get());
    }

    public static VipLevelWidgetViewModelModule_ProvideIsInDrawerMenuFactory create(
            VipLevelWidgetViewModelModule module,
            Provider fragmentProvider) {
        return new VipLevelWidgetViewModelModule_ProvideIsInDrawerMenuFactory(module, fragmentProvider);
    }

    public static boolean provideIsInDrawerMenu(VipLevelWidgetViewModelModule instance,
            VipLevelWidgetFragment fragment) {
        return instance.provideIsInDrawerMenu(fragment);
    }
}
