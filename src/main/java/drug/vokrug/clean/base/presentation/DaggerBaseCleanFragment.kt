/*
 * Plain Fragment base of the clean views, and the only one of these bases with a third disposable
 * scope, tied to resume and pause. Create, view, stop and destroy events go to
 * BaseCleanViewPrivateImpl after the platform's own handling. onResumeSubscription is owned and
 * cleared by the fragment itself.
 */
package drug.vokrug.clean.base.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Fragment view whose presenter Dagger builds: the fragment is injected on attach, and the
 * presenter is taken from the CleanPresenterStorage that the injected factory makes.
 */
abstract class DaggerBaseCleanFragment<V : CleanView, P : BaseCleanPresenter<V>> : Fragment(), CleanView {

    private val privateImpl = BaseCleanViewPrivateImpl<V, P>()

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory<CleanPresenterStorage<V, P>>

    val presenter: P?
        get() = privateImpl.presenterOrNull

    /** Cleared on onDestroy. */
    val onCreateSubscription: CompositeDisposable
        get() = privateImpl.onCreateSubscription

    /** Cleared on onStop. */
    val onStartSubscription: CompositeDisposable
        get() = privateImpl.onStartSubscription

    /** Cleared on onPause. */
    val onResumeSubscription = CompositeDisposable()

    /**
     * Null while the fragment is not attached to a manager.
     */
    override fun getSupportFragmentManager(): FragmentManager? = fragmentManager

    override fun onAttach(context: Context) {
        // Done before super.onAttach, so the lateinit factory exists by the time onCreate passes
        // it to the helper.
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

    override fun onPause() {
        super.onPause()
        // clear rather than dispose: subscriptions end on every pause, but the container stays
        // usable for the next resume.
        onResumeSubscription.clear()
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
