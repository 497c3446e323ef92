/*
 * Registers a per-instance injector for GiftsChooseBottomSheet. The subcomponent's Builder is
 * bound into the class-keyed map of AndroidInjector factories, so injecting a bottom sheet builds
 * a new subcomponent that performs the injection.
 */
package drug.vokrug.gifts.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GiftsChooseBottomSheetModule_ContributeBottomSheet.GiftsChooseBottomSheetSubcomponent.class)
public abstract class GiftsChooseBottomSheetModule_ContributeBottomSheet {

    /**
     * Private constructor: the class is only read for its annotations and abstract binding.
     */
    private GiftsChooseBottomSheetModule_ContributeBottomSheet() {}

    @Binds
    @IntoMap
    @ClassKey(GiftsChooseBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftsChooseBottomSheetSubcomponent.Builder builder);

    @Subcomponent
    public interface GiftsChooseBottomSheetSubcomponent extends
        AndroidInjector<GiftsChooseBottomSheet> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GiftsChooseBottomSheet> {}
    }
}
