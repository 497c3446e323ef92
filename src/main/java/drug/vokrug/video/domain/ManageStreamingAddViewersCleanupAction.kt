package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner

// Hands the composite over to the cleaner when run
class ManageStreamingAddViewersCleanupAction(
        private val cleaner: DisposableCleaner,
        private val composite: io.reactivex.disposables.CompositeDisposable
): io.reactivex.functions.Action {

    /**
     * Keeps no state of its own, so every run hands over the same composite.
     */
    override fun run() {
        cleaner.clean(composite)
    }
}
