/*
 * Lets dagger-android build the injector that AndroidSupportInjection.inject uses for
 * WishMapFragment.
 */
package drug.vokrug.wish.presentation.view

import dagger.android.ContributesAndroidInjector

@dagger.Module
abstract class WishMapFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeWishMapFragment(): WishMapFragment

}
