/*
 * Dagger factory that builds AudioRepositoryImpl from an IResourcesProvider held behind a
 * Provider. Every get() call resolves it and constructs a new repository through newInstance.
 */
package com.lannetia.audio.player.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.uikit.IResourcesProvider;

public final class AudioRepositoryImpl_Factory implements Factory<AudioRepositoryImpl> {
  private final Provider<IResourcesProvider> resourceProvider;

  public AudioRepositoryImpl_Factory(Provider<IResourcesProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AudioRepositoryImpl get() {
    return newInstance(resourceProvider.get());
  }

  public static AudioRepositoryImpl_Factory create(
      Provider<IResourcesProvider> resourceProvider) {
    return new AudioRepositoryImpl_Factory(resourceProvider);
  }

  /**
   * Static form for callers that already hold the resources dependency.
   */
  public static AudioRepositoryImpl newInstance(IResourcesProvider resourceProvider) {
    return new AudioRepositoryImpl(resourceProvider);
  }
}
