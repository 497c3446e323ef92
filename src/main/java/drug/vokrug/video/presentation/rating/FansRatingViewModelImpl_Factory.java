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

/**
 * Builds a FansRatingViewModelImpl from eleven providers. Each get() call creates a new view
 * model.
 */
public final class FansRatingViewModelImpl_Factory implements ad.c_2 {
  private final dn.a_2 userUseCasesProvider;

  private final dn.a_2 friendsUseCasesProvider;

  private final dn.a_2 streamFansUseCasesProvider;

  private final dn.a_2 streamUseCasesProvider;

  private final dn.a_2 streamIdProvider;

  private final dn.a_2 commandNavigatorProvider;

  private final dn.a_2 periodProvider;

  private final dn.a_2 isForStreamerProvider;

  private final dn.a_2 richTextInteractorProvider;

  private final dn.a_2 streamRatingUseCasesProvider;

  private final dn.a_2 commonNavigatorProvider;

  /**
   * The parameter order differs from the paid TTS factory: here streamId is fifth and
   * isForStreamer eighth. The fields are untyped, so a swapped provider compiles and fails only at
   * get().
   */
  public FansRatingViewModelImpl_Factory(dn.a_2 userUseCasesProvider,
      dn.a_2 friendsUseCasesProvider,
      dn.a_2 streamFansUseCasesProvider,
      dn.a_2 streamUseCasesProvider, dn.a_2 streamIdProvider,
      dn.a_2 commandNavigatorProvider, dn.a_2 periodProvider,
      dn.a_2 isForStreamerProvider,
      dn.a_2 richTextInteractorProvider,
      dn.a_2 streamRatingUseCasesProvider,
      dn.a_2 commonNavigatorProvider) {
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
    // Long and Boolean are unboxed, so a null from either provider throws NullPointerException.
    // FansPeriodType is only cast, so a null period reaches the view model.
    return newInstance((IUserUseCases) userUseCasesProvider.get(), (IFriendsUseCases) friendsUseCasesProvider.get(), (IStreamFansUseCases) streamFansUseCasesProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (Long) streamIdProvider.get(), (ICommandNavigator) commandNavigatorProvider.get(), (FansPeriodType) periodProvider.get(), (Boolean) isForStreamerProvider.get(), (IRichTextInteractor) richTextInteractorProvider.get(), (IStreamRatingUseCases) streamRatingUseCasesProvider.get(), (ICommonNavigator) commonNavigatorProvider.get());
  }

  public static FansRatingViewModelImpl_Factory create(dn.a_2 userUseCasesProvider,
      dn.a_2 friendsUseCasesProvider,
      dn.a_2 streamFansUseCasesProvider,
      dn.a_2 streamUseCasesProvider, dn.a_2 streamIdProvider,
      dn.a_2 commandNavigatorProvider, dn.a_2 periodProvider,
      dn.a_2 isForStreamerProvider,
      dn.a_2 richTextInteractorProvider,
      dn.a_2 streamRatingUseCasesProvider,
      dn.a_2 commonNavigatorProvider) {
    return new FansRatingViewModelImpl_Factory(userUseCasesProvider, friendsUseCasesProvider, streamFansUseCasesProvider, streamUseCasesProvider, streamIdProvider, commandNavigatorProvider, periodProvider, isForStreamerProvider, richTextInteractorProvider, streamRatingUseCasesProvider, commonNavigatorProvider);
  }

  /**
   * The argument order must match the FansRatingViewModelImpl constructor exactly.
   */
  public static FansRatingViewModelImpl newInstance(IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases, IStreamFansUseCases streamFansUseCases,
      IVideoStreamUseCases streamUseCases, long streamId, ICommandNavigator commandNavigator,
      FansPeriodType period, boolean isForStreamer, IRichTextInteractor richTextInteractor,
      IStreamRatingUseCases streamRatingUseCases, ICommonNavigator commonNavigator) {
    return new FansRatingViewModelImpl(userUseCases, friendsUseCases, streamFansUseCases, streamUseCases, streamId, commandNavigator, period, isForStreamer, richTextInteractor, streamRatingUseCases, commonNavigator);
  }
}
