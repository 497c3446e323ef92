/*
 * Declares an abstract module whose single abstract method binds the fragment subcomponent's
 * Factory as an AndroidInjector.Factory. The nested interfaces define that subcomponent and its
 * Factory, which creates an injector for one fragment instance.
 */
package com.lannetia.contentpost.di;

import dagger.android.AndroidInjector;

public abstract class ContentPostEventSettingsBottomSheetFragmentModule_ProvideBS {
    /**
     * The private constructor stops code outside this class from creating instances or subclassing
     * it.
     */
    private ContentPostEventSettingsBottomSheetFragmentModule_ProvideBS() {
    }

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            ContentPostEventSettingsBottomSheetFragmentSubcomponent.Factory builder);

    public interface ContentPostEventSettingsBottomSheetFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
