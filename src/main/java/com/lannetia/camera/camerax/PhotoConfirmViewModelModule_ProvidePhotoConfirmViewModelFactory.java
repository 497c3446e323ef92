/*
 * Provides IPhotoConfirmViewModel to Dagger by delegating to
 * PhotoConfirmViewModelModule.providePhotoConfirmViewModel with the fragment and a
 * DaggerViewModelFactory for PhotoConfirmViewModelImpl. The module is held as a plain instance,
 * while the fragment and the view-model factory are resolved from providers on each get() call.
 */
package com.lannetia.camera.camerax;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory implements Factory<IPhotoConfirmViewModel> {
  /**
   * The same module object serves every get() call, unlike the two provider fields.
   */
  private final PhotoConfirmViewModelModule module;

  private final Provider<PhotoConfirmFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<PhotoConfirmViewModelImpl>> factoryProvider;

  public PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory(
      PhotoConfirmViewModelModule module, Provider<PhotoConfirmFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PhotoConfirmViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IPhotoConfirmViewModel get() {
    // The fragment and factory are fetched at call time, so each call uses whatever the providers
    // currently return.
    return providePhotoConfirmViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory create(
      PhotoConfirmViewModelModule module, Provider<PhotoConfirmFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<PhotoConfirmViewModelImpl>> factoryProvider) {
    return new PhotoConfirmViewModelModule_ProvidePhotoConfirmViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IPhotoConfirmViewModel providePhotoConfirmViewModel(
      PhotoConfirmViewModelModule instance, PhotoConfirmFragment fragment,
      DaggerViewModelFactory<PhotoConfirmViewModelImpl> factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoConfirmViewModel(fragment, factory));
  }
}
