/*
 * Supplies the fragment's arguments Bundle for injection, or an empty Bundle when the fragment has
 * none.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ChooseMediaAlbumPresenterModule {

    @Provides
    fun getBundle(fragment: ChooseMediaAlbumFragment): Bundle {
        return fragment.arguments ?: Bundle()
    }

}
