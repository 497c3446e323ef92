/*
 * Callback that accepts any value, including null, and does nothing.
 */
package drug.vokrug

object RxUtilsSubscribeWithLogError5 : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
    }
}
