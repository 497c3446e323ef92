package drug.vokrug.video.presentation.paid;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import fl.a_2;

import pc.c_2;

/**
 * Builds a fresh VideoStreamPaidFragmentViewModelImpl on every get; there is no caching here, so
 * keeping one instance depends on how the result is used.
 */
public final class VideoStreamPaidFragmentViewModelImpl_Factory implements c_2<VideoStreamPaidFragmentViewModelImpl> {
  private final a_2<IRichTextInteractor> textInteractorProvider;

  private final a_2<IUserUseCases> userUseCasesProvider;

  private final a_2<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * Boxed stream id; newInstance takes a primitive long, so a provider returning null fails with a
   * NullPointerException on unboxing in get.
   */
  private final a_2<Long> streamIdProvider;

  private final a_2<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider;

  private final a_2<IConfigUseCases> configUseCasesProvider;

  public VideoStreamPaidFragmentViewModelImpl_Factory(a_2<IRichTextInteractor> textInteractorProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<IVideoStreamUseCases> streamUseCasesProvider, a_2<Long> streamIdProvider,
      a_2<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider,
      a_2<IConfigUseCases> configUseCasesProvider) {
    this.textInteractorProvider = textInteractorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  public static VideoStreamPaidFragmentViewModelImpl_Factory create(
      a_2<IRichTextInteractor> textInteractorProvider,
      a_2<IUserUseCases> userUseCasesProvider,
      a_2<IVideoStreamUseCases> streamUseCasesProvider, a_2<Long> streamIdProvider,
      a_2<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider,
      a_2<IConfigUseCases> configUseCasesProvider) {
    return new VideoStreamPaidFragmentViewModelImpl_Factory(textInteractorProvider, userUseCasesProvider, streamUseCasesProvider, streamIdProvider, streamPaidsAnimationOrderUseCaseProvider, configUseCasesProvider);
  }

  /**
   * Arguments go to the constructor in the same order they are listed here; reordering the
   * constructor parameters requires changing this call as well.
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
    // Every provider is called before construction, in argument order, so a failing provider means
    // no view model is built.
    return newInstance(textInteractorProvider.get(), userUseCasesProvider.get(), streamUseCasesProvider.get(), streamIdProvider.get(), streamPaidsAnimationOrderUseCaseProvider.get(), configUseCasesProvider.get());
  }
}
