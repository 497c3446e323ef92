package com.lannetia.uikit.balance.di;

import zc.a_2;
import zc.b;

/**
 * Holds only the binding. The private constructor means it is never instantiated or subclassed
 * outside this class.
 */
public abstract class BalanceViewFragmentModule_GetFragment {
    private BalanceViewFragmentModule_GetFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(BalanceViewFragmentSubcomponent.Factory factory);

    public interface BalanceViewFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        public interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
