/*
 * Dagger providers tied to a LandingFragment: one yields its landing view model through the Dagger
 * factory, and the other yields its argument bundle.
 */
package gs.kama.auth.dagger

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

import gs.kama.auth.presentation.ILandingViewModel
import gs.kama.auth.presentation.LandingFragment
import gs.kama.auth.presentation.LandingViewModel

@Module
@Suppress("Unused")
class AuthViewModelsModule {

    @Provides
    fun provideViewModelInterface(fragment: LandingFragment, factory: DaggerViewModelFactory<LandingViewModel>): ILandingViewModel {
        // ViewModelProviders scopes the instance to the fragment, so repeated lookups for one
        // fragment return the same LandingViewModel, exposed only through its interface.
        return ViewModelProviders.of(fragment, factory).get(LandingViewModel::class.java)
    }

    @Provides
    fun provideFragmentArguments(fragment: LandingFragment): Bundle {
        // Falls back to an empty Bundle when the fragment has no arguments, so the provided Bundle
        // is never null.
        return fragment.arguments ?: Bundle()
    }
}
