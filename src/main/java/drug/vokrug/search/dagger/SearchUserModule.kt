/*
 * Maps each search and photo line interface to its implementation, so consumers depend only on
 * interfaces. Every entry is a @Binds delegation: Dagger builds the implementation through its own
 * binding and hands it out under the interface type. Any scope on that implementation binding
 * carries over to the interface. The three photo line data sources bound here match
 * PhotoLineRepository's constructor, and the repository is then exposed as IPhotoLineRepository.
 * Together these form the chain from server data sources through repository to use cases.
 */
package drug.vokrug.search.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.search.data.IPhotoLineRepository
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.PhotoLineRepository
import drug.vokrug.search.data.SearchRepository
import drug.vokrug.search.data.datasource.IPhotoLineItemsDataSource
import drug.vokrug.search.data.datasource.IPhotoLinePurchaseDataSource
import drug.vokrug.search.data.datasource.IPhotoLineStatusDataSource
import drug.vokrug.search.data.datasource.ISearchUsersDataSource
import drug.vokrug.search.data.datasource.ServerPhotoLineItemsDataSource
import drug.vokrug.search.data.datasource.ServerPhotoLinePurchaseDataSource
import drug.vokrug.search.data.datasource.ServerPhotoLineStatusDataSource
import drug.vokrug.search.data.datasource.ServerSearchUsersDataSource
import drug.vokrug.search.domain.AddToPhotoLineUseCases
import drug.vokrug.search.domain.IAddToPhotoLineUseCases
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.search.domain.ISearchFriendFilterUseCases
import drug.vokrug.search.domain.ISearchUsersFilterUseCases
import drug.vokrug.search.domain.ISearchUsersListUseCases
import drug.vokrug.search.domain.ISearchUsersUseCases
import drug.vokrug.search.domain.PhotoLineUseCases
import drug.vokrug.search.domain.SearchFriendFilterUseCases
import drug.vokrug.search.domain.SearchUsersFilterUseCases
import drug.vokrug.search.domain.SearchUsersListUseCases
import drug.vokrug.search.domain.SearchUsersUseCases
import drug.vokrug.search.searchrange.domain.ISearchRangeCalculator
import drug.vokrug.search.searchrange.domain.SearchRangeCalculatorConfigDecorator

@Module
abstract class SearchUserModule {

    @Binds
    abstract fun provideISearchRepository(repository: SearchRepository): ISearchRepository

    @Binds
    abstract fun provideISearchProfileDataSource(dataSource: ServerSearchUsersDataSource): ISearchUsersDataSource

    @Binds
    abstract fun provideISearchUsersListUseCases(useCases: SearchUsersListUseCases): ISearchUsersListUseCases

    @Binds
    abstract fun provideISearchUsersUseCases(useCases: SearchUsersUseCases):ISearchUsersUseCases

    @Binds
    abstract fun provideSearchUsersFilterUseCases(useCases: SearchUsersFilterUseCases):ISearchUsersFilterUseCases

    @Binds
    abstract fun provideSearchFriendsFilterUseCases(useCases: SearchFriendFilterUseCases):ISearchFriendFilterUseCases

    /**
     * Anyone requesting ISearchRangeCalculator gets the config decorator. The
     * SearchRangeConfigurableCalculator from SearchRangeCalculatorModule is reached only by asking
     * for that concrete type.
     */
    @Binds
    abstract fun provideSearchCalculator(configBasedCalculator: SearchRangeCalculatorConfigDecorator): ISearchRangeCalculator

    /**
     * Together with the next two data source bindings, this supplies the server-backed sources
     * that PhotoLineRepository takes in its constructor.
     */
    @Binds
    abstract fun provideIPhotoLineItemsDataSource(dataSource: ServerPhotoLineItemsDataSource): IPhotoLineItemsDataSource

    @Binds
    abstract fun provideIPhotoLineUseCases(useCases: PhotoLineUseCases): IPhotoLineUseCases

    @Binds
    abstract fun provideIPhotoLinePurchaseDataSource(dataSource: ServerPhotoLinePurchaseDataSource): IPhotoLinePurchaseDataSource

    @Binds
    abstract fun provideIPhotoLineStatusDataSource(dataSource: ServerPhotoLineStatusDataSource): IPhotoLineStatusDataSource

    @Binds
    abstract fun provideIPhotoLineRepository(repository: PhotoLineRepository): IPhotoLineRepository

    @Binds
    abstract fun provideIAddToPhotoLineUseCases(useCases: AddToPhotoLineUseCases): IAddToPhotoLineUseCases
}
