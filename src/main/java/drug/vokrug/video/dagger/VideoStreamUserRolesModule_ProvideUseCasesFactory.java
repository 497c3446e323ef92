/*
 * Publishes VideoStreamUserRolesUseCases as IVideoStreamUserRolesUseCases. Each get() requests the
 * concrete object from its provider and lets the module's provideUseCases return the
 * interface-typed instance.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.domain.VideoStreamUserRolesUseCases;

import dagger.internal.Preconditions;

public final class VideoStreamUserRolesModule_ProvideUseCasesFactory implements Factory<IVideoStreamUserRolesUseCases> {
  private final VideoStreamUserRolesModule module;

  private final Provider<VideoStreamUserRolesUseCases> useCasesProvider;

  public VideoStreamUserRolesModule_ProvideUseCasesFactory(VideoStreamUserRolesModule module,
      Provider<VideoStreamUserRolesUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  public static VideoStreamUserRolesModule_ProvideUseCasesFactory create(
      VideoStreamUserRolesModule module,
      Provider<VideoStreamUserRolesUseCases> useCasesProvider) {
    return new VideoStreamUserRolesModule_ProvideUseCasesFactory(module, useCasesProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module yields null, so consumers
   * can rely on a non-null value.
   */
  public static IVideoStreamUserRolesUseCases provideUseCases(VideoStreamUserRolesModule module,
      VideoStreamUserRolesUseCases useCases) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCases(useCases));
  }

  @Override
  public IVideoStreamUserRolesUseCases get() {
    // Nothing is stored between calls, so the provider and the module are consulted on every call.
    return provideUseCases(module, useCasesProvider.get());
  }
}
