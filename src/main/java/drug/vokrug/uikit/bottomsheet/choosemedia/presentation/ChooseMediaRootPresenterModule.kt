/*
 * Supplies the fragment's arguments to the presenter, or an empty Bundle if none are set.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ChooseMediaRootPresenterModule {
    @Provides
    fun getBundle(fragment: ChooseMediaRootFragment): Bundle = fragment.arguments ?: Bundle()
}
