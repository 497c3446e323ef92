/*
 * Builds VideoStreamPaidFragmentViewModelImpl from six providers: rich text, user and stream use
 * cases, the stream id, the paid animation order use case and config. get resolves every provider
 * and passes the values to newInstance, which calls the constructor with arguments in the same
 * order.
 */
package drug.vokrug.video.presentation.paid;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoStreamPaidFragmentViewModelImpl_Factory implements Factory<VideoStreamPaidFragmentViewModelImpl> {
  private final Provider<IRichTextInteractor> textInteractorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * Any Provider<Long> fits here, such as PaidsFragmentViewModelModule_ProvideStreamIdFactory. The
   * value is unboxed into the constructor's long parameter, so a null from this provider would
   * throw a NullPointerException.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public VideoStreamPaidFragmentViewModelImpl_Factory(Provider<IRichTextInteractor> textInteractorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.textInteractorProvider = textInteractorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static VideoStreamPaidFragmentViewModelImpl_Factory create(
      Provider<IRichTextInteractor> textInteractorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamPaidFragmentViewModelImpl_Factory(textInteractorProvider, userUseCasesProvider, streamUseCasesProvider, streamIdProvider, streamPaidsAnimationOrderUseCaseProvider, configUseCasesProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already holds the dependencies can build the
   * view model without providers. The parameter order must match the constructor's.
   */
  public static VideoStreamPaidFragmentViewModelImpl newInstance(
      IRichTextInteractor textInteractor, IUserUseCases userUseCases,
      IVideoStreamUseCases streamUseCases, long streamId,
      IStreamPaidsAnimationOrderUseCase streamPaidsAnimationOrderUseCase,
      IConfigUseCases configUseCases) {
    return new VideoStreamPaidFragmentViewModelImpl(textInteractor, userUseCases, streamUseCases, streamId, streamPaidsAnimationOrderUseCase, configUseCases);
  }

  @Override
  public VideoStreamPaidFragmentViewModelImpl get() {
    // Each call resolves all six providers from left to right and creates a new view model. Any
    // reuse of one instance across calls has to come from the caller, for example the
    // DaggerViewModelFactory that receives this factory.
    return newInstance(textInteractorProvider.get(), userUseCasesProvider.get(), streamUseCasesProvider.get(), streamIdProvider.get(), streamPaidsAnimationOrderUseCaseProvider.get(), configUseCasesProvider.get());
  }
}
