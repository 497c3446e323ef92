/*
 * Error callback that forwards every Throwable unchanged to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

internal object OnStartDefaultSubscriber6: (Throwable) -> Unit by::handleThrowable
