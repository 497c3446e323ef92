/*
 * Runs blocks under one private JVM monitor, returning each block's result.
 */
package com.solrivia.mobile

class SyncLock {
    private val lock = Any()
    fun <T> withLock(action: () -> T): T = synchronized(lock) { action() }
}
