/*
 * Dagger module that generates an Android injector for PostStreamStreamerFragment and includes
 * PostStreamStreamerViewModelModule for its view model bindings.
 */
package drug.vokrug.video.presentation.streaming.poststreaming

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [PostStreamStreamerViewModelModule::class])
abstract class PostStreamStreamerFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributePostStreamStreamerFragment(): PostStreamStreamerFragment
}
