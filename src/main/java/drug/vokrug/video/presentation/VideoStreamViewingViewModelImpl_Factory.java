/*
 * Builds a VideoStreamViewingViewModelImpl from a streams use-cases object, a ConnectionConfig and
 * an Android Context. The factory keeps one provider for each of the three and reads them only
 * when get() is called. It then passes the values to newInstance, which calls the view model's
 * constructor. create makes a factory from the same providers, and newInstance can be called
 * directly when the three values are already at hand.
 */
package drug.vokrug.video.presentation;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.video.ConnectionConfig;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class VideoStreamViewingViewModelImpl_Factory implements Factory<VideoStreamViewingViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<ConnectionConfig> connectionConfigProvider;

  private final Provider<Context> contextProvider;

  public VideoStreamViewingViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<ConnectionConfig> connectionConfigProvider, Provider<Context> contextProvider) {
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.connectionConfigProvider = connectionConfigProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoStreamViewingViewModelImpl get() {
    // The providers are read on every call and not at construction, so each get() returns a new
    // view model built from whatever the providers return at that moment.
    return newInstance(streamsUseCasesProvider.get(), connectionConfigProvider.get(), contextProvider.get());
  }

  public static VideoStreamViewingViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<ConnectionConfig> connectionConfigProvider, Provider<Context> contextProvider) {
    return new VideoStreamViewingViewModelImpl_Factory(streamsUseCasesProvider, connectionConfigProvider, contextProvider);
  }

  public static VideoStreamViewingViewModelImpl newInstance(IVideoStreamUseCases streamsUseCases,
      ConnectionConfig connectionConfig, Context context) {
    return new VideoStreamViewingViewModelImpl(streamsUseCases, connectionConfig, context);
  }
}
