/*
 * Top-sheet dialog base class that is also a CleanView and hands its presenter lifecycle to a
 * BaseCleanViewPrivateImpl. Each lifecycle callback runs the superclass first and then forwards to
 * the helper. onCreate passes initPresenter as a lambda, so subclasses only define how their
 * presenter is built.
 */
package drug.vokrug.wish.ui

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.clean.base.presentation.BaseCleanViewPrivateImpl
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.wish.ui.topsheet.TopSheetDialogFragment

abstract class MyBaseCleanTopSheetFragment<V : CleanView, P : BaseCleanPresenter<V>> : TopSheetDialogFragment(), CleanView {

    private val privateImpl = BaseCleanViewPrivateImpl<V, P>()

    val presenter get() = privateImpl.presenter
    val onCreateSubscription get() = privateImpl.onCreateSubscription
    val onStartSubscription get() = privateImpl.onStartSubscription

    /**
     * Returns the fragment's own manager, which is null while the fragment is not attached to one.
     */
    override fun getSupportFragmentManager(): FragmentManager? = fragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        privateImpl.onCreate(this) { initPresenter() }
    }

    abstract fun initPresenter(): P

    override fun onDestroy() {
        super.onDestroy()

        privateImpl.onDestroy()
    }

    override fun onStop() {
        super.onStop()

        privateImpl.onStop()
    }
}
