package drug.vokrug.dagger;

import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;

/**
 * Supplies IClientCore by passing the ClientCore from clientCoreProvider through
 * CoreModule.provideIClientCore.
 */
public final class CoreModule_ProvideIClientCoreFactory implements dagger.internal.Factory {
  private final CoreModule module;

  private final javax.inject.Provider clientCoreProvider;

  public CoreModule_ProvideIClientCoreFactory(
      CoreModule module, javax.inject.Provider clientCoreProvider) {
    this.module = module;
    this.clientCoreProvider = clientCoreProvider;
  }

  @Override
  public IClientCore get() {
    // The cast throws ClassCastException if clientCoreProvider.get() returns anything other than a
    // ClientCore.
    return provideIClientCore(module, (ClientCore) clientCoreProvider.get());
  }

  public static CoreModule_ProvideIClientCoreFactory create(
      CoreModule module, javax.inject.Provider clientCoreProvider) {
    return new CoreModule_ProvideIClientCoreFactory(module, clientCoreProvider);
  }

  public static IClientCore provideIClientCore(CoreModule instance, ClientCore clientCore) {
    IClientCore provided = instance.provideIClientCore(clientCore);
    // rejects a null result from the module
    dagger.internal.Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
