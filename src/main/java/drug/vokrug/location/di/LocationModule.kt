/*
 * Supplies the location service use cases to dependency injection, obtained from
 * LocationServiceMediation with the given context.
 */
package drug.vokrug.location.di

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.lannetia.services.location.LocationServiceMediation
import com.lannetia.services.location.domain.ILocationServiceUseCases
import drug.vokrug.annotations.ApplicationScope

@StabilityInferred(parameters = 1)
class LocationModule {

    @ApplicationScope
    fun provideLocationService(context: Context): ILocationServiceUseCases {
        return LocationServiceMediation.getUseCases(context)
    }

}
