package drug.vokrug.video.domain

import drug.vokrug.DisposableCleaner

class LastGiftSuperLikeDisposer2(private val cleaner: DisposableCleaner,
                                 private val composite: am.b) : dm.a_2 {
    /**
     * Each call cleans the same composite given at construction.
     */
    override fun run() {
        cleaner.clean(composite)
    }
}
