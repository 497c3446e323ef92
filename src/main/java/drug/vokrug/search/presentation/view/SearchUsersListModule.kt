/*
 * Dagger module that supplies SearchUsersListUseCases wherever IContentListUseCases is requested,
 * which gives the content list its search data.
 */
package drug.vokrug.search.presentation.view

import dagger.Binds
import dagger.Module

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.search.domain.SearchUsersListUseCases

@Module
public abstract class SearchUsersListModule {

    @Binds
    abstract fun getIContentListUseCases(useCases: SearchUsersListUseCases): IContentListUseCases
}
