/*
 * Builds MessagingNavigatorImpl from a single support-use-cases provider, resolved only when get()
 * runs.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.messaging.chat.domain.ISupportUseCases;

public final class MessagingNavigatorImpl_Factory implements Factory<MessagingNavigatorImpl> {

  private final Provider<ISupportUseCases> supportUseCasesProvider;

  public MessagingNavigatorImpl_Factory(Provider<ISupportUseCases> supportUseCasesProvider) {
    this.supportUseCasesProvider = supportUseCasesProvider;
  }

  /**
   * Resolves the provider on each call, so each result is a new MessagingNavigatorImpl.
   */
  @Override
  public MessagingNavigatorImpl get() {
    return newInstance(
        supportUseCasesProvider.get());
  }

  /**
   * Static form of the constructor; it wraps the provider without resolving it.
   */
  public static MessagingNavigatorImpl_Factory create(Provider<ISupportUseCases> supportUseCasesProvider) {    return new MessagingNavigatorImpl_Factory(supportUseCasesProvider);
  }

  /** Proxies {@link MessagingNavigatorImpl#MessagingNavigatorImpl(ISupportUseCases)}. */
  public static MessagingNavigatorImpl newInstance(ISupportUseCases supportUseCases) {
    // Takes a ready ISupportUseCases when no provider is involved.
    return new MessagingNavigatorImpl(supportUseCases);
  }
}
