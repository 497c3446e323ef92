/*
 * Declares a module holder whose single abstract method exposes the subscriptions bottom-sheet
 * subcomponent's factory as a plain AndroidInjector.Factory, so an injector can be built for that
 * fragment.
 */
package com.lannetia.subscriptions.di;

import dagger.android.AndroidInjector;

public abstract class SubscriptionFragmentModule_GetSubscriptionsFragment {
    private SubscriptionFragmentModule_GetSubscriptionsFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SubscriptionsBottomSheetFragmentSubcomponent.Factory factory);

    public interface SubscriptionsBottomSheetFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        public interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
