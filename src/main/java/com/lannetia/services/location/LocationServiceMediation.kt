/*
 * Gives Java callers a static entry point that builds a new LocationServiceUseCasesImpl from the
 * given Context on every call.
 */
package com.lannetia.services.location

import android.content.Context
import com.lannetia.services.location.domain.ILocationServiceUseCases
import com.lannetia.services.location.domain.LocationServiceUseCasesImpl

object LocationServiceMediation {
    @JvmStatic
    fun getUseCases(context: Context): ILocationServiceUseCases {
        return LocationServiceUseCasesImpl(context)
    }
}
