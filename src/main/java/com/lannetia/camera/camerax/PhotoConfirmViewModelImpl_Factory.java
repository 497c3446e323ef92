/*
 * Creates PhotoConfirmViewModelImpl objects from one IResourcesProvider supplier, fetching the
 * resources provider anew on every get() and passing it to newInstance. create builds the factory
 * from a supplier, while newInstance constructs the view model from a value already at hand.
 */
package com.lannetia.camera.camerax;

import dagger.internal.Factory;

import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class PhotoConfirmViewModelImpl_Factory implements Factory<PhotoConfirmViewModelImpl> {
  private final Provider<IResourcesProvider> resourcesProvider;

  public PhotoConfirmViewModelImpl_Factory(Provider<IResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PhotoConfirmViewModelImpl get() {
    // A fresh view model is built on each call.
    return newInstance(resourcesProvider.get());
  }

  public static PhotoConfirmViewModelImpl_Factory create(
      Provider<IResourcesProvider> resourcesProvider) {
    return new PhotoConfirmViewModelImpl_Factory(resourcesProvider);
  }

  public static PhotoConfirmViewModelImpl newInstance(IResourcesProvider resourcesProvider) {
    return new PhotoConfirmViewModelImpl(resourcesProvider);
  }
}
