/*
 * Dagger factory for the IAudioUseCases binding declared by AudioUserModule. get() resolves an
 * AudioUseCasesImpl and passes it through the module's useCases method. The result is exposed
 * under the interface, and a null result is rejected.
 */
package com.lannetia.audio.player.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.lannetia.audio.player.domain.AudioUseCasesImpl;

import javax.inject.Provider;

import drug.vokrug.audio.IAudioUseCases;

public final class AudioUserModule_UseCasesFactory implements Factory<IAudioUseCases> {
  private final AudioUserModule module;

  /**
   * Holds the implementation's provider; resolving it is what triggers construction of
   * AudioUseCasesImpl.
   */
  private final Provider<AudioUseCasesImpl> useCasesProvider;

  public AudioUserModule_UseCasesFactory(AudioUserModule module,
      Provider<AudioUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IAudioUseCases get() {
    return useCases(module, useCasesProvider.get());
  }

  public static AudioUserModule_UseCasesFactory create(AudioUserModule module,
      Provider<AudioUseCasesImpl> useCasesProvider) {
    return new AudioUserModule_UseCasesFactory(module, useCasesProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null instead of letting the null
   * propagate.
   */
  public static IAudioUseCases useCases(AudioUserModule instance, AudioUseCasesImpl useCases) {
    IAudioUseCases cases = instance.useCases(useCases);
    Preconditions.checkNotNullFromProvides(cases);
    return cases;
  }
}
