/*
 * Declares how an injector for the fans list page fragment is reached: a subcomponent factory
 * serves as an AndroidInjector.Factory, and the subcomponent injects into an Object instance.
 */
package drug.vokrug.profile.di;

import dagger.android.AndroidInjector;

public abstract class FansListModule_GetFansListPageFragment {
    private FansListModule_GetFansListPageFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FansListPageFragmentSubcomponent.Factory builder);

    public interface FansListPageFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
