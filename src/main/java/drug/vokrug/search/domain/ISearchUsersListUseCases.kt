/*
 * Marks the user-search list logic as a destroyable content list.
 */
package drug.vokrug.search.domain

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.dagger.IDestroyable

interface ISearchUsersListUseCases : IContentListUseCases, IDestroyable
