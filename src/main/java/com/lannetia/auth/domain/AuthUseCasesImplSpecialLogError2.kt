/*
 * Acts as an error consumer whose invoke calls handleThrowable on each Throwable passed in.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

object AuthUseCasesImplSpecialLogError2 : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.handleThrowable()
    }
}
