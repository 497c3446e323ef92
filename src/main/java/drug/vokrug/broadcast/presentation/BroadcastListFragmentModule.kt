/*
 * Dagger module that generates an Android injector for BroadcastListFragment.
 */
package drug.vokrug.broadcast.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BroadcastListFragmentModule {
    @ContributesAndroidInjector()
    abstract fun contributeBroadcastListFragment(): BroadcastListFragment
}
