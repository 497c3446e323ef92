/*
 * Each call builds a new PushUseCasesImpl for the given context, wired to the core services use
 * cases obtained for that same context.
 */
package com.lannetia.push

import android.content.Context
import com.lannetia.core.CoreServices
import com.lannetia.push.domain.IPushUseCases
import com.lannetia.push.domain.PushUseCasesImpl

object PushServices {
    @JvmStatic
    fun getPushUseCases(context: Context): IPushUseCases {
        val servicesUseCases = CoreServices.getCoreServicesUseCases(context)
        return PushUseCasesImpl(context, servicesUseCases)
    }
}
