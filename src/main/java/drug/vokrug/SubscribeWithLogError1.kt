/*
 * Defines a file-private error callback that hands each throwable to handleThrowable.
 */
package drug.vokrug

private val subscribeWithLogError: Function1<Throwable, Unit> =
    {
        handleThrowable(it)
    }
