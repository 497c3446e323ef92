/*
 * Binds the IVideoStreamComplaintUseCases interface to a value built by StreamsDbModule from a
 * concrete VideoStreamComplaintUseCases. get() takes the concrete instance from useCasesProvider,
 * lets the module return it as the interface type, and refuses null.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.video.domain.VideoStreamComplaintUseCases;

public final class StreamsDbModule_ProvideStreamComplaintUseCasesFactory implements Factory {
  private final StreamsDbModule module;

  private final Provider useCasesProvider;

  public StreamsDbModule_ProvideStreamComplaintUseCasesFactory(
      StreamsDbModule module,
      Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IVideoStreamComplaintUseCases get() {
    // The raw provider's object is cast to the concrete VideoStreamComplaintUseCases type, so
    // whatever is bound there must be that class or a subclass.
    return provideStreamComplaintUseCases(module, (VideoStreamComplaintUseCases) useCasesProvider.get());
  }

  public static StreamsDbModule_ProvideStreamComplaintUseCasesFactory create(
      StreamsDbModule module,
      Provider useCasesProvider) {
    return new StreamsDbModule_ProvideStreamComplaintUseCasesFactory(module, useCasesProvider);
  }

  public static IVideoStreamComplaintUseCases provideStreamComplaintUseCases(
      StreamsDbModule instance, VideoStreamComplaintUseCases useCases) {
    IVideoStreamComplaintUseCases complaintUseCases = instance.provideStreamComplaintUseCases(useCases);
    // A null from the module raises NullPointerException here instead of reaching consumers.
    dagger.internal.Preconditions.checkNotNullFromProvides(complaintUseCases);
    return complaintUseCases;
  }
}
