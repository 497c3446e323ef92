/*
 * Wraps a DisposableCleaner and a CompositeDisposable as an RxJava Action; each run hands the
 * composite to cleaner.clean.
 */
package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner

class ManageStreamingInitDisposer2(private val cleaner: DisposableCleaner,
                                   private val composite: io.reactivex.disposables.CompositeDisposable) : io.reactivex.functions.Action {
    override fun run() {
        cleaner.clean(composite)
    }
}
