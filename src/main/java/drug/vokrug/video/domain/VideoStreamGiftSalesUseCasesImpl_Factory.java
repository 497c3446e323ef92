/*
 * Supplies VideoStreamGiftSalesUseCasesImpl, whose only dependency is the date-time use cases,
 * read from one provider on each get().
 */
package drug.vokrug.video.domain;

import drug.vokrug.datetime.domain.IDateTimeUseCases;

import dagger.internal.Factory;

public final class VideoStreamGiftSalesUseCasesImpl_Factory implements Factory<VideoStreamGiftSalesUseCasesImpl> {
  private final javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public VideoStreamGiftSalesUseCasesImpl_Factory(
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  public static VideoStreamGiftSalesUseCasesImpl_Factory create(
      javax.inject.Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new VideoStreamGiftSalesUseCasesImpl_Factory(dateTimeUseCasesProvider);
  }

  public static VideoStreamGiftSalesUseCasesImpl newInstance(IDateTimeUseCases dateTimeUseCases) {
    return new VideoStreamGiftSalesUseCasesImpl(dateTimeUseCases);
  }

  @Override
  public VideoStreamGiftSalesUseCasesImpl get() {
    // The provider is asked again on every call, and each call wraps its result in a new
    // VideoStreamGiftSalesUseCasesImpl.
    return newInstance(dateTimeUseCasesProvider.get());
  }
}
