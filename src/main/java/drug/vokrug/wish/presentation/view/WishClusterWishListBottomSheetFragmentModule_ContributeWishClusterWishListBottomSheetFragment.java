/*
 * Makes WishClusterWishListBottomSheetFragment injectable through dagger-android: the nested
 * subcomponent's Builder serves as its AndroidInjector.Factory and is stored in the injector map
 * under the fragment's class.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment.WishClusterWishListBottomSheetFragmentSubcomponent.class
)
public abstract class WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment {
	/**
	 * Never instantiated; it only carries abstract binding declarations.
	 */
	private WishClusterWishListBottomSheetFragmentModule_ContributeWishClusterWishListBottomSheetFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishClusterWishListBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishClusterWishListBottomSheetFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishClusterWishListBottomSheetFragmentSubcomponent extends AndroidInjector<WishClusterWishListBottomSheetFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishClusterWishListBottomSheetFragment> {}
	}
}
