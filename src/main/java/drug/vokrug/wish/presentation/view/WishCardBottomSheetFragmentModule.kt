/*
 * Has Dagger generate the injector that AndroidSupportInjection uses for
 * WishCardBottomSheetFragment in onAttach.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishCardBottomSheetFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeWishCardBottomSheetFragment(): WishCardBottomSheetFragment
}
