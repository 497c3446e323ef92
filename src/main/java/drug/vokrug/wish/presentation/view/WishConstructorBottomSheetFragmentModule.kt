/*
 * Registers WishConstructorBottomSheetFragment with Dagger's Android injector so that it can be
 * injected.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishConstructorBottomSheetFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeWishConstructorBottomSheetFragment(): WishConstructorBottomSheetFragment
}
