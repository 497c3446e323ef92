/*
 * Gives the presenter the fragment's arguments, or a fresh empty Bundle when none are set.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ChooseOptionBottomSheetPresenterModule {
    @Provides
    fun getBundle(fragment: ChooseOptionBottomSheet) = fragment.arguments ?: Bundle()
}
