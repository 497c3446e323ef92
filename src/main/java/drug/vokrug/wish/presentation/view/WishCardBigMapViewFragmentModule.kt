/*
 * Dagger module that generates the injector used by AndroidSupportInjection.inject in the
 * fragment's onAttach.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishCardBigMapViewFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeWishCardBigMapViewFragment(): WishCardBigMapViewFragment
}
