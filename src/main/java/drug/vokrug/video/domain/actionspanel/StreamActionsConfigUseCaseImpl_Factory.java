/*
 * Builds StreamActionsConfigUseCaseImpl for Dagger from a single IConfigUseCases provider. The
 * provider is stored at construction and resolved only when get() runs, and each get() call
 * creates a new instance through newInstance.
 */
package drug.vokrug.video.domain.actionspanel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class StreamActionsConfigUseCaseImpl_Factory implements Factory<StreamActionsConfigUseCaseImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public StreamActionsConfigUseCaseImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public StreamActionsConfigUseCaseImpl get() {
    return newInstance(configUseCasesProvider.get());
  }

  public static StreamActionsConfigUseCaseImpl_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StreamActionsConfigUseCaseImpl_Factory(configUseCasesProvider);
  }

  /**
   * A direct constructor call, with no provider involved.
   */
  public static StreamActionsConfigUseCaseImpl newInstance(IConfigUseCases configUseCases) {
    return new StreamActionsConfigUseCaseImpl(configUseCases);
  }
}
