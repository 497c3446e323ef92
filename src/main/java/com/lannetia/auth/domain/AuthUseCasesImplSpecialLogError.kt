/*
 * Single shared instance; invoke forwards its Throwable argument unchanged to handleThrowable.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplSpecialLogError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
