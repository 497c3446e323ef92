/*
 * Builds the fans rating view model from eleven providers, covering user, friends, fans, stream
 * and rating use cases, navigators, a period and a flag. create() stores the providers without
 * resolving them. get() resolves all eleven left to right and forwards them to newInstance, which
 * calls the constructor. The stream id and the flag are unboxed along the way, so null values
 * there fail at get().
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.videostreams.FansPeriodType;
import drug.vokrug.videostreams.IStreamFansUseCases;
import drug.vokrug.videostreams.IStreamRatingUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class FansRatingViewModelImpl_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider userUseCasesProvider;

  private final javax.inject.Provider friendsUseCasesProvider;

  private final javax.inject.Provider streamFansUseCasesProvider;

  private final javax.inject.Provider streamUseCasesProvider;

  /**
   * Yields a Long that is unboxed to a long. A null here throws a NullPointerException inside
   * get().
   */
  private final javax.inject.Provider streamIdProvider;

  private final javax.inject.Provider commandNavigatorProvider;

  /**
   * Supplies the FansPeriodType passed straight to the constructor. Unlike the id and the flag, it
   * is not unboxed, so get() does not check it for null.
   */
  private final javax.inject.Provider periodProvider;

  /**
   * Yields a Boolean that is unboxed to a boolean, with the same failure on null as the stream id.
   */
  private final javax.inject.Provider isForStreamerProvider;

  private final javax.inject.Provider richTextInteractorProvider;

  private final javax.inject.Provider streamRatingUseCasesProvider;

  private final javax.inject.Provider commonNavigatorProvider;

  public FansRatingViewModelImpl_Factory(javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider friendsUseCasesProvider,
      javax.inject.Provider streamFansUseCasesProvider,
      javax.inject.Provider streamUseCasesProvider, javax.inject.Provider streamIdProvider,
      javax.inject.Provider commandNavigatorProvider, javax.inject.Provider periodProvider,
      javax.inject.Provider isForStreamerProvider,
      javax.inject.Provider richTextInteractorProvider,
      javax.inject.Provider streamRatingUseCasesProvider,
      javax.inject.Provider commonNavigatorProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.streamFansUseCasesProvider = streamFansUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamIdProvider = streamIdProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.periodProvider = periodProvider;
    this.isForStreamerProvider = isForStreamerProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.streamRatingUseCasesProvider = streamRatingUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public FansRatingViewModelImpl get() {
    // Providers resolve in field order. A failure in one stops the later ones from resolving. A
    // wrong binding type fails at its unchecked cast.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IStreamFansUseCases) streamFansUseCasesProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (Long) streamIdProvider.get(), (ICommandNavigator) commandNavigatorProvider.get(), (FansPeriodType) periodProvider.get(), (Boolean) isForStreamerProvider.get(), (IRichTextInteractor) richTextInteractorProvider.get(), (IStreamRatingUseCases) streamRatingUseCasesProvider.get(), (ICommonNavigator) commonNavigatorProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is resolved until get() is called.
   */
  public static FansRatingViewModelImpl_Factory create(javax.inject.Provider userUseCasesProvider,
      javax.inject.Provider friendsUseCasesProvider,
      javax.inject.Provider streamFansUseCasesProvider,
      javax.inject.Provider streamUseCasesProvider, javax.inject.Provider streamIdProvider,
      javax.inject.Provider commandNavigatorProvider, javax.inject.Provider periodProvider,
      javax.inject.Provider isForStreamerProvider,
      javax.inject.Provider richTextInteractorProvider,
      javax.inject.Provider streamRatingUseCasesProvider,
      javax.inject.Provider commonNavigatorProvider) {
    return new FansRatingViewModelImpl_Factory(userUseCasesProvider, friendsUseCasesProvider, streamFansUseCasesProvider, streamUseCasesProvider, streamIdProvider, commandNavigatorProvider, periodProvider, isForStreamerProvider, richTextInteractorProvider, streamRatingUseCasesProvider, commonNavigatorProvider);
  }

  /**
   * Lets direct callers supply dependencies. The order must match FansRatingViewModelImpl's
   * constructor exactly.
   */
  public static FansRatingViewModelImpl newInstance(IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases, IStreamFansUseCases streamFansUseCases,
      IVideoStreamUseCases streamUseCases, long streamId, ICommandNavigator commandNavigator,
      FansPeriodType period, boolean isForStreamer, IRichTextInteractor richTextInteractor,
      IStreamRatingUseCases streamRatingUseCases, ICommonNavigator commonNavigator) {
    return new FansRatingViewModelImpl(userUseCases, friendsUseCases, streamFansUseCases, streamUseCases, streamId, commandNavigator, period, isForStreamer, richTextInteractor, streamRatingUseCases, commonNavigator);
  }
}
