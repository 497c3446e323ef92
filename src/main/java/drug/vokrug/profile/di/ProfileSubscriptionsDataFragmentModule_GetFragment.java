/*
 * Declares how an injector for the profile subscriptions data fragment is reached: a subcomponent
 * factory stands in as an AndroidInjector.Factory, and the subcomponent injects into an Object
 * instance.
 */
package drug.vokrug.profile.di;

import dagger.android.AndroidInjector;

public abstract class ProfileSubscriptionsDataFragmentModule_GetFragment {
    private ProfileSubscriptionsDataFragmentModule_GetFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(ProfileSubscriptionsDataFragmentSubcomponent.Factory builder);

    public interface ProfileSubscriptionsDataFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
