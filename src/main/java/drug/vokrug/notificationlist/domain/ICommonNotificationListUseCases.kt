/*
 * Joins the content-list use-case contract with the destroy hook, giving the common list its own
 * type for Dagger to bind.
 */
package drug.vokrug.notificationlist.domain

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.dagger.IDestroyable

interface ICommonNotificationListUseCases : IContentListUseCases, IDestroyable
