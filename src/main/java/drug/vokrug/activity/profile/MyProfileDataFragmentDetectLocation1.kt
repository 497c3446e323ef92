/*
 * Exposes handleThrowable as a Function1 object that passes any Throwable it receives straight to
 * it.
 */
package drug.vokrug.activity.profile

import drug.vokrug.handleThrowable

internal object MyProfileDataFragmentDetectLocation1 : Function1<Throwable, kotlin.Unit> {
    override fun invoke(e: Throwable) = handleThrowable(e)
}
