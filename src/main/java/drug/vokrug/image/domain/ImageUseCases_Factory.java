package drug.vokrug.image.domain;

import ad.c_2;

import android.content.Context;

import dn.a_2;

/**
 * Each get() resolves both dependencies again and returns a new ImageUseCases.
 */
public final class ImageUseCases_Factory implements c_2 {
  private final a_2 repoProvider;

  private final a_2 contextProvider;

  public ImageUseCases_Factory(a_2 repoProvider,
      a_2 contextProvider) {
    this.repoProvider = repoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageUseCases get() {
    // A supplied object of the wrong type fails here with ClassCastException, not when the factory
    // is built.
    return newInstance((IImageRepository) repoProvider.get(), (Context) contextProvider.get());
  }

  public static ImageUseCases_Factory create(a_2 repoProvider,
      a_2 contextProvider) {
    return new ImageUseCases_Factory(repoProvider, contextProvider);
  }

  public static ImageUseCases newInstance(IImageRepository repo, Context context) {
    return new ImageUseCases(repo, context);
  }
}
