/*
 * Sets up a frameless bottom sheet fragment on the presenter-based base class: onCreate applies
 * the ModalSheetBottom style, and every onStart, once the dialog is showing, calls expandToHeight
 * on it.
 */
package drug.vokrug.uikit.bottomsheet

import android.os.Bundle
import drug.vokrug.clean.base.presentation.BaseCleanBottomSheetFragment
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.uikit.R

abstract class WrapContentBottomSheet<V : CleanView, out P : BaseCleanPresenter<V>> : BaseCleanBottomSheetFragment<V, P>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModalSheetBottom)
    }

    override fun onStart() {
        super.onStart()
        expandToHeight(this)
    }
}
