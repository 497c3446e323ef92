/*
 * Dagger module that binds EventDetailsRepository as the implementation injected wherever
 * IEventDetailsRepository is requested; @Binds declares only the mapping, and Dagger generates the
 * wiring.
 */
package drug.vokrug.activity.mian.events.eventdetails.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Binds
import dagger.Module
import drug.vokrug.activity.mian.events.eventdetails.data.EventDetailsRepository
import drug.vokrug.activity.mian.events.eventdetails.domain.IEventDetailsRepository

@Suppress("unused")
@StabilityInferred(parameters = 1)
@Module
abstract class EventDetailsModule {

    @Binds
    abstract fun bindEventDetailsRepository(repo: EventDetailsRepository): IEventDetailsRepository
}
