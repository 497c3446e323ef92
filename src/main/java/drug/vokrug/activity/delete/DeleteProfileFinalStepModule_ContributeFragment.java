/*
 * Registers an injector for the DeleteProfileFinalStep fragment with Dagger's Android injection.
 * The module declares a subcomponent and binds its factory into a map keyed by the
 * DeleteProfileFinalStep class. A lookup by that class then finds the factory that creates the
 * subcomponent, and that subcomponent injects the fragment.
 */
package drug.vokrug.activity.delete;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = {
        DeleteProfileFinalStepModule_ContributeFragment.DeleteProfileFinalStepSubcomponent.class
    }
)
public abstract class DeleteProfileFinalStepModule_ContributeFragment {
    private DeleteProfileFinalStepModule_ContributeFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DeleteProfileFinalStep.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DeleteProfileFinalStepSubcomponent.Factory builder);

    @Subcomponent
    public interface DeleteProfileFinalStepSubcomponent extends AndroidInjector<DeleteProfileFinalStep> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteProfileFinalStep> {}
    }
}
