/*
 * Exposes whether the app's UI is visible, both as a stream and as a current value.
 */
package drug.vokrug

import io.reactivex.rxjava3.core.Flowable

interface IActivityTrackerUseCases {
    val isUIVisibleFlow: Flowable<Boolean>
    fun isUIVisible(): Boolean
}
