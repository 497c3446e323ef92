package drug.vokrug.activity.profile

import drug.vokrug.handleThrowable

/**
 * Function object that forwards each throwable to handleThrowable, usable as an error callback.
 */
object SubscribeErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.handleThrowable()
    }

}
