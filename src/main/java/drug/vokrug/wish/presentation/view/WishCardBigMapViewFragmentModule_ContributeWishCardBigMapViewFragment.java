/*
 * Registers how WishCardBigMapViewFragment gets injected: a subcomponent builder is bound as that
 * fragment's AndroidInjector.Factory inside Dagger's class-keyed map, which dagger-android
 * consults when the fragment asks to be injected.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment.WishCardBigMapViewFragmentSubcomponent.class
)
public abstract class WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment {
	private WishCardBigMapViewFragmentModule_ContributeWishCardBigMapViewFragment() {}
	/**
	 * The map key is the fragment class, so only one such binding may exist for it.
	 */
	@Binds
	@IntoMap
	@ClassKey(WishCardBigMapViewFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishCardBigMapViewFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishCardBigMapViewFragmentSubcomponent extends AndroidInjector<WishCardBigMapViewFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishCardBigMapViewFragment> {}
	}
}
