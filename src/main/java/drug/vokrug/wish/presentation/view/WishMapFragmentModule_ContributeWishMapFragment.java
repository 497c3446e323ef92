/*
 * Adds WishMapFragment.class to the injector factory map, bound to the Builder of the subcomponent
 * below, so the map fragment can be injected by its class.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects WishMapFragment; without it the class key
 * below has no factory to bind.
 */
@dagger.Module(
        subcomponents = WishMapFragmentModule_ContributeWishMapFragment.WishMapFragmentSubcomponent.class
)
public abstract class WishMapFragmentModule_ContributeWishMapFragment {
	private WishMapFragmentModule_ContributeWishMapFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishMapFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishMapFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishMapFragmentSubcomponent extends AndroidInjector<WishMapFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishMapFragment> {}
	}
}
