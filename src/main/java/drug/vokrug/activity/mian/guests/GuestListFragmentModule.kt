/*
 * Dagger module that generates an Android injector so that GuestListFragment instances can have
 * their dependencies injected.
 */
package drug.vokrug.activity.mian.guests

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class GuestListFragmentModule {

    @ContributesAndroidInjector
    abstract fun getGuestListFragment(): GuestListFragment
}
