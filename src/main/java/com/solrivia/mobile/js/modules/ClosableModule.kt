package com.solrivia.mobile.js.modules

/**
 * A JavaScript module that holds resources (scopes, callbacks) and releases them when the engine
 * closes its modules.
 */
interface ClosableModule {
    /**
     * Returns nothing, so a module can report a failed release only by throwing.
     */
    fun close()
}
