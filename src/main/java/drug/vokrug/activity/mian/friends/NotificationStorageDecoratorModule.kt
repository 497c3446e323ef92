/*
 * Dagger module that binds NotificationStorageDecorator as the INotificationStorageDecorator
 * implementation, scoped to UserScope, so each user-scope component holds one shared instance.
 */
package drug.vokrug.activity.mian.friends

import dagger.Binds
import dagger.Module
import drug.vokrug.INotificationStorageDecorator
import drug.vokrug.annotations.UserScope
import drug.vokrug.system.NotificationStorageDecorator

@Module
abstract class NotificationStorageDecoratorModule {

    @Binds
    @UserScope
    abstract fun provideNotificationStorageDecorator(
        decorator: NotificationStorageDecorator
    ): INotificationStorageDecorator
}
