/*
 * Binds FeedSubscriptionUseCases as IContentListUseCases, so within the subscription fragment's
 * injector the generic content list receives the subscription feed's use cases.
 */
package drug.vokrug.feed.presentation

import dagger.Binds
import dagger.Module
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.feed.domain.FeedSubscriptionUseCases

@Module
abstract class FeedListSubscriptionModule {

    @Binds
    abstract fun getIContentListUseCases(useCases: FeedSubscriptionUseCases): IContentListUseCases
}
