/*
 * Lets Dagger generate the Android injector that WishMainFragment's onAttach uses.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishMainFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeWishMainFragment(): WishMainFragment
}
