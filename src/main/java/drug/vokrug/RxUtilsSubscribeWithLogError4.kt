/*
 * Error callback that passes every Throwable it receives to handleThrowable.
 */
package drug.vokrug

object RxUtilsSubscribeWithLogError4 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        handleThrowable(p1)
    }
}
