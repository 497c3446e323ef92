/*
 * Gson TypeToken capturing List<String>, so the generic element type survives erasure when
 * deserializing.
 */
package com.lannetia.auth.domain

import com.google.gson.reflect.TypeToken

class AuthUseCasesImplIsPhoneNumberRegistrationLockedForCurrentRegionFlowType : TypeToken<List<String>>()
