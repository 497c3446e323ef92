/*
 * Dagger factory for the IAudioRepository binding declared by AudioUserModule. get() resolves an
 * AudioRepositoryImpl and passes it through the module's repository method. That method decides
 * what is exposed under the interface type, and a null result is rejected before it reaches the
 * graph.
 */
package com.lannetia.audio.player.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.lannetia.audio.player.data.AudioRepositoryImpl;
import com.lannetia.audio.player.domain.IAudioRepository;

import javax.inject.Provider;

public final class AudioUserModule_RepositoryFactory implements Factory<IAudioRepository> {
  /**
   * The module instance is held directly rather than through a Provider, because its repository
   * method is an instance method.
   */
  private final AudioUserModule module;

  private final Provider<AudioRepositoryImpl> repoProvider;

  public AudioUserModule_RepositoryFactory(AudioUserModule module,
      Provider<AudioRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IAudioRepository get() {
    return repository(module, repoProvider.get());
  }

  public static AudioUserModule_RepositoryFactory create(AudioUserModule module,
      Provider<AudioRepositoryImpl> repoProvider) {
    return new AudioUserModule_RepositoryFactory(module, repoProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws if the module method returns null, so no null
   * IAudioRepository is ever handed out.
   */
  public static IAudioRepository repository(AudioUserModule instance, AudioRepositoryImpl repo) {
    IAudioRepository repository = instance.repository(repo);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
