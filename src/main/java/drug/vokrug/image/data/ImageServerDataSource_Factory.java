/*
 * Builds an ImageServerDataSource on top of the ClientComponent that its provider returns on each
 * get call, giving a new data source per call.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.ClientComponent;

public final class ImageServerDataSource_Factory implements Factory<ImageServerDataSource> {
  private final Provider<ClientComponent> clientComponentProvider;

  public ImageServerDataSource_Factory(Provider<ClientComponent> clientComponentProvider) {
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public ImageServerDataSource get() {
    return newInstance(clientComponentProvider.get());
  }

  public static ImageServerDataSource_Factory create(
      Provider<ClientComponent> clientComponentProvider) {
    return new ImageServerDataSource_Factory(clientComponentProvider);
  }

  /**
   * Used by get, and by callers that already hold a ClientComponent.
   */
  public static ImageServerDataSource newInstance(ClientComponent clientComponent) {
    return new ImageServerDataSource(clientComponent);
  }
}
