/*
 * Delegates the StringBuilder property to ThreadLocalDelegate, handing it the factory for new
 * instances.
 */
package app.logging

import threading.ThreadLocalDelegate

object LogBuilders {
    val strBuilder: StringBuilder by ThreadLocalDelegate(StringBuilderFactory.FACTORY)
}
