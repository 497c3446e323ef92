/*
 * Registers a Dagger subcomponent that injects WishNearestListDialogFragment when
 * AndroidSupportInjection is called.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishNearestListDialogFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeWishNearestListDialogFragment(): WishNearestListDialogFragment
}
