/*
 * Binds the smiles view-model interface to the concrete view model.
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class KeyboardOverlayViewModelModule {

    @Provides
    fun provideViewModel(fragment: KeyboardSmilesFragment,
                         factory: DaggerViewModelFactory<KeyboardSmilesOverlayViewModel>): IKeyboardSmilesOverlayViewModel {
        // The provider is scoped to the fragment, so repeated lookups return one retained
        // instance, and the factory builds it only on the first request.
        return ViewModelProvider(fragment, factory)
                .get(KeyboardSmilesOverlayViewModel::class.java)
    }
}
