/*
 * Creates an ImageFastCacheDataSource from the Context its provider returns when get runs,
 * building a new object on each call. Callers that already hold a Context can call newInstance and
 * skip the provider.
 */
package drug.vokrug.image.data;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ImageFastCacheDataSource_Factory implements Factory<ImageFastCacheDataSource> {
  private final Provider<Context> contextProvider;

  public ImageFastCacheDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageFastCacheDataSource get() {
    // The Context is resolved here, when get runs, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static ImageFastCacheDataSource_Factory create(Provider<Context> contextProvider) {
    return new ImageFastCacheDataSource_Factory(contextProvider);
  }

  public static ImageFastCacheDataSource newInstance(Context context) {
    return new ImageFastCacheDataSource(context);
  }
}
