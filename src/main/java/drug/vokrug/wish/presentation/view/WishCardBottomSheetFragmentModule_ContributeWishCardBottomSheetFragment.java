/*
 * Lets dagger-android inject WishCardBottomSheetFragment by placing a factory for it, keyed by the
 * fragment's class, into the multibound injector map; the factory is the builder of a subcomponent
 * declared inside this module.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment.WishCardBottomSheetFragmentSubcomponent.class
)
public abstract class WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment {
	private WishCardBottomSheetFragmentModule_ContributeWishCardBottomSheetFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishCardBottomSheetFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishCardBottomSheetFragmentSubcomponent.Builder builder);

	/**
	 * Each subcomponent created by the builder below is seeded with the one fragment it injects.
	 */
	@Subcomponent
	public interface WishCardBottomSheetFragmentSubcomponent extends AndroidInjector<WishCardBottomSheetFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishCardBottomSheetFragment> {}
	}
}
