/*
 * Makes Dagger Android generate an injector for FeedListFragmentInterest that installs
 * FeedListInterestModule, so that fragment's list gets the interest use cases.
 */
package drug.vokrug.feed.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FeedListFragmentInterestModule {

    @ContributesAndroidInjector(modules = [FeedListInterestModule::class])
    abstract fun contributeFeedListFragmentInterest(): FeedListFragmentInterest
}
