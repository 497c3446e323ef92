/*
 * Creates an ImageGalleryDataSource from the Context its provider returns when get runs, building
 * a new object on each call. Callers that already hold a Context can call newInstance and skip the
 * provider.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ImageGalleryDataSource_Factory implements Factory<ImageGalleryDataSource> {
  private final Provider<Context> contextProvider;

  public ImageGalleryDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageGalleryDataSource get() {
    // The Context is resolved here, when get runs, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static ImageGalleryDataSource_Factory create(Provider<Context> contextProvider) {
    return new ImageGalleryDataSource_Factory(contextProvider);
  }

  public static ImageGalleryDataSource newInstance(Context context) {
    return new ImageGalleryDataSource(context);
  }
}
