/*
 * Dagger factory that builds AudioUseCasesImpl from three dependencies: the audio repository, a
 * resources provider and an audio player. Each is held as a Provider and resolved only when get()
 * runs. The values are then passed to newInstance, so every call to get() constructs a new
 * instance.
 */
package com.lannetia.audio.player.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.system.component.audio.player.IAudioPlayer;
import drug.vokrug.uikit.IResourcesProvider;

public final class AudioUseCasesImpl_Factory implements Factory<AudioUseCasesImpl> {
  private final Provider<IAudioRepository> audioRepositoryProvider;

  /**
   * The field name says provider, but its type is a Provider of IResourcesProvider, not the
   * resources provider itself.
   */
  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IAudioPlayer> audioPlayerProvider;

  public AudioUseCasesImpl_Factory(Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<IAudioPlayer> audioPlayerProvider) {
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public AudioUseCasesImpl get() {
    // Providers are resolved left to right: repository, then resources, then player.
    return newInstance(audioRepositoryProvider.get(), resourcesProvider.get(), audioPlayerProvider.get());
  }

  public static AudioUseCasesImpl_Factory create(
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<IAudioPlayer> audioPlayerProvider) {
    return new AudioUseCasesImpl_Factory(audioRepositoryProvider, resourcesProvider, audioPlayerProvider);
  }

  /**
   * Arguments are forwarded positionally in the constructor's order: repository, resources,
   * player.
   */
  public static AudioUseCasesImpl newInstance(IAudioRepository audioRepository,
      IResourcesProvider resourcesProvider, IAudioPlayer audioPlayer) {
    return new AudioUseCasesImpl(audioRepository, resourcesProvider, audioPlayer);
  }
}
