/*
 * Dagger factory that builds OpenRandomStreamNavigatorImpl from three dependency providers. get
 * hands the stored providers to provideInstance, which calls get on each and passes the results to
 * the constructor. create wraps providers into a factory, and newOpenRandomStreamNavigatorImpl
 * builds an instance from dependencies that are already resolved.
 */
package drug.vokrug.video;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class OpenRandomStreamNavigatorImpl_Factory implements Factory<OpenRandomStreamNavigatorImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider;

  public OpenRandomStreamNavigatorImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.openVideoStreamNavigatorProvider = openVideoStreamNavigatorProvider;
  }

  @Override
  public OpenRandomStreamNavigatorImpl get() {
    // No caching here: each call builds a new navigator and asks every provider again.
    return provideInstance(streamUseCasesProvider, commonNavigatorProvider, openVideoStreamNavigatorProvider);
  }

  public static OpenRandomStreamNavigatorImpl provideInstance(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider) {
    // Providers are resolved in argument order, use cases first, before the constructor runs.
    return new OpenRandomStreamNavigatorImpl(streamUseCasesProvider.get(), commonNavigatorProvider.get(), openVideoStreamNavigatorProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static OpenRandomStreamNavigatorImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider) {
    return new OpenRandomStreamNavigatorImpl_Factory(streamUseCasesProvider, commonNavigatorProvider, openVideoStreamNavigatorProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the three dependencies.
   */
  public static OpenRandomStreamNavigatorImpl newOpenRandomStreamNavigatorImpl(
      IVideoStreamUseCases streamUseCases, ICommonNavigator commonNavigator,
      IOpenVideoStreamNavigator openVideoStreamNavigator) {
    return new OpenRandomStreamNavigatorImpl(streamUseCases, commonNavigator, openVideoStreamNavigator);
  }
}
