/*
 * Base for AppCompat dialogs whose presenter comes from Dagger. After onAttach's injection, each
 * lifecycle callback first lets AppCompatDialogFragment do its work. It then forwards to the
 * private BaseCleanViewPrivateImpl, which builds the presenter from the injected factory and
 * clears its subscription containers.
 */
package drug.vokrug.clean.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatDialogFragment
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Dialog view of a Dagger-built presenter. Same Dagger presenter handling as DaggerBaseCleanFragment.
 */
abstract class DaggerBaseCleanDialogFragment<V : CleanView, P : BaseCleanPresenter<V>> : AppCompatDialogFragment(), CleanView {

    private val privateImpl = BaseCleanViewPrivateImpl<V, P>()

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory<CleanPresenterStorage<V, P>>

    /**
     * A read-only view of the helper's presenter; nothing is cached here.
     */
    val presenter: P?
        get() = privateImpl.presenterOrNull

    /** Cleared on onDestroy. */
    val onCreateSubscription: CompositeDisposable
        get() = privateImpl.onCreateSubscription

    /** Cleared on onStop. */
    val onStartSubscription: CompositeDisposable
        get() = privateImpl.onStartSubscription

    /**
     * Returns null whenever the dialog is not attached to a fragment manager.
     */
    override fun getSupportFragmentManager(): FragmentManager? = fragmentManager

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so the factory is in place well before onCreate hands it to
        // the helper.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        privateImpl.onCreate(this, daggerViewModelFactory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privateImpl.onViewCreated()
    }

    override fun onStop() {
        super.onStop()
        privateImpl.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        privateImpl.onDestroy()
    }
}
