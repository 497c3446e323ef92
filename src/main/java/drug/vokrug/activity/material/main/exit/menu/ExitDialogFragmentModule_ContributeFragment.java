/*
 * Declares, in an abstract class that cannot be instantiated, a method that binds the exit
 * dialog's subcomponent factory as an AndroidInjector.Factory. It also nests that subcomponent,
 * whose factory creates an injector for a given instance.
 */
package drug.vokrug.activity.material.main.exit.menu;

import dagger.android.AndroidInjector;

public abstract class ExitDialogFragmentModule_ContributeFragment {

    private ExitDialogFragmentModule_ContributeFragment() {}

    public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
            ExitDialogFragmentSubcomponent.Factory builder);

    public interface ExitDialogFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
