/*
 * Generates a Dagger subcomponent for StoriesFragment that includes StoriesViewModelModule, so the
 * fragment can receive its view model.
 */
package drug.vokrug.stories.dagger

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.stories.presentation.StoriesFragment

@Module
abstract class StoriesFragmentModule {

    @ContributesAndroidInjector(modules = [StoriesViewModelModule::class])
    abstract fun getStoriesFragment(): StoriesFragment
}
