/*
 * Registers WishConstructorOutFilterFragment in dagger-android's class-keyed injector map, with a
 * nested subcomponent whose Builder acts as the factory that injects the fragment.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment.WishConstructorOutFilterFragmentSubcomponent.class
)
public abstract class WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment {
	private WishConstructorOutFilterFragmentModule_ContributeWishConstructorOutFilterFragment() {}
	/**
	 * Binds that Builder into the map under the fragment's class; an identical key bound elsewhere
	 * in the same map would clash.
	 */
	@Binds
	@IntoMap
	@ClassKey(WishConstructorOutFilterFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishConstructorOutFilterFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishConstructorOutFilterFragmentSubcomponent extends AndroidInjector<WishConstructorOutFilterFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishConstructorOutFilterFragment> {}
	}
}
