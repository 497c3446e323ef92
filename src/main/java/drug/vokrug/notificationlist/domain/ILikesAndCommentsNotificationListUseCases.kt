/*
 * Gives the likes-and-comments list its own binding type, combining the content-list contract with
 * the destroy hook.
 */
package drug.vokrug.notificationlist.domain

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.dagger.IDestroyable

interface ILikesAndCommentsNotificationListUseCases : IContentListUseCases, IDestroyable
