/*
 * A single top-level lambda that forwards each Throwable to handleThrowable.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable

val ManageStreamViewingLikeErrorHandler: (Throwable) -> Unit = { th -> handleThrowable(th) }
