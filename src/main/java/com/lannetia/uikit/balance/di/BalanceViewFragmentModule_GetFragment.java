/*
 * Holds one abstract binding method that lets the balance-view fragment's subcomponent factory
 * serve wherever an AndroidInjector.Factory is needed, plus a subcomponent whose inject accepts
 * any object.
 */
package com.lannetia.uikit.balance.di;

import dagger.android.AndroidInjector;

public abstract class BalanceViewFragmentModule_GetFragment {
    private BalanceViewFragmentModule_GetFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(BalanceViewFragmentSubcomponent.Factory factory);

    public interface BalanceViewFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
