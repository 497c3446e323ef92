/*
 * Adds WishNearestListDialogFragment.class to the injector factory map, bound to the Builder of
 * the nested subcomponent. A dagger.android injector then finds the factory through the dialog's
 * class.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects WishNearestListDialogFragment; without it the class key
 * below has no factory to bind.
 */
@dagger.Module(
        subcomponents = WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment.WishNearestListDialogFragmentSubcomponent.class
)
public abstract class WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment {
	/**
	 * A private constructor: the module is never instantiated, only read for its abstract
	 * bindings.
	 */
	private WishNearestListDialogFragmentModule_ContributeWishNearestListDialogFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishNearestListDialogFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishNearestListDialogFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishNearestListDialogFragmentSubcomponent extends AndroidInjector<WishNearestListDialogFragment> {
		/**
		 * It declares nothing of its own; the inherited Builder takes the dialog instance as the
		 * seed.
		 */
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishNearestListDialogFragment> {}
	}
}
