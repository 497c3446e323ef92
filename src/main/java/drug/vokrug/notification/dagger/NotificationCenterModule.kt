/*
 * Dagger module that binds the notification center interfaces to concrete classes. Any request for
 * INotificationCenterDataSource gets FakeNotificationCenterDataSource. The repository receives
 * that data source through its constructor, so it serves fixed sample lists.
 */
package drug.vokrug.notification.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.notification.data.INotificationCenterRepository
import drug.vokrug.notification.data.NotificationCenterRepository
import drug.vokrug.notification.data.datasource.FakeNotificationCenterDataSource
import drug.vokrug.notification.data.datasource.INotificationCenterDataSource
import drug.vokrug.notification.domain.INotificationCenterUseCases
import drug.vokrug.notification.domain.NotificationCenterUseCases

@Module
abstract class NotificationCenterModule {

    /**
     * Changing the bound class here changes the data source for every consumer injected through
     * this module.
     */
    @Binds
    abstract fun provideINotificationCenterDataSource(source: FakeNotificationCenterDataSource): INotificationCenterDataSource

    @Binds
    abstract fun provideINotificationCenterRepository(repository: NotificationCenterRepository): INotificationCenterRepository

    @Binds
    abstract fun provideINotificationCenterUseCases(useCases: NotificationCenterUseCases): INotificationCenterUseCases

}
