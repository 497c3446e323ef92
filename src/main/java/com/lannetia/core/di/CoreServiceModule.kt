/*
 * Provider module whose two methods each delegate to the CoreServices factory, so every call
 * returns a newly built implementation rather than one created here.
 */
package com.lannetia.core.di

import android.content.Context
import com.lannetia.core.CoreServices
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.core.domain.IIdentificationUseCases
import drug.vokrug.annotations.ApplicationScope

class CoreServiceModule {

    @ApplicationScope
    fun provideCoreServiceUseCases(context: Context): ICoreServiceUseCases =
        CoreServices.getCoreServicesUseCases(context)

    @ApplicationScope
    fun provideIdentificationUseCases(context: Context): IIdentificationUseCases =
        CoreServices.getIdentificationUseCases(context)
}
