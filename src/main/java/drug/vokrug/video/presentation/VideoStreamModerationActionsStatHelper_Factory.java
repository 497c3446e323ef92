/*
 * Builds VideoStreamModerationActionsStatHelper from the user roles use cases, resolving the
 * provider on every get(), so each call returns a new helper.
 */
package drug.vokrug.video.presentation;

import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class VideoStreamModerationActionsStatHelper_Factory implements Factory<VideoStreamModerationActionsStatHelper> {
  private final Provider<IVideoStreamUserRolesUseCases> rolesUseCasesProvider;

  /**
   * Holds the provider unresolved, so the roles use cases are fetched only when a helper is built.
   */
  public VideoStreamModerationActionsStatHelper_Factory(
      Provider<IVideoStreamUserRolesUseCases> rolesUseCasesProvider) {
    this.rolesUseCasesProvider = rolesUseCasesProvider;
  }

  @Override
  public VideoStreamModerationActionsStatHelper get() {
    return newInstance(rolesUseCasesProvider.get());
  }

  public static VideoStreamModerationActionsStatHelper_Factory create(
      Provider<IVideoStreamUserRolesUseCases> rolesUseCasesProvider) {
    return new VideoStreamModerationActionsStatHelper_Factory(rolesUseCasesProvider);
  }

  /**
   * Builds the helper directly, for callers that already have the roles use cases.
   */
  public static VideoStreamModerationActionsStatHelper newInstance(
      IVideoStreamUserRolesUseCases rolesUseCases) {
    return new VideoStreamModerationActionsStatHelper(rolesUseCases);
  }
}
