package drug.vokrug.clean.base.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.disposables.CompositeDisposable

/**
 * The presenter side of a clean view, shared by the fragment, dialog and activity bases. The host
 * forwards onCreate, onStop and onDestroy; start, resume and pause reach the presenter through
 * the host's lifecycle.
 *
 * The presenter comes from [sharedPresenter] when that gives one (it then belongs to someone
 * else and is not destroyed here); otherwise it is kept in a [CleanPresenterStorage] of the host,
 * so it survives configuration changes and is destroyed with the host.
 */
class BaseCleanViewPrivateImpl<V : CleanView, P : BaseCleanPresenter<V>>(
    private val sharedPresenter: (() -> P?)? = null
) {

    private var currentPresenter: P? = null
    private var ownedPresenter: P? = null
    private var lifecycle: Lifecycle? = null

    val onCreateSubscription = CompositeDisposable()
    val onStartSubscription = CompositeDisposable()

    /**
     * Throws before onCreate and after onDestroy.
     */
    val presenter: P
        get() = currentPresenter ?: throw IllegalStateException("presenter is made in onCreate")

    val presenterOrNull: P?
        get() = currentPresenter

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> currentPresenter?.dispatchStart()
            Lifecycle.Event.ON_RESUME -> currentPresenter?.dispatchResume()
            Lifecycle.Event.ON_PAUSE -> currentPresenter?.dispatchPause()
            else -> Unit
        }
    }

    /**
     * Makes the presenter with [initPresenter] unless a shared one is given.
     */
    fun onCreate(view: CleanView, initPresenter: () -> P) {
        // Asked again on every onCreate; a null answer falls through to the storage or to
        // initPresenter.
        val shared = sharedPresenter?.invoke()
        val presenter = when {
            shared != null -> shared
            // The factory runs only when the host has no storage yet; after a configuration change
            // the stored presenter is reused and initPresenter is not called.
            view is ViewModelStoreOwner -> storage(view, StorageFactory(initPresenter)).presenter!!
            else -> initPresenter().also {
                ownedPresenter = it
                it.dispatchPresenterCreated()
            }
        }
        attach(view, presenter)
    }

    /**
     * Takes the presenter from the storage that [storageFactory] makes (Dagger hosts).
     */
    fun onCreate(view: CleanView, storageFactory: ViewModelProvider.Factory) {
        val shared = sharedPresenter?.invoke()
        // The view must be a ViewModelStoreOwner, or the cast throws ClassCastException.
        val presenter = shared ?: storage(view as ViewModelStoreOwner, storageFactory).presenter
            ?: throw IllegalStateException("presenter storage holds no presenter")
        attach(view, presenter)
    }

    fun onViewCreated() {
        currentPresenter?.dispatchViewCreated()
    }

    fun onStop() {
        currentPresenter?.dispatchStop()
        // The presenter stops first, then the host's own start-phase subscriptions are cleared.
        onStartSubscription.clear()
    }

    fun onDestroy() {
        // Removed before dispatchDestroy, so no start, resume or pause reaches a presenter that
        // has no view.
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
        currentPresenter?.dispatchDestroy()
        currentPresenter = null
        onCreateSubscription.clear()
        // Only a presenter made here is destroyed; shared and stored ones outlive this view.
        ownedPresenter?.dispatchPresenterDestroy()
        ownedPresenter = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun attach(view: CleanView, presenter: P) {
        currentPresenter = presenter
        presenter.dispatchCreate(view as V)
        // Views that are not LifecycleOwners never pass start, resume or pause to the presenter.
        lifecycle = (view as? LifecycleOwner)?.lifecycle?.also { it.addObserver(lifecycleObserver) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storage(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): CleanPresenterStorage<V, P> =
        ViewModelProvider(owner, factory)[CleanPresenterStorage::class.java] as CleanPresenterStorage<V, P>

    private class StorageFactory<V : CleanView, P : BaseCleanPresenter<V>>(
        private val initPresenter: () -> P
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CleanPresenterStorage<V, P>().also { it.presenter = initPresenter() } as T
    }
}
