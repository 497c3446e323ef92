/*
 * Dagger factory that wires SupportNavigator from support use cases, configuration use cases, the
 * messaging navigator and the common navigator. get() resolves each provider on every call and
 * hands the values to newInstance. newInstance calls the SupportNavigator constructor, so each
 * call yields a new navigator object.
 */
package drug.vokrug.messaging.chat.navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;

public final class SupportNavigator_Factory implements Factory<SupportNavigator> {
  private final Provider<ISupportUseCases> supportUseCasesProvider;

  /**
   * Named configProvider here, but its value is passed as the IConfigUseCases argument, second in
   * the constructor.
   */
  private final Provider<IConfigUseCases> configProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public SupportNavigator_Factory(Provider<ISupportUseCases> supportUseCasesProvider,
      Provider<IConfigUseCases> configProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.supportUseCasesProvider = supportUseCasesProvider;
    this.configProvider = configProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public SupportNavigator get() {
    // A new SupportNavigator is built on each call. Any sharing of the four collaborators has to
    // come from how their providers are bound.
    return newInstance(supportUseCasesProvider.get(), configProvider.get(), messagingNavigatorProvider.get(), commonNavigatorProvider.get());
  }

  public static SupportNavigator_Factory create(
      Provider<ISupportUseCases> supportUseCasesProvider, Provider<IConfigUseCases> configProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    return new SupportNavigator_Factory(supportUseCasesProvider, configProvider, messagingNavigatorProvider, commonNavigatorProvider);
  }

  /**
   * Parameter order mirrors the SupportNavigator constructor exactly, so it must change whenever
   * that constructor changes.
   */
  public static SupportNavigator newInstance(ISupportUseCases supportUseCases,
      IConfigUseCases configUseCases, IMessagingNavigator messagingNavigator,
      ICommonNavigator commonNavigator) {
    return new SupportNavigator(supportUseCases, configUseCases, messagingNavigator, commonNavigator);
  }
}
