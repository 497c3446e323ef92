/*
 * Provides the fans list page view model, which the Dagger factory builds and a ViewModelProvider
 * holds.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.fans.FansListPageFragment
import drug.vokrug.profile.presentation.fans.FansListPageViewModelImpl
import drug.vokrug.profile.presentation.fans.IFansListPageViewModel

@Module
class FansListPageViewModelModule {

    @Provides
    fun provideViewModel(
            fragment: FansListPageFragment,
            factory: DaggerViewModelFactory<FansListPageViewModelImpl>
    ): IFansListPageViewModel {
        // Using the parent fragment as the owner lets sibling page fragments under the same parent
        // share one view model; a fragment with no parent owns its own.
        return ViewModelProvider(fragment.parentFragment ?: fragment, factory).get(FansListPageViewModelImpl::class.java)
    }
}
