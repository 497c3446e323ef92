/*
 * Dagger factory for LocalMessageUseCasesImpl. It holds four Providers and, on each get(), pulls
 * one value from each to construct a new instance via newInstance. Two of the four dependencies
 * share the type IDateTimeUseCases, so argument order carries meaning that the compiler cannot
 * check.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.user.IUserUseCases;

public final class LocalMessageUseCasesImpl_Factory implements Factory {
  private final Provider fakeIdUseCasesProvider;

  private final Provider timeUseCasesProvider;

  private final Provider userUseCasesProvider;

  /**
   * Its value is cast to IDateTimeUseCases, the same type as timeUseCasesProvider. The two may be
   * bound to the same or to different objects.
   */
  private final Provider dateRepositoryProvider;

  public LocalMessageUseCasesImpl_Factory(Provider fakeIdUseCasesProvider, Provider timeUseCasesProvider, Provider userUseCasesProvider, Provider dateRepositoryProvider) {
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
    this.timeUseCasesProvider = timeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateRepositoryProvider = dateRepositoryProvider;
  }

  public static LocalMessageUseCasesImpl_Factory create(Provider fakeIdUseCasesProvider, Provider timeUseCasesProvider, Provider userUseCasesProvider, Provider dateRepositoryProvider) {
    return new LocalMessageUseCasesImpl_Factory(fakeIdUseCasesProvider, timeUseCasesProvider, userUseCasesProvider, dateRepositoryProvider);
  }

  /**
   * timeUseCases and dateRepository have the same type. Swapping them at this call or in get()
   * would still compile but hand each role the other's object.
   */
  public static LocalMessageUseCasesImpl newInstance(IFakeIdUseCases fakeIdUseCases, IDateTimeUseCases timeUseCases, IUserUseCases userUseCases, IDateTimeUseCases dateRepository) {
    return new LocalMessageUseCasesImpl(fakeIdUseCases, timeUseCases, userUseCases, dateRepository);
  }

  @Override
  public LocalMessageUseCasesImpl get() {
    // The second and fourth arguments must stay in this order to match the constructor's time and
    // date parameters.
    return newInstance((IFakeIdUseCases) fakeIdUseCasesProvider.get(), (IDateTimeUseCases) timeUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IDateTimeUseCases) dateRepositoryProvider.get());
  }
}
