/*
 * Has Dagger generate an Android injector for GiftsCategoriesFragment.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftsCategoriesFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): GiftsCategoriesFragment
}
