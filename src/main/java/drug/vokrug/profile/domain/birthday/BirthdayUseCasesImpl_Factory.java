/*
 * Supplies BirthdayUseCasesImpl for Dagger from three providers: user use-cases, date-time
 * use-cases and a birthday repository. The providers are fixed at construction; get() resolves all
 * three and forwards them to newInstance, the only path here to the constructor. create() builds a
 * factory from the same providers without resolving them.
 */
package drug.vokrug.profile.domain.birthday;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.user.IUserUseCases;

public final class BirthdayUseCasesImpl_Factory implements Factory<BirthdayUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IBirthdayRepository> birthdayRepositoryProvider;

  public BirthdayUseCasesImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IBirthdayRepository> birthdayRepositoryProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.birthdayRepositoryProvider = birthdayRepositoryProvider;
  }

  @Override
  public BirthdayUseCasesImpl get() {
    // The three providers are resolved left to right on every call, matching the constructor's
    // parameter order; nothing is kept between calls.
    return newInstance(userUseCasesProvider.get(), dateTimeUseCasesProvider.get(), birthdayRepositoryProvider.get());
  }

  public static BirthdayUseCasesImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IBirthdayRepository> birthdayRepositoryProvider) {
    return new BirthdayUseCasesImpl_Factory(userUseCasesProvider, dateTimeUseCasesProvider, birthdayRepositoryProvider);
  }

  public static BirthdayUseCasesImpl newInstance(IUserUseCases userUseCases,
      IDateTimeUseCases dateTimeUseCases, IBirthdayRepository birthdayRepository) {
    return new BirthdayUseCasesImpl(userUseCases, dateTimeUseCases, birthdayRepository);
  }
}
