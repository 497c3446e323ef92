/*
 * Serves as the error callback of each tab's badge subscription in MaterialMainActivity.
 */
package drug.vokrug.activity.material.main

import drug.vokrug.handleThrowable

/**
 * Passes every error unchanged to handleThrowable, with no filtering of its own.
 */
object MaterialMainActivityTabBadgeLogErrorHandler: (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        handleThrowable(error)
    }
}
