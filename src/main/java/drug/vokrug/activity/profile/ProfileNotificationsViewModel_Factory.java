/*
 * Creates ProfileNotificationsViewModel instances from four use-case dependencies covering post
 * notifications, stream notifications, users and video streams. get() resolves all four providers
 * and passes the results to newInstance, which calls the view model constructor with them in that
 * fixed order. newInstance is public and static, so it can also build a view model when the
 * dependencies are already at hand.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.usernotifications.domain.UserPostsNotificationsUseCases;
import drug.vokrug.usernotifications.domain.UserStreamsNotificationsUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileNotificationsViewModel_Factory implements Factory<ProfileNotificationsViewModel> {
  /**
   * There is one provider per constructor argument, and none of them is resolved until get() runs.
   */
  private final Provider<UserPostsNotificationsUseCases> postsNotificationsUseCasesProvider;

  private final Provider<UserStreamsNotificationsUseCases> streamsNotificationsUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  public ProfileNotificationsViewModel_Factory(
      Provider<UserPostsNotificationsUseCases> postsNotificationsUseCasesProvider,
      Provider<UserStreamsNotificationsUseCases> streamsNotificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    this.postsNotificationsUseCasesProvider = postsNotificationsUseCasesProvider;
    this.streamsNotificationsUseCasesProvider = streamsNotificationsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
  }

  public static ProfileNotificationsViewModel_Factory create(
      Provider<UserPostsNotificationsUseCases> postsNotificationsUseCasesProvider,
      Provider<UserStreamsNotificationsUseCases> streamsNotificationsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider) {
    return new ProfileNotificationsViewModel_Factory(postsNotificationsUseCasesProvider, streamsNotificationsUseCasesProvider, userUseCasesProvider, streamUseCasesProvider);
  }

  /**
   * The argument order must match the ProfileNotificationsViewModel constructor; because all four
   * types differ, a mismatch fails to compile.
   */
  public static ProfileNotificationsViewModel newInstance(
      UserPostsNotificationsUseCases postsNotificationsUseCases,
      UserStreamsNotificationsUseCases streamsNotificationsUseCases,
      UserUseCases userUseCases, IVideoStreamUseCases streamUseCases) {
    return new ProfileNotificationsViewModel(postsNotificationsUseCases, streamsNotificationsUseCases, userUseCases, streamUseCases);
  }

  @Override
  public ProfileNotificationsViewModel get() {
    // Each call constructs a new view model; whether the four dependencies are shared between view
    // models depends on how their providers are bound.
    return newInstance(postsNotificationsUseCasesProvider.get(), streamsNotificationsUseCasesProvider.get(), userUseCasesProvider.get(), streamUseCasesProvider.get());
  }
}
