/*
 * Builds VideoStreamingViewModelImpl from stream, user and config use cases, a login service and
 * an Android Context. The five providers are stored at construction and resolved only inside
 * get(). get() hands the resolved values to newInstance, the single place that calls the view
 * model constructor. Each call creates a new instance.
 */
package drug.vokrug.video.presentation.streaming;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class VideoStreamingViewModelImpl_Factory implements Factory<VideoStreamingViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ILoginService> loginServiceProvider;

  /**
   * The Context is whatever the graph binds for the Context type; this factory does not choose
   * between application and activity contexts.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamingViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Resolves the five providers in constructor order on each call, so a failing provider stops
   * construction before the view model exists.
   */
  @Override
  public VideoStreamingViewModelImpl get() {
    return newInstance(streamsUseCasesProvider.get(), userUseCasesProvider.get(), loginServiceProvider.get(), contextProvider.get(), configUseCasesProvider.get());
  }

  public static VideoStreamingViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<ILoginService> loginServiceProvider,
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamingViewModelImpl_Factory(streamsUseCasesProvider, userUseCasesProvider, loginServiceProvider, contextProvider, configUseCasesProvider);
  }

  /**
   * Allows building the view model from ready dependencies; get() routes through here too.
   */
  public static VideoStreamingViewModelImpl newInstance(IVideoStreamUseCases streamsUseCases,
      IUserUseCases userUseCases, ILoginService loginService, Context context,
      IConfigUseCases configUseCases) {
    // Arguments pass to the constructor unchanged, with no null checks made here.
    return new VideoStreamingViewModelImpl(streamsUseCases, userUseCases, loginService, context, configUseCases);
  }
}
