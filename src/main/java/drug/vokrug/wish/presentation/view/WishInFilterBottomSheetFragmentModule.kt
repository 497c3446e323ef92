/*
 * Dagger module that lets AndroidSupportInjection.inject supply WishInFilterBottomSheetFragment's
 * injected fields.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishInFilterBottomSheetFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeWishInFilterBottomSheetFragment(): WishInFilterBottomSheetFragment
}
