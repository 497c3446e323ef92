/*
 * Lets Dagger build the injector that AndroidSupportInjection.inject uses for
 * PhotoConfirmFragment.
 */
package com.lannetia.camera.camerax

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PhotoConfirmFragmentModule {

    @ContributesAndroidInjector
    abstract fun contributePostStreamingFragment(): PhotoConfirmFragment

}
