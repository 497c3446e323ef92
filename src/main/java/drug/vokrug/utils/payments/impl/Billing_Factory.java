/*
 * Supplies Billing instances to the Dagger graph from seven providers: the Huawei, Google and
 * YooKassa billing use cases, the paid service repository, the Qiwi billing use cases, the login
 * service and an Android Context. get asks each provider for a value, casts it to the expected
 * interface and passes the results to newInstance, which calls the Billing constructor with the
 * arguments in the same order.
 */
package drug.vokrug.utils.payments.impl;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;

import javax.inject.Provider;

import drug.vokrug.billing.domain.IPaidServiceRepository;
import drug.vokrug.login.ILoginService;

/**
 * The providers are held as raw types, so their values are only checked by the casts in get.
 */
public final class Billing_Factory implements Factory<Billing> {
  private final Provider huaweiBillingServiceUseCasesProvider;

  private final Provider googleBillingServiceUseCasesProvider;

  private final Provider yooKassaBillingServiceUseCasesProvider;

  private final Provider paidServiceRepositoryProvider;

  private final Provider qiwiBillingUseCasesProvider;

  private final Provider loginServiceProvider;

  private final Provider contextProvider;

  public Billing_Factory(Provider huaweiBillingServiceUseCasesProvider,
      Provider googleBillingServiceUseCasesProvider,
      Provider yooKassaBillingServiceUseCasesProvider,
      Provider paidServiceRepositoryProvider, Provider qiwiBillingUseCasesProvider,
      Provider loginServiceProvider, Provider contextProvider) {
    this.huaweiBillingServiceUseCasesProvider = huaweiBillingServiceUseCasesProvider;
    this.googleBillingServiceUseCasesProvider = googleBillingServiceUseCasesProvider;
    this.yooKassaBillingServiceUseCasesProvider = yooKassaBillingServiceUseCasesProvider;
    this.paidServiceRepositoryProvider = paidServiceRepositoryProvider;
    this.qiwiBillingUseCasesProvider = qiwiBillingUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Billing get() {
    // Each call asks every provider once and builds a new Billing; nothing is cached here, so any
    // reuse depends on the providers. A provider that returns the wrong type fails here with a
    // ClassCastException.
    return newInstance((IHuaweiBillingServiceUseCases) huaweiBillingServiceUseCasesProvider.get(), (IGoogleBillingServiceUseCases) googleBillingServiceUseCasesProvider.get(), (IYooKassaBillingServiceUseCases) yooKassaBillingServiceUseCasesProvider.get(), (IPaidServiceRepository) paidServiceRepositoryProvider.get(), (IQiwiBillingUseCases) qiwiBillingUseCasesProvider.get(), (ILoginService) loginServiceProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Static entry point that only wraps the seven providers; nothing is fetched until get is
   * called.
   */
  public static Billing_Factory create(Provider huaweiBillingServiceUseCasesProvider,
      Provider googleBillingServiceUseCasesProvider,
      Provider yooKassaBillingServiceUseCasesProvider,
      Provider paidServiceRepositoryProvider, Provider qiwiBillingUseCasesProvider,
      Provider loginServiceProvider, Provider contextProvider) {
    return new Billing_Factory(huaweiBillingServiceUseCasesProvider, googleBillingServiceUseCasesProvider, yooKassaBillingServiceUseCasesProvider, paidServiceRepositoryProvider, qiwiBillingUseCasesProvider, loginServiceProvider, contextProvider);
  }

  /**
   * Builds a Billing directly from ready values without going through the providers; get delegates
   * here.
   */
  public static Billing newInstance(IHuaweiBillingServiceUseCases huaweiBillingServiceUseCases,
      IGoogleBillingServiceUseCases googleBillingServiceUseCases,
      IYooKassaBillingServiceUseCases yooKassaBillingServiceUseCases,
      IPaidServiceRepository paidServiceRepository, IQiwiBillingUseCases qiwiBillingUseCases,
      ILoginService loginService, Context context) {
    return new Billing(huaweiBillingServiceUseCases, googleBillingServiceUseCases, yooKassaBillingServiceUseCases, paidServiceRepository, qiwiBillingUseCases, loginService, context);
  }
}
