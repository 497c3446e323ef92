/*
 * Supplies the presenter's Bundle from the fragment's arguments, or an empty Bundle when none
 * exist.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class TextEditBottomSheetPresenterModule {

    @Provides
    fun getBundle(fragment: TextEditBottomSheet): Bundle = fragment.arguments ?: Bundle()
}
