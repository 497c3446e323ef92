package com.lannetia.uikit.vip.di;

import zc.a_2;
import zc.b;

/**
 * Holds only the binding. The private constructor means it is never instantiated or subclassed
 * outside this class.
 */
public abstract class VipLevelWidgetFragmentModule_GetFragment {
    private VipLevelWidgetFragmentModule_GetFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(VipLevelWidgetFragmentSubcomponent.Factory factory);

    public interface VipLevelWidgetFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        public interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
