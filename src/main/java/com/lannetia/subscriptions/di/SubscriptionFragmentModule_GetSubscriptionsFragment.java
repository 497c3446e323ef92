package com.lannetia.subscriptions.di;

import zc.a_2;
import zc.b;

/**
 * Holds only the binding. The private constructor means it is never instantiated or subclassed
 * outside this class.
 */
public abstract class SubscriptionFragmentModule_GetSubscriptionsFragment {
    private SubscriptionFragmentModule_GetSubscriptionsFragment() {}

    public abstract a_2 bindAndroidInjectorFactory(SubscriptionsBottomSheetFragmentSubcomponent.Factory factory);

    public interface SubscriptionsBottomSheetFragmentSubcomponent extends b {
        @Override
        void inject(Object instance);

        public interface Factory extends a_2 {
            @Override
            b create(Object instance);
        }
    }
}
