/*
 * Binds FeedInterestUseCases as IContentListUseCases, so within the interest fragment's injector
 * the generic content list receives the interest feed's use cases.
 */
package drug.vokrug.feed.presentation

import dagger.Binds
import dagger.Module
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.feed.domain.FeedInterestUseCases

@Module
abstract class FeedListInterestModule {

    @Binds
    abstract fun getIContentListUseCases(useCases: FeedInterestUseCases): IContentListUseCases
}
