/*
 * Dagger module that maps the feed interfaces to their implementations. Injecting IFeedUseCases,
 * IFeedRepository or IFeedDataSource supplies FeedUseCases, FeedRepository or
 * FeedServerDataSource.
 */
package drug.vokrug.feed.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.feed.IFeedUseCases
import drug.vokrug.feed.data.FeedRepository
import drug.vokrug.feed.data.FeedServerDataSource
import drug.vokrug.feed.data.IFeedDataSource
import drug.vokrug.feed.domain.FeedUseCases
import drug.vokrug.feed.domain.IFeedRepository

@Module
internal abstract class FeedModule {

    @Binds
    abstract fun provideFeedSubscriptionUseCases(useCases: FeedUseCases): IFeedUseCases

    @Binds
    abstract fun provideFeedRepository(repository: FeedRepository): IFeedRepository

    @Binds
    abstract fun provideFeedDataSource(dataSource: FeedServerDataSource): IFeedDataSource
}
