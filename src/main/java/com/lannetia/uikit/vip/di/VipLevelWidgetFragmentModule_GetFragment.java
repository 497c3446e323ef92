/*
 * Exposes the VIP level widget fragment's subcomponent factory as an AndroidInjector.Factory
 * through one abstract method. The private constructor keeps the holder from being instantiated.
 */
package com.lannetia.uikit.vip.di;

import dagger.android.AndroidInjector;

public abstract class VipLevelWidgetFragmentModule_GetFragment {
    private VipLevelWidgetFragmentModule_GetFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(VipLevelWidgetFragmentSubcomponent.Factory factory);

    public interface VipLevelWidgetFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
