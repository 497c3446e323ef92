package drug.vokrug.video.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StreamCategoriesFragmentModule {

    /**
     * This injector also installs the view model module and the streams-list module.
     */
    @ContributesAndroidInjector(modules = [StreamCategoriesFragmentViewModelModule::class, StreamsListFragmentModule::class])
    abstract fun contributeStreamCategoriesFragment(): StreamCategoriesFragment
}
