/*
 * Generates a dagger.android injector subcomponent so that RatingDialog can have its dependencies
 * injected.
 */
package com.lannetia.rateus.di

import com.lannetia.rateus.presentation.RatingDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RatingDialogModule {

    @ContributesAndroidInjector
    abstract fun getDialog(): RatingDialog
}
