/*
 * Dagger module that binds EventsConfigUseCases as the implementation injected for
 * IEventsConfigUseCases; because that class is @UserScope, a component with that scope shares one
 * instance.
 */
package drug.vokrug.activity.mian.events.eventdetails.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Binds
import dagger.Module
import drug.vokrug.activity.mian.events.eventdetails.domain.EventsConfigUseCases
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventsConfigUseCases

@Suppress("unused")
@StabilityInferred(parameters = 1)
@Module
abstract class EventsUserModule {

    @Binds
    abstract fun bindEventsConfigUseCases(useCases: EventsConfigUseCases): IEventsConfigUseCases
}
