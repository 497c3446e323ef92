/*
 * Singleton (Throwable) -> Unit callback that forwards each received error to handleThrowable.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplInitVerificationInternalLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
