package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.video.domain.VideoStreamComplaintUseCases;

public final class StreamsDbModule_ProvideStreamComplaintUseCasesFactory implements c_2 {
  private final StreamsDbModule module;

  private final a_2 useCasesProvider;

  public StreamsDbModule_ProvideStreamComplaintUseCasesFactory(
      StreamsDbModule module,
      a_2 useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IVideoStreamComplaintUseCases get() {
    // The provider must yield the concrete VideoStreamComplaintUseCases; any other object fails
    // this cast with ClassCastException.
    return provideStreamComplaintUseCases(module, (VideoStreamComplaintUseCases) useCasesProvider.get());
  }

  public static StreamsDbModule_ProvideStreamComplaintUseCasesFactory create(
      StreamsDbModule module,
      a_2 useCasesProvider) {
    return new StreamsDbModule_ProvideStreamComplaintUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Takes the concrete class and returns whatever the module gives back, typed only as the
   * IVideoStreamComplaintUseCases interface.
   */
  public static IVideoStreamComplaintUseCases provideStreamComplaintUseCases(
      StreamsDbModule instance, VideoStreamComplaintUseCases useCases) {
    IVideoStreamComplaintUseCases complaintUseCases = instance.provideStreamComplaintUseCases(useCases);
    a.a_2.h(complaintUseCases);
    return complaintUseCases;
  }
}
