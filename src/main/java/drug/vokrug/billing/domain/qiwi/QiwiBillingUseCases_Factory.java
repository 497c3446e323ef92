/*
 * Supplies QiwiBillingUseCases to Dagger. The three providers kept by the constructor are queried
 * only when get() runs, and their values go through newInstance into the QiwiBillingUseCases
 * constructor.
 */
package drug.vokrug.billing.domain.qiwi;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;

public final class QiwiBillingUseCases_Factory implements Factory<QiwiBillingUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUserInfo> cuiProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public QiwiBillingUseCases_Factory(Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.cuiProvider = cuiProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public QiwiBillingUseCases get() {
    // Each call resolves the context, the current-user info and the config, in that order, and
    // returns a new QiwiBillingUseCases; the factory caches no result between calls.
    return newInstance(contextProvider.get(), cuiProvider.get(), configUseCasesProvider.get());
  }

  public static QiwiBillingUseCases_Factory create(Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new QiwiBillingUseCases_Factory(contextProvider, cuiProvider, configUseCasesProvider);
  }

  /**
   * Usable directly when the context, user info and config use cases are already at hand, skipping
   * the providers.
   */
  public static QiwiBillingUseCases newInstance(Context context, CurrentUserInfo cui,
      IConfigUseCases configUseCases) {
    return new QiwiBillingUseCases(context, cui, configUseCases);
  }
}
