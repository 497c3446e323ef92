/*
 * Binds ICommonNotificationListUseCases wherever IContentListUseCases is requested, so the generic
 * list code in this subcomponent shows common notifications.
 */
package drug.vokrug.notificationlist.presentation.view

import dagger.Binds
import dagger.Module
import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.notificationlist.domain.ICommonNotificationListUseCases

@Module
abstract class CommonNotificationListModule {

    @Binds
    abstract fun getIContentListUseCases(useCases: ICommonNotificationListUseCases): IContentListUseCases
}
