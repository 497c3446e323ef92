/*
 * Dagger module that has Dagger Android generate the injector used by
 * WishClusterWishListBottomSheetFragment in onAttach.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class WishClusterWishListBottomSheetFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeWishClusterWishListBottomSheetFragment(): WishClusterWishListBottomSheetFragment
}
