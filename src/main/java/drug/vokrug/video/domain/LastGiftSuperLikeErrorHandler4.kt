/*
 * A singleton callback that forwards each Throwable to the handleThrowable extension.
 */
package drug.vokrug.video.domain

import drug.vokrug.handleThrowable

object LastGiftSuperLikeErrorHandler4 : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
