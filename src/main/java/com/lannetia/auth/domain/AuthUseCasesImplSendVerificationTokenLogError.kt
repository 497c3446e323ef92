/*
 * Function object of type (Throwable) -> Unit that passes the error to handleThrowable.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplSendVerificationTokenLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
