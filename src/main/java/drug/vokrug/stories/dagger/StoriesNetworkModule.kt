/*
 * Binds the stories repository and server data source to their interfaces for the network scope.
 * StoriesRepository takes IStoriesDataSource, which the second binding resolves to
 * StoriesDataSource.
 */
package drug.vokrug.stories.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.stories.data.StoriesRepository
import drug.vokrug.stories.data.server.IStoriesDataSource
import drug.vokrug.stories.data.server.StoriesDataSource
import drug.vokrug.stories.domain.IStoriesRepository

@Module
abstract class StoriesNetworkModule {

    @NetworkScope
    @Binds
    abstract fun repository(repo: StoriesRepository): IStoriesRepository

    @NetworkScope
    @Binds
    abstract fun provideStoriesDataSource(dataSource: StoriesDataSource): IStoriesDataSource
}
