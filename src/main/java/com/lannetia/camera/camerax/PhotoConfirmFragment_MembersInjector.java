/*
 * Injects an IPhotoConfirmViewModel into a PhotoConfirmFragment through the MVVM
 * DaggerBaseFragment injector, taking one instance from the provider per injectMembers call.
 */
package com.lannetia.camera.camerax;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PhotoConfirmFragment_MembersInjector implements MembersInjector<PhotoConfirmFragment> {
  private final Provider<IPhotoConfirmViewModel> viewModelProvider;

  public PhotoConfirmFragment_MembersInjector(
      Provider<IPhotoConfirmViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PhotoConfirmFragment> create(
      Provider<IPhotoConfirmViewModel> viewModelProvider) {
    return new PhotoConfirmFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PhotoConfirmFragment instance) {
    // The field is typed by the interface, so any binding for IPhotoConfirmViewModel satisfies
    // this injection.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
