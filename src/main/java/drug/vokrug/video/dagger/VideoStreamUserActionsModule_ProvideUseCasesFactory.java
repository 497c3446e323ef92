/*
 * Exposes VideoStreamUserActionsUseCases under the IVideoStreamUserActionsUseCases interface.
 * get() obtains the concrete use cases from useCasesProvider and passes them to the module's
 * provideUseCases, and that result is checked for null before it is returned.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.VideoStreamUserActionsUseCases;

import dagger.internal.Preconditions;

public final class VideoStreamUserActionsModule_ProvideUseCasesFactory implements Factory<IVideoStreamUserActionsUseCases> {
  private final VideoStreamUserActionsModule module;

  private final Provider<VideoStreamUserActionsUseCases> useCasesProvider;

  public VideoStreamUserActionsModule_ProvideUseCasesFactory(VideoStreamUserActionsModule module,
      Provider<VideoStreamUserActionsUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  public static VideoStreamUserActionsModule_ProvideUseCasesFactory create(
      VideoStreamUserActionsModule module,
      Provider<VideoStreamUserActionsUseCases> useCasesProvider) {
    return new VideoStreamUserActionsModule_ProvideUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Callers that already hold a concrete instance can use this static form directly. A null from
   * the module becomes a NullPointerException rather than an injected null.
   */
  public static IVideoStreamUserActionsUseCases provideUseCases(
      VideoStreamUserActionsModule module, VideoStreamUserActionsUseCases useCases) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(useCases));
  }

  @Override
  public IVideoStreamUserActionsUseCases get() {
    // A new request to useCasesProvider happens on every call, since no instance is kept here.
    return provideUseCases(module, useCasesProvider.get());
  }
}
