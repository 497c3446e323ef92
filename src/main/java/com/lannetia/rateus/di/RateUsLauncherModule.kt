/*
 * Dagger module that binds GoogleRateUsLauncher as IRateUsLauncher, cached once per UserScope
 * component.
 */
package com.lannetia.rateus.di

import com.lannetia.rateus.presentation.GoogleRateUsLauncher
import com.lannetia.rateus.presentation.IRateUsLauncher
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope

@Module
@Suppress("UNUSED")
abstract class RateUsLauncherModule {

    @UserScope
    @Binds
    abstract fun bindsLauncher(launcher: GoogleRateUsLauncher): IRateUsLauncher

}
