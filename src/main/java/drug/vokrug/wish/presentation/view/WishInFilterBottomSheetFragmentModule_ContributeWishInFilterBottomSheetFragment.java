/*
 * Registers WishInFilterBottomSheetFragment with dagger-android: its nested subcomponent's Builder
 * is bound, as an AndroidInjector.Factory, into the class-keyed injector map under the fragment's
 * class.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment.WishInFilterBottomSheetFragmentSubcomponent.class
)
public abstract class WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment {
	/**
	 * Private so the module is never instantiated; Dagger only reads its declarations.
	 */
	private WishInFilterBottomSheetFragmentModule_ContributeWishInFilterBottomSheetFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishInFilterBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishInFilterBottomSheetFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishInFilterBottomSheetFragmentSubcomponent extends AndroidInjector<WishInFilterBottomSheetFragment> {
		/**
		 * Inherits the seed-and-build steps from AndroidInjector.Builder, so nothing needs
		 * declaring here.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishInFilterBottomSheetFragment> {}
	}
}
