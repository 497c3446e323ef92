/*
 * Builds VideoStreamingSupervisorViewModelImpl from two concrete view models, one for the
 * streaming controls and one for the video stream, plus stream, user, notification, deep-link and
 * config use cases. Providers are stored at construction and resolved only inside get(), which
 * passes the results to newInstance and from there to the constructor. Both fragment-level
 * view-model modules in this package take a view-model factory of this supervisor type, so it is
 * the object behind both the navigation and the video-stream interfaces.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class VideoStreamingSupervisorViewModelImpl_Factory implements Factory<VideoStreamingSupervisorViewModelImpl> {
  /**
   * Asks for the concrete VideoStreamingControlsViewModelImpl rather than an interface; if this is
   * backed by VideoStreamingControlsViewModelImpl_Factory, each supervisor gets its own freshly
   * built controls view model, because that factory constructs a new one per get().
   */
  private final Provider<VideoStreamingControlsViewModelImpl> controlsViewModelProvider;

  /**
   * Likewise the concrete VideoStreamingViewModelImpl; if backed by
   * VideoStreamingViewModelImpl_Factory, each resolution yields a new instance.
   */
  private final Provider<VideoStreamingViewModelImpl> videoStreamingViewModelProvider;

  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamingSupervisorViewModelImpl_Factory(
      Provider<VideoStreamingControlsViewModelImpl> controlsViewModelProvider,
      Provider<VideoStreamingViewModelImpl> videoStreamingViewModelProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.controlsViewModelProvider = controlsViewModelProvider;
    this.videoStreamingViewModelProvider = videoStreamingViewModelProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Resolves the two child view models first and the use cases after them, in constructor order,
   * then constructs a new supervisor on every call.
   */
  @Override
  public VideoStreamingSupervisorViewModelImpl get() {
    return newInstance(controlsViewModelProvider.get(), videoStreamingViewModelProvider.get(), streamsUseCasesProvider.get(), userUseCasesProvider.get(), notificationsUseCasesProvider.get(), deepLinkUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static VideoStreamingSupervisorViewModelImpl_Factory create(
      Provider<VideoStreamingControlsViewModelImpl> controlsViewModelProvider,
      Provider<VideoStreamingViewModelImpl> videoStreamingViewModelProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamingSupervisorViewModelImpl_Factory(controlsViewModelProvider, videoStreamingViewModelProvider, streamsUseCasesProvider, userUseCasesProvider, notificationsUseCasesProvider, deepLinkUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Builds the supervisor from ready objects without touching providers; the argument order must
   * match the supervisor constructor position by position.
   */
  public static VideoStreamingSupervisorViewModelImpl newInstance(
      VideoStreamingControlsViewModelImpl controlsViewModel,
      VideoStreamingViewModelImpl videoStreamingViewModel, IVideoStreamUseCases streamsUseCases,
      IUserUseCases userUseCases, INotificationsUseCases notificationsUseCases,
      IDeepLinkUseCases deepLinkUseCases, IConfigUseCases configUseCases) {
    // Arguments reach the constructor as received; no null checks are made here.
    return new VideoStreamingSupervisorViewModelImpl(controlsViewModel, videoStreamingViewModel, streamsUseCases, userUseCases, notificationsUseCases, deepLinkUseCases, configUseCases);
  }
}
