/*
 * Sets up how a ChooseOptionBottomSheet gets injected. The module declares a subcomponent for that
 * fragment. It binds the subcomponent's builder into the injector-factory map under the fragment's
 * class, which is how Dagger's Android injection finds the right injector. The subcomponent brings
 * in ChooseOptionBottomSheetPresenterModule for the presenter's dependencies.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet.ChooseOptionBottomSheetSubcomponent.class)
public abstract class ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet {

    /**
     * The class only holds abstract declarations, so it is never instantiated.
     */
    private ChooseOptionBottomSheetModule_ContributeChooseActionBottomSheet() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChooseOptionBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseOptionBottomSheetSubcomponent.Builder builder);

    @Subcomponent(modules = ChooseOptionBottomSheetPresenterModule.class)
    public interface ChooseOptionBottomSheetSubcomponent extends AndroidInjector<ChooseOptionBottomSheet> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChooseOptionBottomSheet> {

        }
    }
}
