/*
 * Creates NetworkFastInit objects for injection: the constructor stores three providers, and each
 * get() pulls one value from each and hands them, as image loader, client component and listener,
 * to newInstance, which calls the NetworkFastInit constructor.
 */
package drug.vokrug.dagger;

import drug.vokrug.image.ImageLoader;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.ServerSystemInfoListener;

public final class NetworkFastInit_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider imageLoaderProvider;

  private final javax.inject.Provider clientComponentProvider;

  private final javax.inject.Provider listenerProvider;

  public NetworkFastInit_Factory(
      javax.inject.Provider imageLoaderProvider,
      javax.inject.Provider clientComponentProvider,
      javax.inject.Provider listenerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.clientComponentProvider = clientComponentProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public NetworkFastInit get() {
    // The providers are raw, so each value is cast here and a wrong type throws
    // ClassCastException; no result is kept, so every get() returns a new NetworkFastInit.
    return newInstance((ImageLoader) imageLoaderProvider.get(), (ClientComponent) clientComponentProvider.get(),
        (ServerSystemInfoListener) listenerProvider.get());
  }

  public static NetworkFastInit_Factory create(
      javax.inject.Provider imageLoaderProvider,
      javax.inject.Provider clientComponentProvider,
      javax.inject.Provider listenerProvider) {
    return new NetworkFastInit_Factory(imageLoaderProvider, clientComponentProvider, listenerProvider);
  }

  public static NetworkFastInit newInstance(ImageLoader imageLoader,
      ClientComponent clientComponent, ServerSystemInfoListener listener) {
    return new NetworkFastInit(imageLoader, clientComponent, listener);
  }
}
