/*
 * Lets dagger-android inject WishConstructorTypeListFragment: the nested subcomponent's Builder is
 * bound as an AndroidInjector.Factory into the injector map, keyed by the fragment's class, and
 * looked up by that class when injection is requested.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment.WishConstructorTypeListFragmentSubcomponent.class
)
public abstract class WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment {
	private WishConstructorTypeListFragmentModule_ContributeWishConstructorTypeListFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishConstructorTypeListFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishConstructorTypeListFragmentSubcomponent.Builder builder);

	/**
	 * Extends AndroidInjector for this fragment type, so it injects only that type's members.
	 */
	@Subcomponent
	public interface WishConstructorTypeListFragmentSubcomponent extends AndroidInjector<WishConstructorTypeListFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishConstructorTypeListFragment> {}
	}
}
