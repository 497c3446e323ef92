/*
 * Gives the fragment's arguments Bundle to the graph, or an empty Bundle when the fragment has no
 * arguments.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 1)
class ChooseMediaAlbumsPresenterModule {

    @Provides
    fun getBundle(fragment: ChooseMediaAlbumsFragment): Bundle = (fragment.arguments) ?: Bundle()

}
