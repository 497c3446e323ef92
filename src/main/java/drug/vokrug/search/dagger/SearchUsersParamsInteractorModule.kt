/*
 * Makes SearchUsersParamsInteractor available under @UserScope and returns the injected instance
 * unchanged, so one user-scoped component caches a single interactor.
 */
package drug.vokrug.search.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.UserScope
import drug.vokrug.search.domain.SearchUsersParamsInteractor

@Module
class SearchUsersParamsInteractorModule {

    @UserScope
    @Provides
    fun provideSearchInteractor(searchUsersParamsInteractor: SearchUsersParamsInteractor): SearchUsersParamsInteractor {
        return searchUsersParamsInteractor
    }
}
