/*
 * Makes Dagger Android generate an injector for FeedListFragmentSubscription that installs
 * FeedListSubscriptionModule, so that fragment's list gets the subscription use cases.
 */
package drug.vokrug.feed.presentation

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FeedListFragmentSubscriptionModule {

    @ContributesAndroidInjector(modules = [FeedListSubscriptionModule::class])
    abstract fun contributeFeedListFragmentSubscription(): FeedListFragmentSubscription
}
