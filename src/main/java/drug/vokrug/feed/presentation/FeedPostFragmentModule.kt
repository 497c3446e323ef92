/*
 * Registers a Dagger Android injector for FeedPostFragment, with FeedPostPresenterModule installed
 * in its subcomponent.
 */
package drug.vokrug.feed.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FeedPostFragmentModule {

    @ContributesAndroidInjector(modules = [(FeedPostPresenterModule::class)])
    abstract fun contributeFeedPostFragment(): FeedPostFragment
}
