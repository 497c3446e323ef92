/*
 * Registers GiftsListFragment with Dagger's Android injection so it can be injected.
 */
package drug.vokrug.gifts.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GiftsListFragmentModule {

    @ContributesAndroidInjector
    abstract fun getFragment(): GiftsListFragment
}
