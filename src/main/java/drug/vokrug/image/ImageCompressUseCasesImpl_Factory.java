/*
 * Builds a new ImageCompressUseCasesImpl from a Context and an IConfigUseCases, each taken from
 * its provider when get runs. Nothing is cached here, so every get call makes a fresh object, and
 * any sharing depends on how the providers given to create or the constructor are scoped.
 */
package drug.vokrug.image;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class ImageCompressUseCasesImpl_Factory implements Factory<ImageCompressUseCasesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ImageCompressUseCasesImpl_Factory(
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ImageCompressUseCasesImpl get() {
    // Both providers are resolved in argument order, the context first.
    return newInstance(contextProvider.get(), configUseCasesProvider.get());
  }

  public static ImageCompressUseCasesImpl_Factory create(
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new ImageCompressUseCasesImpl_Factory(contextProvider, configUseCasesProvider);
  }

  public static ImageCompressUseCasesImpl newInstance(
      Context context, IConfigUseCases configUseCases) {
    return new ImageCompressUseCasesImpl(context, configUseCases);
  }
}
