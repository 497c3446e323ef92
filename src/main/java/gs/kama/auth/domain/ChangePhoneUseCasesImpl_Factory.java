/*
 * Supplies ChangePhoneUseCasesImpl objects from three providers: a phone-change repository, SMS
 * retriever use cases and auth use cases. The providers are stored at construction or through
 * create, then resolved only inside provideInstance, which get() calls. Each get() therefore
 * returns a new ChangePhoneUseCasesImpl built from whatever the providers give at that moment.
 */
package gs.kama.auth.domain;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;

import gs.kama.auth.data.PhoneChangeRepository;

import javax.inject.Provider;

public final class ChangePhoneUseCasesImpl_Factory implements Factory<ChangePhoneUseCasesImpl> {
  private final Provider<PhoneChangeRepository> repositoryProvider;

  private final Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  /**
   * Typed by the IAuthUseCases interface, so the binding behind this provider decides which
   * implementation arrives, not this class.
   */
  private final Provider<IAuthUseCases> authUseCasesProvider;

  public ChangePhoneUseCasesImpl_Factory(Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.smsRetrieverUseCasesProvider = smsRetrieverUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public ChangePhoneUseCasesImpl get() {
    return provideInstance(repositoryProvider, smsRetrieverUseCasesProvider, authUseCasesProvider);
  }

  public static ChangePhoneUseCasesImpl provideInstance(
      Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    // Providers are asked in argument order; a failure in one stops the rest and leaves no
    // instance.
    return new ChangePhoneUseCasesImpl(repositoryProvider.get(), smsRetrieverUseCasesProvider.get(), authUseCasesProvider.get());
  }

  public static ChangePhoneUseCasesImpl_Factory create(
      Provider<PhoneChangeRepository> repositoryProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    return new ChangePhoneUseCasesImpl_Factory(repositoryProvider, smsRetrieverUseCasesProvider, authUseCasesProvider);
  }

  /**
   * Takes resolved objects instead of providers and passes them straight to the constructor.
   */
  public static ChangePhoneUseCasesImpl newChangePhoneUseCasesImpl(
      PhoneChangeRepository repository, ISmsRetrieverUseCases smsRetrieverUseCases,
      IAuthUseCases authUseCases) {
    return new ChangePhoneUseCasesImpl(repository, smsRetrieverUseCases, authUseCases);
  }
}
