/*
 * Provides the view model interface by getting EmailBottomSheetViewModel from a ViewModelProvider
 * on the fragment with the Dagger factory. The same instance therefore returns while the
 * fragment's store lives.
 */
package drug.vokrug.uikit.email

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class EmailBottomSheetViewModelModule {
    @Provides
    fun provideViewModelInterface(
        fragment: EmailBottomSheet,
        factory: DaggerViewModelFactory<EmailBottomSheetViewModel>
    ): IEmailBottomSheetViewModel {
        return ViewModelProvider(fragment, factory).get(EmailBottomSheetViewModel::class.java)
    }
}
