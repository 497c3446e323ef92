/*
 * Ties a BottomSheetDialogFragment to a BaseCleanPresenter by forwarding onCreate, onViewCreated,
 * onStop and onDestroy to a BaseCleanViewPrivateImpl, which holds the presenter and both
 * subscription sets.
 */
package drug.vokrug.clean.base.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.CompositeDisposable

/**
 * Bottom-sheet view of a presenter. Same presenter handling as BaseCleanFragment.
 */
abstract class BaseCleanBottomSheetFragment<V : CleanView, out P : BaseCleanPresenter<V>>(
    sharedPresenter: (() -> P?)? = null
) : BottomSheetDialogFragment(), CleanView {

    private val privateImpl = BaseCleanViewPrivateImpl<V, P>(sharedPresenter)

    val presenter: P?
        get() = privateImpl.presenterOrNull

    /** Cleared on onDestroy. */
    val onCreateSubscription: CompositeDisposable
        get() = privateImpl.onCreateSubscription

    /** Cleared on onStop. */
    val onStartSubscription: CompositeDisposable
        get() = privateImpl.onStartSubscription

    abstract fun initPresenter(): P

    override fun getSupportFragmentManager(): FragmentManager? = fragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is a ViewModelStoreOwner, so without a shared presenter initPresenter runs
        // only when the storage is first made, not after a configuration change.
        privateImpl.onCreate(this) { initPresenter() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privateImpl.onViewCreated()
    }

    override fun onStop() {
        super.onStop()
        // Runs after super, so the presenter's onStop comes first and onStartSubscription is
        // cleared after it.
        privateImpl.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter and clears onCreateSubscription; the stored presenter is
        // destroyed by its storage, not here.
        privateImpl.onDestroy()
    }
}
