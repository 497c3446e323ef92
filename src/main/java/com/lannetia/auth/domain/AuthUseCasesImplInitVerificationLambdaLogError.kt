/*
 * Stateless function object; invoking it passes the Throwable straight to handleThrowable.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplInitVerificationLambdaLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
