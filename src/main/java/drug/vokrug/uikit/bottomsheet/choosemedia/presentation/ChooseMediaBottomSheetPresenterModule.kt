/*
 * Gives Dagger the sheet's arguments Bundle, or an empty Bundle when none were set.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ChooseMediaBottomSheetPresenterModule {
    @Provides
    fun getBundle(fragment: ChooseMediaBottomSheet): Bundle = fragment.arguments ?: Bundle()
}
