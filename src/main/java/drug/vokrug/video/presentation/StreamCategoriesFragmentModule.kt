/*
 * Dagger module that generates an Android injector for StreamCategoriesFragment. Its subcomponent
 * includes the categories view model module and the streams list module.
 */
package drug.vokrug.video.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.video.presentation.streamslist.StreamsListFragmentModule

@Module
abstract class StreamCategoriesFragmentModule {

    @ContributesAndroidInjector(modules = [StreamCategoriesViewModelModule::class, StreamsListFragmentModule::class])
    abstract fun contributeStreamCategoriesFragment(): StreamCategoriesFragment
}
