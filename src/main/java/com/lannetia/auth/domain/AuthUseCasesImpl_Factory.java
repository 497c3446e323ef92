/*
 * Dagger factory that assembles AuthUseCasesImpl from ten dependencies, each held behind its own
 * Provider. create and the constructor only store the providers. Nothing is resolved until get,
 * which asks every provider for a value and passes the values, in constructor order, to
 * newInstance. newInstance is the single place that calls the AuthUseCasesImpl constructor, so the
 * injection path and direct callers with ready-made dependencies both go through it.
 */
package com.lannetia.auth.domain;

import dagger.internal.Factory;

import com.lannetia.auth.data.AuthRepository;
import com.lannetia.auth.data.RegistrationRepository;

import javax.inject.Provider;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.buildconfig.IBuildInfoProvider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.sms.domain.ISmsRetrieverUseCases;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.IDeviceInfoUseCases;
import drug.vokrug.system.IHardwareInfoUseCases;

public final class AuthUseCasesImpl_Factory implements Factory<AuthUseCasesImpl> {
  /**
   * Providers are kept rather than resolved values, so dependencies are fetched on each get and
   * not when the factory is built.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider;

  private final Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider;

  private final Provider<IConfigUseCases> configUsesCasesProvider;

  private final Provider<IRegionUseCases> regionUseCasesProvider;

  private final Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider;

  private final Provider<IBuildInfoProvider> buildInfoProvider;

  private final Provider<IAuthStatUseCase> authStatUseCaseProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  public AuthUseCasesImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ClientComponent> clientComponentProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.hardwareInfoUseCasesProvider = hardwareInfoUseCasesProvider;
    this.deviceInfoUseCasesProvider = deviceInfoUseCasesProvider;
    this.configUsesCasesProvider = configUsesCasesProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.smsRetrieverUseCasesProvider = smsRetrieverUseCasesProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.authStatUseCaseProvider = authStatUseCaseProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  /**
   * Calls the ten providers left to right in parameter order, each once per get; a provider that
   * throws stops construction before any AuthUseCasesImpl exists. All ten types differ, so
   * swapping two arguments here fails to compile rather than silently miswiring.
   */
  @Override
  public AuthUseCasesImpl get() {
    return newInstance(authRepositoryProvider.get(), registrationRepositoryProvider.get(), hardwareInfoUseCasesProvider.get(), deviceInfoUseCasesProvider.get(), configUsesCasesProvider.get(), regionUseCasesProvider.get(), smsRetrieverUseCasesProvider.get(), buildInfoProvider.get(), authStatUseCaseProvider.get(), clientComponentProvider.get());
  }

  /**
   * Static entry that wraps the same ten providers; it does nothing beyond calling the
   * constructor.
   */
  public static AuthUseCasesImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<IHardwareInfoUseCases> hardwareInfoUseCasesProvider,
      Provider<IDeviceInfoUseCases> deviceInfoUseCasesProvider,
      Provider<IConfigUseCases> configUsesCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<ISmsRetrieverUseCases> smsRetrieverUseCasesProvider,
      Provider<IBuildInfoProvider> buildInfoProvider,
      Provider<IAuthStatUseCase> authStatUseCaseProvider,
      Provider<ClientComponent> clientComponentProvider) {
    return new AuthUseCasesImpl_Factory(authRepositoryProvider, registrationRepositoryProvider, hardwareInfoUseCasesProvider, deviceInfoUseCasesProvider, configUsesCasesProvider, regionUseCasesProvider, smsRetrieverUseCasesProvider, buildInfoProvider, authStatUseCaseProvider, clientComponentProvider);
  }

  /**
   * Passes its arguments straight to the AuthUseCasesImpl constructor in the same order, so any
   * change to that constructor's parameters must be mirrored here, in get, in create and in this
   * factory's constructor.
   */
  public static AuthUseCasesImpl newInstance(AuthRepository authRepository,
      RegistrationRepository registrationRepository,
      IHardwareInfoUseCases hardwareInfoUseCases, IDeviceInfoUseCases deviceInfoUseCases,
      IConfigUseCases configUsesCases, IRegionUseCases regionUseCases,
      ISmsRetrieverUseCases smsRetrieverUseCases, IBuildInfoProvider buildInfoProvider,
      IAuthStatUseCase authStatUseCase, ClientComponent clientComponent) {
    return new AuthUseCasesImpl(authRepository, registrationRepository, hardwareInfoUseCases, deviceInfoUseCases, configUsesCases, regionUseCases, smsRetrieverUseCases, buildInfoProvider, authStatUseCase, clientComponent);
  }
}
