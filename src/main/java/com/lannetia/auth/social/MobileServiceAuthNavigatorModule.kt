/*
 * Dagger module that binds GoogleAuthNavigator as the IMobileServiceAuthNavigator implementation,
 * scoped to the activity.
 */
package com.lannetia.auth.social

import com.lannetia.auth.social.presentation.IMobileServiceAuthNavigator

import dagger.Binds
import dagger.Module

import drug.vokrug.clean.base.dagger.ActivityScope

@Module
abstract class MobileServiceAuthNavigatorModule {

    @Binds
    @ActivityScope
    abstract fun provideGoogleAuthNavigator(navigator: GoogleAuthNavigator): IMobileServiceAuthNavigator
}
