/*
 * Singleton error callback, delegating each Throwable it receives to handleThrowable with no extra
 * handling.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplSendClientRecoverPassEventLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
