/*
 * Supplies CommandNavigatorViewModel through a ViewModelProvider keyed on the activity. Every
 * injection within one FragmentActivity therefore gets the same view model, which survives
 * configuration changes; the Dagger factory builds it on the first request.
 */
package drug.vokrug.dagger

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel

@Module
object CommandNavigationViewModelModule {

    @Provides
    @Suppress("UNUSED")
    fun provideCommandNavigatorViewModel(
        activity: FragmentActivity,
        factory: DaggerViewModelFactory<CommandNavigatorViewModel>
    ): CommandNavigatorViewModel =
        ViewModelProvider(activity, factory).get(CommandNavigatorViewModel::class.java)
}
