/*
 * Builds an ImageLoader around an ImageUseCases fetched from the provider on each get call. Use
 * create to wrap a provider, or newInstance to build directly from an ImageUseCases you already
 * hold.
 */
package drug.vokrug.image;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.image.domain.ImageUseCases;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<ImageUseCases> imageUseCasesProvider;

  public ImageLoader_Factory(Provider<ImageUseCases> imageUseCasesProvider) {
    this.imageUseCasesProvider = imageUseCasesProvider;
  }

  @Override
  public ImageLoader get() {
    // Nothing is cached, so each call returns a new ImageLoader.
    return newInstance(imageUseCasesProvider.get());
  }

  public static ImageLoader_Factory create(Provider<ImageUseCases> imageUseCasesProvider) {
    return new ImageLoader_Factory(imageUseCasesProvider);
  }

  public static ImageLoader newInstance(ImageUseCases imageUseCases) {
    return new ImageLoader(imageUseCases);
  }
}
