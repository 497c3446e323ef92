/*
 * Dagger module that binds InAppNotificationsUseCases as IInAppNotificationsUseCases, so
 * injections within one UserScope share the same delegate registry and notification stream.
 */
package drug.vokrug.notifications.inapp.di

import dagger.Binds
import dagger.Module

import drug.vokrug.annotations.UserScope
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.inapp.domain.InAppNotificationsUseCases

@Module
abstract class InAppNotificationsModule {

    @UserScope
    @Binds
    abstract fun provideInAppNotificationsUseCases(useCases: InAppNotificationsUseCases): IInAppNotificationsUseCases
}
