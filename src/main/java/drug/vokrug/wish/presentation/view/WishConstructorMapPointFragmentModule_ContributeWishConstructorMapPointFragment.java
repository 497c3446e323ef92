/*
 * Adds a class-keyed AndroidInjector.Factory for WishConstructorMapPointFragment to
 * dagger-android's injector map, realised by the subcomponent declared inside, so the fragment's
 * own class is enough to find how to inject it.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment.WishConstructorMapPointFragmentSubcomponent.class
)
public abstract class WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment {
	private WishConstructorMapPointFragmentModule_ContributeWishConstructorMapPointFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishConstructorMapPointFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishConstructorMapPointFragmentSubcomponent.Builder builder);

	/**
	 * The subcomponent is typed to WishConstructorMapPointFragment alone and injects only its
	 * members.
	 */
	@Subcomponent
	public interface WishConstructorMapPointFragmentSubcomponent extends AndroidInjector<WishConstructorMapPointFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishConstructorMapPointFragment> {}
	}
}
