/*
 * Dagger module that has Dagger Android generate the injector used by WishCardGalleryViewFragment
 * in onAttach.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class WishCardGalleryViewFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeWishCardGalleryViewFragment(): WishCardGalleryViewFragment
}
