/*
 * Gets the confirmation view model from a ViewModelProvider tied to the fragment, so the fragment
 * gets the same instance back until its view model store is cleared.
 */
package com.lannetia.camera.camerax

import androidx.lifecycle.ViewModelProvider

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory

class PhotoConfirmViewModelModule {

    fun providePhotoConfirmViewModel(
        fragment: PhotoConfirmFragment,
        factory: DaggerViewModelFactory<PhotoConfirmViewModelImpl>
    ): IPhotoConfirmViewModel {
        val vm = ViewModelProvider(fragment, factory).get(PhotoConfirmViewModelImpl::class.java)
        return vm
    }
}
