/*
 * Supplies IStoriesViewModel to StoriesFragment. The view model comes from a ViewModelProvider
 * built from the fragment's activity and the Dagger factory.
 */
package drug.vokrug.stories.dagger

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.stories.presentation.IStoriesViewModel
import drug.vokrug.stories.presentation.StoriesFragment
import drug.vokrug.stories.presentation.StoriesViewModel

@Module
class StoriesViewModelModule {

    @Provides
    fun provideViewModelInterface(
        fragment: StoriesFragment,
        factory: DaggerViewModelFactory<StoriesViewModel>
    ): IStoriesViewModel {
        // Keying the provider to the activity means every fragment in that activity gets the same
        // StoriesViewModel instance, which survives fragment recreation.
        return ViewModelProvider(fragment.requireActivity(), factory)
            .get(StoriesViewModel::class.java)
    }

}
