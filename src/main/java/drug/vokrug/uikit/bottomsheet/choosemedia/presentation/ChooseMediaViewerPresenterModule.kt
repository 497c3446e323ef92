/*
 * Provides the fragment's arguments, or an empty Bundle, to the presenter's constructor.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ChooseMediaViewerPresenterModule {

    @Provides
    fun getBundle(fragment: ChooseMediaViewerFragment): Bundle = fragment.arguments ?: Bundle()
}
