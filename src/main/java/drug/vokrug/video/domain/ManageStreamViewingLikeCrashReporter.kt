/*
 * A function object that passes each received Throwable to CrashCollector.logException.
 */
package drug.vokrug.video.domain

import drug.vokrug.crash.CrashCollector

class ManageStreamViewingLikeCrashReporter: (Throwable) -> Unit {

    override fun invoke(th: Throwable) = CrashCollector.logException(th)
}
