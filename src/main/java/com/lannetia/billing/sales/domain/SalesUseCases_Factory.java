/*
 * Supplies SalesUseCases to Dagger by combining nine dependencies: a sales repository, date-time,
 * config, prefs and login-counter use cases, and billing services for Google, Huawei, YooKassa and
 * Qiwi. Each is held as a Provider and only resolved inside get(), which fetches all nine in
 * constructor order and passes them to newInstance. The static create builds the factory from
 * providers, while newInstance builds the use cases from values already in hand; both keep the
 * parameter order of the SalesUseCases constructor.
 */
package com.lannetia.billing.sales.domain;

import dagger.internal.Factory;

import com.lannetia.billing.IGoogleBillingServiceUseCases;
import com.lannetia.billing.IHuaweiBillingServiceUseCases;
import com.lannetia.billing.IQiwiBillingUseCases;
import com.lannetia.billing.IYooKassaBillingServiceUseCases;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.login.ILoginCounterUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;

public final class SalesUseCases_Factory implements Factory<SalesUseCases> {
  /**
   * Like every field here it is final and set once in the constructor, so a factory stays bound to
   * one set of providers for its lifetime.
   */
  private final Provider<ISalesRepository> repositoryProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<ILoginCounterUseCases> loginCounterUseCasesProvider;

  /**
   * The billing-service providers are kept as separate arguments and, like the rest, are not
   * called during construction, so any failure of a provider surfaces from get(), not from
   * building the factory.
   */
  private final Provider<IGoogleBillingServiceUseCases> googleBillingServiceProvider;

  private final Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceProvider;

  private final Provider<IYooKassaBillingServiceUseCases> yookassaBillingServiceProvider;

  private final Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider;

  public SalesUseCases_Factory(Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceProvider,
      Provider<IYooKassaBillingServiceUseCases> yookassaBillingServiceProvider,
      Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.loginCounterUseCasesProvider = loginCounterUseCasesProvider;
    this.googleBillingServiceProvider = googleBillingServiceProvider;
    this.huaweiBillingServiceProvider = huaweiBillingServiceProvider;
    this.yookassaBillingServiceProvider = yookassaBillingServiceProvider;
    this.qiwiBillingUseCasesProvider = qiwiBillingUseCasesProvider;
  }

  @Override
  public SalesUseCases get() {
    // Resolves every provider on each call, so two calls may yield SalesUseCases built from
    // different dependency instances unless the providers themselves return shared objects.
    return newInstance(repositoryProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), prefsUseCasesProvider.get(), loginCounterUseCasesProvider.get(), googleBillingServiceProvider.get(), huaweiBillingServiceProvider.get(), yookassaBillingServiceProvider.get(), qiwiBillingUseCasesProvider.get());
  }

  public static SalesUseCases_Factory create(
      Provider<ISalesRepository> repositoryProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<ILoginCounterUseCases> loginCounterUseCasesProvider,
      Provider<IGoogleBillingServiceUseCases> googleBillingServiceProvider,
      Provider<IHuaweiBillingServiceUseCases> huaweiBillingServiceProvider,
      Provider<IYooKassaBillingServiceUseCases> yookassaBillingServiceProvider,
      Provider<IQiwiBillingUseCases> qiwiBillingUseCasesProvider) {
    // Only wraps the given providers; none of them is called here.
    return new SalesUseCases_Factory(repositoryProvider, dateTimeUseCasesProvider, configUseCasesProvider, prefsUseCasesProvider, loginCounterUseCasesProvider, googleBillingServiceProvider, huaweiBillingServiceProvider, yookassaBillingServiceProvider, qiwiBillingUseCasesProvider);
  }

  public static SalesUseCases newInstance(ISalesRepository repository,
      IDateTimeUseCases dateTimeUseCases, IConfigUseCases configUseCases,
      IPrefsUseCases prefsUseCases, ILoginCounterUseCases loginCounterUseCases,
      IGoogleBillingServiceUseCases googleBillingService,
      IHuaweiBillingServiceUseCases huaweiBillingService,
      IYooKassaBillingServiceUseCases yookassaBillingService,
      IQiwiBillingUseCases qiwiBillingUseCases) {
    // Passes the nine values straight through with no null checks of its own.
    return new SalesUseCases(repository, dateTimeUseCases, configUseCases, prefsUseCases, loginCounterUseCases, googleBillingService, huaweiBillingService, yookassaBillingService, qiwiBillingUseCases);
  }
}
