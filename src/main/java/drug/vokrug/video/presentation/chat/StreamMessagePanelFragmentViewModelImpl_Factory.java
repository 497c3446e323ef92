/*
 * Constructs StreamMessagePanelFragmentViewModelImpl from nine Providers covering preferences,
 * users, billing, the stream, balance, command navigation, config, the stream id and resources.
 * get reads each Provider once, casts it and passes the values to newInstance in constructor
 * order. streamId arrives as a Long and is unboxed into the long parameter.
 */
package drug.vokrug.video.presentation.chat;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamMessagePanelFragmentViewModelImpl_Factory implements dagger.internal.Factory {
  private final Provider prefProvider;

  private final Provider userUseCasesProvider;

  private final Provider billingUseCasesProvider;

  private final Provider streamUseCasesProvider;

  private final Provider balanceRepositoryProvider;

  private final Provider commandNavigatorProvider;

  private final Provider configUseCasesProvider;

  /**
   * streamId is eighth here, between config and resources, while in the chat view model factory
   * the ids come first. Each factory's argument order must match its own constructor.
   */
  private final Provider streamIdProvider;

  private final Provider resourcesProvider;

  public StreamMessagePanelFragmentViewModelImpl_Factory(Provider prefProvider,
      Provider userUseCasesProvider,
      Provider billingUseCasesProvider,
      Provider streamUseCasesProvider,
      Provider balanceRepositoryProvider,
      Provider commandNavigatorProvider,
      Provider configUseCasesProvider, Provider streamIdProvider,
      Provider resourcesProvider) {
    this.prefProvider = prefProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StreamMessagePanelFragmentViewModelImpl get() {
    // A null Long from streamIdProvider throws NullPointerException on unboxing; the other eight
    // values are passed on unchecked.
    return newInstance((IPrefsUseCases) prefProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IBillingUseCases) billingUseCasesProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (IBalanceRepository) balanceRepositoryProvider.get(), (ICommandNavigator) commandNavigatorProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (Long) streamIdProvider.get(), (IResourcesProvider) resourcesProvider.get());
  }

  public static StreamMessagePanelFragmentViewModelImpl_Factory create(
      Provider prefProvider, Provider userUseCasesProvider,
      Provider billingUseCasesProvider,
      Provider streamUseCasesProvider,
      Provider balanceRepositoryProvider,
      Provider commandNavigatorProvider,
      Provider configUseCasesProvider, Provider streamIdProvider,
      Provider resourcesProvider) {
    return new StreamMessagePanelFragmentViewModelImpl_Factory(prefProvider, userUseCasesProvider, billingUseCasesProvider, streamUseCasesProvider, balanceRepositoryProvider, commandNavigatorProvider, configUseCasesProvider, streamIdProvider, resourcesProvider);
  }

  /**
   * Static route for callers that already hold the values; get goes through it, so both routes
   * build the view model the same way.
   */
  public static StreamMessagePanelFragmentViewModelImpl newInstance(IPrefsUseCases prefUseCases,
      IUserUseCases userUseCases, IBillingUseCases billingUseCases,
      IVideoStreamUseCases streamUseCases, IBalanceRepository balanceRepository,
      ICommandNavigator commandNavigator, IConfigUseCases configUseCases, long streamId,
      IResourcesProvider rp) {
    return new StreamMessagePanelFragmentViewModelImpl(prefUseCases, userUseCases, billingUseCases, streamUseCases, balanceRepository, commandNavigator, configUseCases, streamId, rp);
  }
}
