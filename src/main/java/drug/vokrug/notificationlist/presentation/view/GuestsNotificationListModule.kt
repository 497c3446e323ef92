/*
 * Binds IGuestsNotificationListUseCases wherever IContentListUseCases is requested, so the generic
 * list code in this subcomponent shows guest notifications.
 */
package drug.vokrug.notificationlist.presentation.view

import dagger.Binds
import dagger.Module
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.notificationlist.domain.IGuestsNotificationListUseCases

@Module
abstract class GuestsNotificationListModule {

    @Binds
    abstract fun getIContentListUseCases(useCases: IGuestsNotificationListUseCases): IContentListUseCases
}
