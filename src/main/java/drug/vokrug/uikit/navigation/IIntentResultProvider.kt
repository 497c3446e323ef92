package drug.vokrug.uikit.navigation

import yl.Flowable

/**
 * Exposes intent results as an untyped stream whose elements may be null.
 */
interface IIntentResultProvider {
    val resultFlow: Flowable<out Any?>
}
