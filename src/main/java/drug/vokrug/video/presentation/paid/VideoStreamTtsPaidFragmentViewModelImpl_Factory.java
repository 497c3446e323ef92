/*
 * Builds the view model for the paid text-to-speech stream screen from eleven injected providers.
 * get() resolves every provider in constructor order and passes the results to newInstance, which
 * calls the constructor. create() only stores the providers and resolves nothing, so each
 * dependency is fetched only when get() runs. The flag and stream id arrive boxed and are unboxed
 * on the way into newInstance.
 */
package drug.vokrug.video.presentation.paid;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.audio.IAudioUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase;
import drug.vokrug.videostreams.IVideoStreamUseCases;

/**
 * Each call to get() resolves all eleven providers again. Whether that yields fresh or shared
 * dependencies depends on how each provider is bound.
 */
public final class VideoStreamTtsPaidFragmentViewModelImpl_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider streamUseCasesProvider;

  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider messageBuilderProvider;

  private final javax.inject.Provider configUseCasesProvider;

  private final javax.inject.Provider resourceProvider;

  private final javax.inject.Provider resourceLoaderProvider;

  private final javax.inject.Provider audioUseCasesProvider;

  /**
   * Yields a Boolean that is unboxed to a primitive boolean. A null here makes get() throw a
   * NullPointerException before the view model is built.
   */
  private final javax.inject.Provider isForStreamerProvider;

  /**
   * Yields a Long that is unboxed to a primitive long. A null value fails the same way as the flag
   * above.
   */
  private final javax.inject.Provider streamIdProvider;

  private final javax.inject.Provider commandNavigatorProvider;

  private final javax.inject.Provider streamPaidsAnimationOrderUseCaseProvider;

  public VideoStreamTtsPaidFragmentViewModelImpl_Factory(
      javax.inject.Provider streamUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider messageBuilderProvider,
      javax.inject.Provider configUseCasesProvider,
      javax.inject.Provider resourceProvider,
      javax.inject.Provider resourceLoaderProvider,
      javax.inject.Provider audioUseCasesProvider, javax.inject.Provider isForStreamerProvider,
      javax.inject.Provider streamIdProvider, javax.inject.Provider commandNavigatorProvider,
      javax.inject.Provider streamPaidsAnimationOrderUseCaseProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.messageBuilderProvider = messageBuilderProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.resourceProvider = resourceProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.audioUseCasesProvider = audioUseCasesProvider;
    this.isForStreamerProvider = isForStreamerProvider;
    this.streamIdProvider = streamIdProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.streamPaidsAnimationOrderUseCaseProvider = streamPaidsAnimationOrderUseCaseProvider;
  }

  @Override
  public VideoStreamTtsPaidFragmentViewModelImpl get() {
    // Java evaluates arguments left to right, so providers are resolved in field order. If one
    // throws, none of the later ones are resolved. The casts are unchecked against the raw
    // Provider type, so a wrongly bound provider fails here with a ClassCastException.
    return newInstance((IVideoStreamUseCases) streamUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IRichTextInteractor) messageBuilderProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (IResourcesProvider) resourceProvider.get(), (IResourceLoaderUseCases) resourceLoaderProvider.get(), (IAudioUseCases) audioUseCasesProvider.get(), (Boolean) isForStreamerProvider.get(), (Long) streamIdProvider.get(), (ICommandNavigator) commandNavigatorProvider.get(), (IStreamPaidsAnimationOrderUseCase) streamPaidsAnimationOrderUseCaseProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so the view model is not built until get() is
   * called.
   */
  public static VideoStreamTtsPaidFragmentViewModelImpl_Factory create(
      javax.inject.Provider streamUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider messageBuilderProvider,
      javax.inject.Provider configUseCasesProvider,
      javax.inject.Provider resourceProvider,
      javax.inject.Provider resourceLoaderProvider,
      javax.inject.Provider audioUseCasesProvider, javax.inject.Provider isForStreamerProvider,
      javax.inject.Provider streamIdProvider, javax.inject.Provider commandNavigatorProvider,
      javax.inject.Provider streamPaidsAnimationOrderUseCaseProvider) {
    return new VideoStreamTtsPaidFragmentViewModelImpl_Factory(streamUseCasesProvider, userUseCasesProvider, messageBuilderProvider, configUseCasesProvider, resourceProvider, resourceLoaderProvider, audioUseCasesProvider, isForStreamerProvider, streamIdProvider, commandNavigatorProvider, streamPaidsAnimationOrderUseCaseProvider);
  }

  /**
   * Lets a caller pass ready-made dependencies without going through providers. The parameter
   * order must match the view model's constructor, because the two long-or-boolean slots cannot
   * catch a swap by type.
   */
  public static VideoStreamTtsPaidFragmentViewModelImpl newInstance(
      IVideoStreamUseCases streamUseCases, IUserUseCases userUseCases,
      IRichTextInteractor messageBuilder, IConfigUseCases configUseCases,
      IResourcesProvider resourceProvider, IResourceLoaderUseCases resourceLoaderUseCases,
      IAudioUseCases audioUseCases, boolean isForStreamer, long streamId,
      ICommandNavigator commandNavigator,
      IStreamPaidsAnimationOrderUseCase streamPaidsAnimationOrderUseCase) {
    return new VideoStreamTtsPaidFragmentViewModelImpl(streamUseCases, userUseCases, messageBuilder, configUseCases, resourceProvider, resourceLoaderUseCases, audioUseCases, isForStreamer, streamId, commandNavigator, streamPaidsAnimationOrderUseCase);
  }
}
