/*
 * Puts an entry keyed by WishMainFragment.class into the injector factory map. Its value is the
 * Builder of the subcomponent declared below, so a dagger.android injector can look up the
 * fragment's class.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects WishMainFragment; without it the class key
 * below has no factory to bind.
 */
@dagger.Module(
        subcomponents = WishMainFragmentModule_ContributeWishMainFragment.WishMainFragmentSubcomponent.class
)
public abstract class WishMainFragmentModule_ContributeWishMainFragment {
	private WishMainFragmentModule_ContributeWishMainFragment() {}
	/**
	 * The binding is legal because the Builder extends AndroidInjector.Builder, which is an
	 * AndroidInjector.Factory.
	 */
	@Binds
	@IntoMap
	@ClassKey(WishMainFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishMainFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishMainFragmentSubcomponent extends AndroidInjector<WishMainFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishMainFragment> {}
	}
}
