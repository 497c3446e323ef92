package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner

// Hands the composite over to the cleaner when run
class ManageStreamingChangeMinTtsPriceCleanupAction(
        private val cleaner: DisposableCleaner,
        private val composite: am.b
): dm.a_2 {

    /**
     * Keeps no state of its own, so every run hands over the same composite.
     */
    override fun run() {
        cleaner.clean(composite)
    }
}
