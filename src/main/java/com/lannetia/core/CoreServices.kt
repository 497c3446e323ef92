/*
 * Factory that builds the Google-backed implementations behind the core use case interfaces.
 */
package com.lannetia.core

import android.content.Context
import com.lannetia.core.domain.GoogleCoreServicesUseCases
import com.lannetia.core.domain.GoogleIdentificationServicesUseCases
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.core.domain.IIdentificationUseCases

object CoreServices {
    @JvmStatic
    fun getCoreServicesUseCases(context: Context): ICoreServiceUseCases =
        GoogleCoreServicesUseCases(context)

    @JvmStatic
    fun getIdentificationUseCases(context: Context): IIdentificationUseCases =
        GoogleIdentificationServicesUseCases(context, getCoreServicesUseCases(context))
}
