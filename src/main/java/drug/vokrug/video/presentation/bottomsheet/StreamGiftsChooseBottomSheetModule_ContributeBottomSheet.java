/*
 * Registers, under the StreamGiftsChooseBottomSheet class key, an injector factory in a map of
 * injector factories, backed by a subcomponent whose builder creates the injector that fills that
 * bottom sheet's fields.
 */
package drug.vokrug.video.presentation.bottomsheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = StreamGiftsChooseBottomSheetModule_ContributeBottomSheet.StreamGiftsChooseBottomSheetSubcomponent.class)
public abstract class StreamGiftsChooseBottomSheetModule_ContributeBottomSheet {
    private StreamGiftsChooseBottomSheetModule_ContributeBottomSheet() {}

    /**
     * Binds the subcomponent builder as the map value, so a lookup by
     * StreamGiftsChooseBottomSheet.class yields the builder that injects that sheet.
     */
    @Binds
    @IntoMap
    @ClassKey(StreamGiftsChooseBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamGiftsChooseBottomSheetSubcomponent.Builder builder);

    @Subcomponent
    public interface StreamGiftsChooseBottomSheetSubcomponent extends AndroidInjector<StreamGiftsChooseBottomSheet> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StreamGiftsChooseBottomSheet> {}
    }
}
