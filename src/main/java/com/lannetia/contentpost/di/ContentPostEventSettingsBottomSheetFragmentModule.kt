/*
 * Registers a Dagger Android injector for the event settings bottom sheet, so that injecting that
 * fragment uses the bindings from its view-model module.
 */
package com.lannetia.contentpost.di

import com.lannetia.contentpost.presentation.ContentPostEventSettingsBottomSheetFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ContentPostEventSettingsBottomSheetFragmentModule {
    @ContributesAndroidInjector(modules = [ContentPostEventSettingsBottomSheetViewModelModule::class])
    abstract fun provideBS(): ContentPostEventSettingsBottomSheetFragment
}
