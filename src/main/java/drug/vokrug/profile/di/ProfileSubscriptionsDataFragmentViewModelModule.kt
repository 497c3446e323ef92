/*
 * Binds the view-model interface straight to its implementation, so Dagger constructs it directly
 * rather than through ViewModelProvider, and it is not kept in the fragment's ViewModelStore.
 */
package drug.vokrug.profile.di

import dagger.Binds
import dagger.Module
import drug.vokrug.profile.presentation.subscriptionsdata.IProfileSubscriptionsDataFragmentViewModel
import drug.vokrug.profile.presentation.subscriptionsdata.ProfileSubscriptionsDataFragmentViewModel

@Module
abstract class ProfileSubscriptionsDataFragmentViewModelModule {

    @Binds
    abstract fun bindViewModel(viewModel: ProfileSubscriptionsDataFragmentViewModel): IProfileSubscriptionsDataFragmentViewModel
}
