/*
 * Provides the view model from the fragment's ViewModelStore, so the same instance is returned
 * while that store lives; it is exposed only through its interface.
 */
package drug.vokrug.notifications.inapp.presentation

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class InAppNotificationViewModelModule {

    @Provides
    fun provideViewModel(fragment: InAppNotificationFragment, factory: DaggerViewModelFactory<InAppNotificationViewModel>) : IInnAppNotificationViewModel {
        return ViewModelProvider(fragment, factory).get(InAppNotificationViewModel::class.java)
    }
}
