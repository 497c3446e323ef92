/*
 * Provides the view model from a ViewModelProvider scoped to the fragment's activity, so fragments
 * of that activity get one shared instance. This needs the fragment to be attached.
 */
package drug.vokrug.activity.mian.guests

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

@Module
class GuestListFragmentViewModelModule {

    @Provides
    fun provideViewModel(
            fragment: GuestListFragment,
            factory: DaggerViewModelFactory<GuestListFragmentViewModel>
    ) : IGuestListFragmentViewModel =
            ViewModelProvider(fragment.requireActivity(), factory)
                    .get(GuestListFragmentViewModel::class.java)
}
