/*
 * Builds PostStreamViewerViewModel from nine providers: the stream id, the rich-text interactor,
 * the stream and complaint use cases, the user and image use cases, the messaging and user
 * navigators, and the config use cases. get() reads every provider once per call and passes the
 * values in constructor order to newInstance. newInstance also serves callers that hold ready
 * values, and create only wraps the constructor.
 */
package drug.vokrug.video;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.imageloader.domain.IImageUseCases;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamComplaintUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class PostStreamViewerViewModel_Factory implements dagger.internal.Factory {
  /**
   * Yields a boxed Long; get() unboxes it for newInstance, so a null from this provider throws
   * NullPointerException.
   */
  private final javax.inject.Provider streamIdProvider;

  private final javax.inject.Provider richTextInteractorProvider;

  private final javax.inject.Provider videoStreamUseCasesProvider;

  private final javax.inject.Provider streamComplaintUseCasesProvider;

  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider imageUseCasesProvider;

  private final javax.inject.Provider messagingNavigatorProvider;

  private final javax.inject.Provider userNavigatorProvider;

  private final javax.inject.Provider configUseCasesProvider;

  /**
   * Only stores the providers; nothing is read from them until get().
   */
  public PostStreamViewerViewModel_Factory(javax.inject.Provider streamIdProvider,
      javax.inject.Provider richTextInteractorProvider,
      javax.inject.Provider videoStreamUseCasesProvider,
      javax.inject.Provider streamComplaintUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider imageUseCasesProvider,
      javax.inject.Provider messagingNavigatorProvider,
      javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider configUseCasesProvider) {
    this.streamIdProvider = streamIdProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.streamComplaintUseCasesProvider = streamComplaintUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.imageUseCasesProvider = imageUseCasesProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static PostStreamViewerViewModel_Factory create(javax.inject.Provider streamIdProvider,
      javax.inject.Provider richTextInteractorProvider,
      javax.inject.Provider videoStreamUseCasesProvider,
      javax.inject.Provider streamComplaintUseCasesProvider,
      javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider imageUseCasesProvider,
      javax.inject.Provider messagingNavigatorProvider,
      javax.inject.Provider userNavigatorProvider,
      javax.inject.Provider configUseCasesProvider) {
    return new PostStreamViewerViewModel_Factory(streamIdProvider, richTextInteractorProvider, videoStreamUseCasesProvider, streamComplaintUseCasesProvider, userUseCasesProvider, imageUseCasesProvider, messagingNavigatorProvider, userNavigatorProvider, configUseCasesProvider);
  }

  /**
   * Passes its nine arguments straight to the constructor in the same order; streamId is the only
   * primitive among them.
   */
  public static PostStreamViewerViewModel newInstance(long streamId,
      IRichTextInteractor richTextInteractor, IVideoStreamUseCases videoStreamUseCases,
      IVideoStreamComplaintUseCases streamComplaintUseCases, IUserUseCases userUseCases,
      IImageUseCases imageUseCases, IMessagingNavigator messagingNavigator,
      IUserNavigator userNavigator, IConfigUseCases configUseCases) {
    return new PostStreamViewerViewModel(streamId, richTextInteractor, videoStreamUseCases, streamComplaintUseCases, userUseCases, imageUseCases, messagingNavigator, userNavigator, configUseCases);
  }

  @Override
  public PostStreamViewerViewModel get() {
    // Each call makes a new view model from fresh provider values; a provider yielding the wrong
    // type throws ClassCastException at its cast.
    return newInstance((Long) streamIdProvider.get(), (IRichTextInteractor) richTextInteractorProvider.get(), (IVideoStreamUseCases) videoStreamUseCasesProvider.get(), (IVideoStreamComplaintUseCases) streamComplaintUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IImageUseCases) imageUseCasesProvider.get(), (IMessagingNavigator) messagingNavigatorProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }
}
