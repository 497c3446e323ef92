/*
 * Builds StreamingGiftOffersUseCases from its one dependency, an IDateTimeUseCases held behind a
 * stored Provider. create wraps that provider in a factory. Each get asks the provider for a value
 * and passes it to newInstance, so every call returns a fresh use-case object.
 */
package drug.vokrug.video.domain.gifts;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.datetime.domain.IDateTimeUseCases;

public final class StreamingGiftOffersUseCases_Factory implements Factory<StreamingGiftOffersUseCases> {
  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public StreamingGiftOffersUseCases_Factory(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  public static StreamingGiftOffersUseCases_Factory create(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new StreamingGiftOffersUseCases_Factory(dateTimeUseCasesProvider);
  }

  public static StreamingGiftOffersUseCases newInstance(IDateTimeUseCases dateTimeUseCases) {
    return new StreamingGiftOffersUseCases(dateTimeUseCases);
  }

  @Override
  public StreamingGiftOffersUseCases get() {
    return newInstance(dateTimeUseCasesProvider.get());
  }
}
