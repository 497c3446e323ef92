/*
 * A single top-level lambda that forwards each Throwable to handleThrowable.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable

val HandleManageStreamViewingErrorHandler: (Throwable) -> Unit = { th -> handleThrowable(th) }
