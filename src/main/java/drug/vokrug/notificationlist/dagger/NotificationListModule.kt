/*
 * Tells Dagger which implementation to supply wherever the notification-list repository interface
 * or one of the three use-case interfaces is requested. Each @Binds method maps a class that
 * Dagger builds through its @Inject constructor onto its interface, so callers depend only on
 * interfaces.
 */
package drug.vokrug.notificationlist.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.notificationlist.data.INotificationListRepository
import drug.vokrug.notificationlist.data.NotificationListRepository
import drug.vokrug.notificationlist.domain.CommonNotificationListUseCases
import drug.vokrug.notificationlist.domain.GuestsNotificationListUseCases
import drug.vokrug.notificationlist.domain.ICommonNotificationListUseCases
import drug.vokrug.notificationlist.domain.IGuestsNotificationListUseCases
import drug.vokrug.notificationlist.domain.ILikesAndCommentsNotificationListUseCases
import drug.vokrug.notificationlist.domain.LikesAndCommentsNotificationListUseCases

@Module
abstract class NotificationListModule {

    @Binds
    abstract fun provideINotificationListRepository(repository: NotificationListRepository): INotificationListRepository

    /**
     * Dagger matches bindings by parameter and return types only, so this binds the common use
     * cases whatever the method's name says.
     */
    @Binds
    abstract fun provideINotificationCenterUseCases(useCases: CommonNotificationListUseCases): ICommonNotificationListUseCases

    @Binds
    abstract fun provideGuestsNotificationListUseCases(useCases: GuestsNotificationListUseCases): IGuestsNotificationListUseCases

    @Binds
    abstract fun provideLikesAndCommentsNotificationListUseCases(useCases: LikesAndCommentsNotificationListUseCases): ILikesAndCommentsNotificationListUseCases

}
