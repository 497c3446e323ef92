/*
 * Registers WishConstructorBottomSheetFragment with dagger-android so that injecting it looks up
 * the fragment's class in the injector-factory map and uses this module's subcomponent to fill its
 * fields.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment.WishConstructorBottomSheetFragmentSubcomponent.class
)
public abstract class WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment {
	private WishConstructorBottomSheetFragmentModule_ContributeWishConstructorBottomSheetFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishConstructorBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishConstructorBottomSheetFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishConstructorBottomSheetFragmentSubcomponent extends AndroidInjector<WishConstructorBottomSheetFragment> {
		/**
		 * AndroidInjector.Builder already acts as the factory, so the builder needs no methods of
		 * its own.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishConstructorBottomSheetFragment> {}
	}
}
