/*
 * Makes VideoStreamUseCasesImpl available as IVideoStreamUseCases. Each get() obtains the
 * implementation from its provider and returns whatever the module's useCases method gives back
 * for it.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.VideoStreamUseCasesImpl;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import dagger.internal.Preconditions;

public final class VideoStreamsUserModule_UseCasesFactory implements Factory<IVideoStreamUseCases> {
  private final VideoStreamsUserModule module;

  private final Provider<VideoStreamUseCasesImpl> useCasesProvider;

  public VideoStreamsUserModule_UseCasesFactory(VideoStreamsUserModule module,
      Provider<VideoStreamUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  public static VideoStreamsUserModule_UseCasesFactory create(VideoStreamsUserModule module,
      Provider<VideoStreamUseCasesImpl> useCasesProvider) {
    return new VideoStreamsUserModule_UseCasesFactory(module, useCasesProvider);
  }

  /**
   * The static form holds the delegation and a check that turns a null module result into
   * NullPointerException.
   */
  public static IVideoStreamUseCases useCases(VideoStreamsUserModule module,
      VideoStreamUseCasesImpl useCases) {
    return Preconditions.checkNotNullFromProvides(module.useCases(useCases));
  }

  @Override
  public IVideoStreamUseCases get() {
    // No instance is cached here, so the provider is asked again each time.
    return useCases(module, useCasesProvider.get());
  }
}
