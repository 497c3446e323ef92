package com.lannetia.auth.data

import com.lannetia.auth.domain.RegistrationRequestData
import drug.vokrug.annotations.NetworkScope
import yl.m_2

/**
 * Passes the request straight to AuthServerDataSource and keeps no state.
 */
@NetworkScope
class RegistrationRepository(private val serverDataSource: AuthServerDataSource) {
    fun requestRegistration(data: RegistrationRequestData): m_2<RegistrationAnswer> {
        return serverDataSource.register(data)
    }
}
