/*
 * Makes Dagger Android generate an injector for FeedMainFragment that includes
 * FeedMainPresenterModule among its modules.
 */
package drug.vokrug.feed.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FeedMainFragmentModule {

    @ContributesAndroidInjector(modules = [FeedMainPresenterModule::class])
    abstract fun contributeFeedPostFragment(): FeedMainFragment
}
