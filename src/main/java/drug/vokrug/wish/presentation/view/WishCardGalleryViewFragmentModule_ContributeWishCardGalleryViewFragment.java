/*
 * Contributes WishCardGalleryViewFragment to dagger-android's class-keyed map of injector
 * factories, backed by the nested subcomponent, so the fragment can be injected by looking up its
 * own class.
 */
package drug.vokrug.wish.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment.WishCardGalleryViewFragmentSubcomponent.class
)
public abstract class WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment {
	private WishCardGalleryViewFragmentModule_ContributeWishCardGalleryViewFragment() {}
	@Binds
	@IntoMap
	@ClassKey(WishCardGalleryViewFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishCardGalleryViewFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface WishCardGalleryViewFragmentSubcomponent extends AndroidInjector<WishCardGalleryViewFragment> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WishCardGalleryViewFragment> {}
	}
}
