/*
 * Supplies StreamBottomSheetsFactory objects to Dagger. It holds one provider for the
 * moderation-actions stat helper and one for the complaint use cases. get resolves both and passes
 * them through newInstance to the constructor.
 */
package drug.vokrug.video.presentation.bottomsheets;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper;

public final class StreamBottomSheetsFactory_Factory implements Factory<StreamBottomSheetsFactory> {
  private final Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider;

  private final Provider<IVideoStreamComplaintUseCases> streamComplaintsUseCasesProvider;

  public StreamBottomSheetsFactory_Factory(
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider,
      Provider<IVideoStreamComplaintUseCases> streamComplaintsUseCasesProvider) {
    this.moderationActionsStatHelperProvider = moderationActionsStatHelperProvider;
    this.streamComplaintsUseCasesProvider = streamComplaintsUseCasesProvider;
  }

  @Override
  public StreamBottomSheetsFactory get() {
    // Both providers are asked on every call, the moderation helper first. Each get therefore
    // yields a new StreamBottomSheetsFactory, even when the providers return shared dependencies.
    return newInstance(moderationActionsStatHelperProvider.get(), streamComplaintsUseCasesProvider.get());
  }

  public static StreamBottomSheetsFactory_Factory create(
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider,
      Provider<IVideoStreamComplaintUseCases> streamComplaintsUseCasesProvider) {
    return new StreamBottomSheetsFactory_Factory(moderationActionsStatHelperProvider, streamComplaintsUseCasesProvider);
  }

  /**
   * Lets callers that already hold the two dependencies build the object without going through
   * providers.
   */
  public static StreamBottomSheetsFactory newInstance(
      VideoStreamModerationActionsStatHelper moderationActionsStatHelper,
      IVideoStreamComplaintUseCases streamComplaintsUseCases) {
    return new StreamBottomSheetsFactory(moderationActionsStatHelper, streamComplaintsUseCases);
  }
}
