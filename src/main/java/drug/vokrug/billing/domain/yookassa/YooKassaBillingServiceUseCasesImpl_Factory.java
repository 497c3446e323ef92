/*
 * Supplies YooKassaBillingServiceUseCasesImpl to Dagger from a Context, the current user info and
 * the config use cases. It stores the three providers and defers resolving them until get().
 */
package drug.vokrug.billing.domain.yookassa;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;

public final class YooKassaBillingServiceUseCasesImpl_Factory implements Factory<YooKassaBillingServiceUseCasesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUserInfo> cuiProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public YooKassaBillingServiceUseCasesImpl_Factory(Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.cuiProvider = cuiProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public YooKassaBillingServiceUseCasesImpl get() {
    // Resolves the providers left to right on every call and builds a new instance each time, so
    // repeated get() calls return distinct objects unless a caller caches them.
    return newInstance(contextProvider.get(), cuiProvider.get(), configUseCasesProvider.get());
  }

  public static YooKassaBillingServiceUseCasesImpl_Factory create(
      Provider<Context> contextProvider, Provider<CurrentUserInfo> cuiProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new YooKassaBillingServiceUseCasesImpl_Factory(contextProvider, cuiProvider, configUseCasesProvider);
  }

  /**
   * Argument order follows the YooKassaBillingServiceUseCasesImpl constructor and matches the
   * order get() uses.
   */
  public static YooKassaBillingServiceUseCasesImpl newInstance(Context context,
      CurrentUserInfo cui, IConfigUseCases configUseCases) {
    return new YooKassaBillingServiceUseCasesImpl(context, cui, configUseCases);
  }
}
