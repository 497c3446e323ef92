/*
 * Builds VideoStreamDiamondPaidFragmentViewModelImpl instances for Dagger. It draws on nine
 * dependencies: stream use cases, the stream id, user use cases, a rich-text interactor, config
 * use cases and a resources provider. The rest are a resource loader, audio use cases and a paids
 * animation-order use case. The constructor only stores one provider per dependency. Each get()
 * resolves all nine and passes them through newInstance to the view model constructor in a fixed
 * order. create and newInstance offer static ways to obtain either the factory or one view model.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

public final class VideoStreamDiamondPaidFragmentViewModelImpl_Factory implements Factory<VideoStreamDiamondPaidFragmentViewModelImpl> {
  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * Second constructor argument; its Long is unboxed into newInstance's long parameter, so a null
   * value would throw a NullPointerException.
   */
  private final Provider<Long> streamIdProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  /**
   * The field and parameter are named messageBuilder, but the type provided is
   * IRichTextInteractor; it is passed fourth, right after user use cases.
   */
  private final Provider<IRichTextInteractor> messageBuilderProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Supplies IResourcesProvider, which is distinct from the resource loader below; the two sit
   * sixth and seventh in the argument list.
   */
  private final Provider<IResourcesProvider> resourceProvider;

  private final Provider<IResourceLoaderUseCases> resourceLoaderProvider;

  private final Provider<IAudioUseCases> audioUseCasesProvider;

  /**
   * Last dependency in every parameter list, so it must stay at the end when arguments are
   * reordered anywhere.
   */
  private final Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider;

  public VideoStreamDiamondPaidFragmentViewModelImpl_Factory(
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider) {
    // Providers are only stored here; none is resolved until get() runs, so constructing the
    // factory creates no dependencies.
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.resourceProvider = resourceProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.audioUseCasesProvider = audioUseCasesProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
  }

  @Override
  public VideoStreamDiamondPaidFragmentViewModelImpl get() {
    // Creates a new view model on each call and resolves every provider in constructor order, from
    // stream use cases to the animation-order use case; nothing is cached.
    return newInstance(streamUseCasesProvider.get(), streamIdProvider.get(), userUseCasesProvider.get(), messageBuilderProvider.get(), configUseCasesProvider.get(), resourceProvider.get(), resourceLoaderProvider.get(), audioUseCasesProvider.get(), streamPaidsAnimationOrderUseCaseProvider.get());
  }

  /**
   * Static form of the constructor taking the same nine providers in the same order.
   */
  public static VideoStreamDiamondPaidFragmentViewModelImpl_Factory create(
      Provider<IVideoStreamUseCases> streamUseCasesProvider, Provider<Long> streamIdProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRichTextInteractor> messageBuilderProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IResourcesProvider> resourceProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IAudioUseCases> audioUseCasesProvider,
      Provider<IStreamPaidsAnimationOrderUseCase> streamPaidsAnimationOrderUseCaseProvider) {
    return new VideoStreamDiamondPaidFragmentViewModelImpl_Factory(streamUseCasesProvider, streamIdProvider, userUseCasesProvider, messageBuilderProvider, configUseCasesProvider, resourceProvider, resourceLoaderProvider, audioUseCasesProvider, streamPaidsAnimationOrderUseCaseProvider);
  }

  /**
   * Builds a single view model from already resolved values, bypassing the providers; the argument
   * order must match VideoStreamDiamondPaidFragmentViewModelImpl's constructor exactly, since
   * several neighbouring parameters are easy to swap by mistake.
   */
  public static VideoStreamDiamondPaidFragmentViewModelImpl newInstance(
      IVideoStreamUseCases streamUseCases, long streamId, IUserUseCases userUseCases,
      IRichTextInteractor messageBuilder, IConfigUseCases configUseCases,
      IResourcesProvider resourceProvider, IResourceLoaderUseCases resourceLoader,
      IAudioUseCases audioUseCases,
      IStreamPaidsAnimationOrderUseCase streamPaidsAnimationOrderUseCase) {
    return new VideoStreamDiamondPaidFragmentViewModelImpl(streamUseCases, streamId, userUseCases, messageBuilder, configUseCases, resourceProvider, resourceLoader, audioUseCases, streamPaidsAnimationOrderUseCase);
  }
}
