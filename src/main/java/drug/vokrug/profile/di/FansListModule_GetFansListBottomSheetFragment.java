/*
 * Declares how an injector for the fans list bottom sheet is reached: a subcomponent factory
 * stands in as an AndroidInjector.Factory, and the subcomponent injects into an Object instance.
 */
package drug.vokrug.profile.di;

import dagger.android.AndroidInjector;

public abstract class FansListModule_GetFansListBottomSheetFragment {
    private FansListModule_GetFansListBottomSheetFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(FansListBottomSheetSubcomponent.Factory builder);

    public interface FansListBottomSheetSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
