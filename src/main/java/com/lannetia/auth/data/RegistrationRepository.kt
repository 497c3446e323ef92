/*
 * Passes registration requests straight to AuthServerDataSource and returns its Maybe answer
 * unchanged, keeping no state.
 */
package com.lannetia.auth.data

import com.lannetia.auth.domain.RegistrationRequestData
import drug.vokrug.annotations.NetworkScope
import io.reactivex.Maybe

@NetworkScope
class RegistrationRepository(private val serverDataSource: AuthServerDataSource) {
    fun requestRegistration(data: RegistrationRequestData): Maybe<RegistrationAnswer> {
        return serverDataSource.register(data)
    }
}
