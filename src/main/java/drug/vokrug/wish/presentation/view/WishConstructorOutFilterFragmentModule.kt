/*
 * Registers WishConstructorOutFilterFragment with Dagger so that the
 * AndroidSupportInjection.inject call in its onAttach can fill its fields.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishConstructorOutFilterFragmentModule {
    @ContributesAndroidInjector abstract fun contributeWishConstructorOutFilterFragment(): WishConstructorOutFilterFragment
}
