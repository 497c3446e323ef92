/*
 * Builds ImageUseCases objects for Dagger from an IImageRepository provider and a Context
 * provider; get() reads both providers and passes the values to newInstance, so every get() call
 * constructs a fresh ImageUseCases.
 */
package drug.vokrug.image.domain;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ImageUseCases_Factory implements Factory {
  private final Provider repoProvider;

  private final Provider contextProvider;

  public ImageUseCases_Factory(Provider repoProvider,
      Provider contextProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageUseCases get() {
    // The providers are raw types, so these casts are unchecked; a provider bound to another type
    // fails here with ClassCastException.
    return newInstance((IImageRepository) repoProvider.get(), (Context) contextProvider.get());
  }

  public static ImageUseCases_Factory create(Provider repoProvider,
      Provider contextProvider) {
    return new ImageUseCases_Factory(repoProvider, contextProvider);
  }

  public static ImageUseCases newInstance(IImageRepository repo, Context context) {
    return new ImageUseCases(repo, context);
  }
}
