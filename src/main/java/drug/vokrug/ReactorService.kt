package drug.vokrug

import drug.vokrug.dagger.IDestroyable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * A service whose work is one subscription (its loop): start subscribes it, stop disposes it.
 * Starting a running service does nothing; a stopped one can be started again.
 */
abstract class ReactorService : IReactorService, IDestroyable {

    /**
     * Starts disposed, so the first start() subscribes.
     */
    private var loop: Disposable = Disposables.disposed()

    /** Subscribes the service's work; called on each start. */
    protected abstract fun getServiceLoopDisposable(): Disposable

    @Synchronized
    override fun start() {
        // Only a disposed loop is replaced, so a second start() does not subscribe twice.
        if (loop.isDisposed) {
            loop = getServiceLoopDisposable()
        }
    }

    @Synchronized
    override fun stop() {
        // The disposed loop stays in place, so the next start() subscribes anew.
        loop.dispose()
    }

    /**
     * Not synchronized itself, but stop() takes the lock.
     */
    override fun destroy() {
        stop()
    }
}
