/*
 * Creates StreamBlockedBottomSheetViewModelImpl for Dagger from two providers: one for the
 * StreamBlockedEventData and one for the blocked-stream use case. get resolves both and forwards
 * them to newInstance.
 */
package drug.vokrug.video.presentation.bottomsheets.blocked;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.videostreams.IStreamBlockedUseCase;
import drug.vokrug.videostreams.StreamBlockedEventData;

public final class StreamBlockedBottomSheetViewModelImpl_Factory implements Factory<StreamBlockedBottomSheetViewModelImpl> {
  /**
   * The event data is resolved again on each get, so every view model built receives whatever this
   * provider returns at that moment.
   */
  private final Provider<StreamBlockedEventData> dataProvider;

  private final Provider<IStreamBlockedUseCase> blockedUseCaseProvider;

  public StreamBlockedBottomSheetViewModelImpl_Factory(
      Provider<StreamBlockedEventData> dataProvider,
      Provider<IStreamBlockedUseCase> blockedUseCaseProvider) {
    this.dataProvider = dataProvider;
    this.blockedUseCaseProvider = blockedUseCaseProvider;
  }

  @Override
  public StreamBlockedBottomSheetViewModelImpl get() {
    return newInstance(dataProvider.get(), blockedUseCaseProvider.get());
  }

  public static StreamBlockedBottomSheetViewModelImpl_Factory create(
      Provider<StreamBlockedEventData> dataProvider,
      Provider<IStreamBlockedUseCase> blockedUseCaseProvider) {
    return new StreamBlockedBottomSheetViewModelImpl_Factory(dataProvider, blockedUseCaseProvider);
  }

  /**
   * Direct construction path that get uses, taking the data first and the use case second.
   */
  public static StreamBlockedBottomSheetViewModelImpl newInstance(StreamBlockedEventData data,
      IStreamBlockedUseCase blockedUseCase) {
    return new StreamBlockedBottomSheetViewModelImpl(data, blockedUseCase);
  }
}
