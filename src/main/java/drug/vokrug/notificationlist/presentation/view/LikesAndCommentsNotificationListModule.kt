/*
 * Binds ILikesAndCommentsNotificationListUseCases wherever IContentListUseCases is requested, so
 * the generic list code in this subcomponent shows likes and comments notifications.
 */
package drug.vokrug.notificationlist.presentation.view

import dagger.Binds
import dagger.Module
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.notificationlist.domain.ILikesAndCommentsNotificationListUseCases

@Module
abstract class LikesAndCommentsNotificationListModule {

    @Binds
    abstract fun getIContentListUseCases(useCases: ILikesAndCommentsNotificationListUseCases): IContentListUseCases
}
