/*
 * Creates BestFansViewModelImpl instances for Dagger from seven providers: fan and user use cases,
 * a stream id, a streamer flag, a command navigator, balance use cases and config use cases. get()
 * resolves each provider once per call, in field order, and forwards the values to newInstance,
 * which calls the view model constructor. create() builds this factory from the same providers,
 * and newInstance accepts ready values directly.
 */
package drug.vokrug.video.presentation.rating.bestfans;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IStreamFansUseCases;

public final class BestFansViewModelImpl_Factory implements Factory<BestFansViewModelImpl> {
  private final Provider<IStreamFansUseCases> streamFansUseCasesProvider;

  private final Provider<IUserUseCases> usersUseCasesProvider;

  /**
   * Unboxed to a primitive long in get(), so a null Long from this provider throws
   * NullPointerException before the view model is built.
   */
  private final Provider<Long> streamIdProvider;

  /**
   * Boolean provider for the forStreamer argument; it is unboxed to boolean in get(), so a null
   * here also throws NullPointerException.
   */
  private final Provider<Boolean> forStreamerProvider;

  private final Provider<ICommandNavigator> navigatorProvider;

  private final Provider<IBalanceUseCases> balanceUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public BestFansViewModelImpl_Factory(Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> usersUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<Boolean> forStreamerProvider, Provider<ICommandNavigator> navigatorProvider,
      Provider<IBalanceUseCases> balanceUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.usersUseCasesProvider = usersUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.forStreamerProvider = forStreamerProvider;
    this.navigatorProvider = navigatorProvider;
    this.balanceUseCasesProvider = balanceUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public BestFansViewModelImpl get() {
    // Each call yields a new view model and re-queries all seven providers, since this class keeps
    // no instance between calls.
    return newInstance(streamFansUseCasesProvider.get(), usersUseCasesProvider.get(), streamIdProvider.get(), forStreamerProvider.get(), navigatorProvider.get(), balanceUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static BestFansViewModelImpl_Factory create(
      Provider<IStreamFansUseCases> streamFansUseCasesProvider,
      Provider<IUserUseCases> usersUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<Boolean> forStreamerProvider, Provider<ICommandNavigator> navigatorProvider,
      Provider<IBalanceUseCases> balanceUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new BestFansViewModelImpl_Factory(streamFansUseCasesProvider, usersUseCasesProvider, streamIdProvider, forStreamerProvider, navigatorProvider, balanceUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Parameters map positionally onto the BestFansViewModelImpl constructor, so its signature and
   * this list, get() and create() must change together. streamId and forStreamer are primitives,
   * so direct callers cannot pass null for them.
   */
  public static BestFansViewModelImpl newInstance(IStreamFansUseCases streamFansUseCases,
      IUserUseCases usersUseCases, long streamId, boolean forStreamer,
      ICommandNavigator navigator, IBalanceUseCases balanceUseCases,
      IConfigUseCases configUseCases) {
    return new BestFansViewModelImpl(streamFansUseCases, usersUseCases, streamId, forStreamer, navigator, balanceUseCases, configUseCases);
  }
}
