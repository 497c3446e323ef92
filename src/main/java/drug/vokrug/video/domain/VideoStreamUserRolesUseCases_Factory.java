/*
 * Builds VideoStreamUserRolesUseCases for Dagger from providers of the video-stream use cases, the
 * moderators use cases and the user use cases. The constructor and create only store these
 * providers. get() resolves all three in that order and passes them through newInstance, so each
 * call produces a new instance.
 */
package drug.vokrug.video.domain;

import dagger.internal.Factory;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamUserRolesUseCases_Factory implements Factory<VideoStreamUserRolesUseCases> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public VideoStreamUserRolesUseCases_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public VideoStreamUserRolesUseCases get() {
    // If userUseCasesProvider throws, the other two providers have already been resolved and
    // nothing is built.
    return newInstance(streamUseCasesProvider.get(), moderatorsUseCasesProvider.get(), userUseCasesProvider.get());
  }

  public static VideoStreamUserRolesUseCases_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new VideoStreamUserRolesUseCases_Factory(streamUseCasesProvider, moderatorsUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Lets callers construct the object from resolved dependencies without any provider.
   */
  public static VideoStreamUserRolesUseCases newInstance(IVideoStreamUseCases streamUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases, IUserUseCases userUseCases) {
    return new VideoStreamUserRolesUseCases(streamUseCases, moderatorsUseCases, userUseCases);
  }
}
