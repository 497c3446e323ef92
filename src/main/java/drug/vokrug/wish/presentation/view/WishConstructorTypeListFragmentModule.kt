/*
 * Has Dagger generate an injector so AndroidSupportInjection can fill
 * WishConstructorTypeListFragment's fields.
 */
package drug.vokrug.wish.presentation.view

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WishConstructorTypeListFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributeWishConstructorTypeListFragment(): WishConstructorTypeListFragment
}
