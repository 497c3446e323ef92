/*
 * Hands each Throwable to the handleThrowable extension; nothing else happens here.
 */
package drug.vokrug.activity.profile

import drug.vokrug.handleThrowable

object OnCreateViewErrorHandler1 : (Throwable) -> Unit {

    override operator fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
