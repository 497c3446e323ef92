package com.lannetia.uikit.vip.di;

import com.lannetia.uikit.vip.presentation.VipLevelWidgetFragment;

import dn.a_2;

public final class VipLevelWidgetViewModelModule_ProvideUserIdFactory implements ad.c_2 {
    private final VipLevelWidgetViewModelModule module;

    private final a_2 fragmentProvider;

    public VipLevelWidgetViewModelModule_ProvideUserIdFactory(VipLevelWidgetViewModelModule module,
            a_2 fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * The value is recomputed from the fragment on each call, and nothing is cached here.
     */
    @Override
    public Long get() {
        return provideUserId(module, (VipLevelWidgetFragment) fragmentProvider.get());
    }

    public static VipLevelWidgetViewModelModule_ProvideUserIdFactory create(
            VipLevelWidgetViewModelModule module,
            a_2 fragmentProvider) {
        return new VipLevelWidgetViewModelModule_ProvideUserIdFactory(module, fragmentProvider);
    }

    /**
     * The primitive long result is boxed by get(), so the Long it returns is never null.
     */
    public static long provideUserId(VipLevelWidgetViewModelModule instance,
            VipLevelWidgetFragment fragment) {
        return instance.provideUserId(fragment);
    }
}
