/*
 * Implements (Throwable) -> Unit by delegating every error to handleThrowable, so it fits as an
 * error callback.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplInitVerificationLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
