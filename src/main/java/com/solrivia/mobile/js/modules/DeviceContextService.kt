/*
 * Declares one call that reports its result through a suspending string callback.
 */
package com.solrivia.mobile.js.modules

interface DeviceContextService {
    fun getDeviceContext(onPayload: suspend (String) -> Unit)
}
