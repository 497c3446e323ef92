/*
 * Dagger module that generates the fragment's injector and installs the view model module into its
 * subcomponent.
 */
package drug.vokrug.notifications.inapp.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class InAppNotificationFragmentModule {

    @ContributesAndroidInjector(modules = [InAppNotificationViewModelModule::class])
    abstract fun contributeFragment() : InAppNotificationFragment
}
