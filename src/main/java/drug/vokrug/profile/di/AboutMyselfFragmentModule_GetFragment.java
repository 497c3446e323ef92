/*
 * Declares how an injector for the about-myself fragment is reached: a subcomponent factory is
 * accepted wherever an AndroidInjector.Factory is needed, and the subcomponent injects into an
 * Object instance.
 */
package drug.vokrug.profile.di;

import dagger.android.AndroidInjector;

public abstract class AboutMyselfFragmentModule_GetFragment {
    private AboutMyselfFragmentModule_GetFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(AboutMyselfFragmentSubcomponent.Factory builder);

    public interface AboutMyselfFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
