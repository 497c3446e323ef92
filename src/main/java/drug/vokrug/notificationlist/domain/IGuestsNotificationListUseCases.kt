/*
 * Gives the guests list a separate type for Dagger to bind, built from the same two interfaces.
 */
package drug.vokrug.notificationlist.domain

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.dagger.IDestroyable

interface IGuestsNotificationListUseCases : IContentListUseCases, IDestroyable
