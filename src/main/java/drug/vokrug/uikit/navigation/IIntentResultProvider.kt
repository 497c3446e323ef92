/*
 * Contract for exposing a stream of results as untyped values.
 */
package drug.vokrug.uikit.navigation

import io.reactivex.Flowable

interface IIntentResultProvider {
    val resultFlow: Flowable<out Any?>
}
