/*
 * Object usable as a Throwable callback; its only action calls handleThrowable on the error.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplRecoveryPasswordLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
