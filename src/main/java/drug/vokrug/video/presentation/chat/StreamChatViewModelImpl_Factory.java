package drug.vokrug.video.presentation.chat;

import android.content.Context;

import dn.a_2;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

/**
 * Builds StreamChatViewModelImpl from twelve providers, constructing a new view model on every
 * get() call.
 */
public final class StreamChatViewModelImpl_Factory implements ad.c_2 {
  private final a_2 streamIdProvider;

  private final a_2 userIdProvider;

  private final a_2 userUseCasesProvider;

  private final a_2 streamUseCasesProvider;

  private final a_2 moderatorsUseCasesProvider;

  private final a_2 textInteractorProvider;

  private final a_2 navigatorProvider;

  private final a_2 streamOnboardingUseCasesProvider;

  private final a_2 streamingGoalsUseCasesProvider;

  private final a_2 vipBenefitsUseCaseProvider;

  private final a_2 configUseCasesProvider;

  private final a_2 contextProvider;

  /**
   * streamIdProvider and userIdProvider both yield Long. Swapping them compiles and runs, but
   * passes the user id as the stream id. Keep this order identical in create, get and newInstance.
   */
  public StreamChatViewModelImpl_Factory(a_2 streamIdProvider,
      a_2 userIdProvider, a_2 userUseCasesProvider,
      a_2 streamUseCasesProvider,
      a_2 moderatorsUseCasesProvider,
      a_2 textInteractorProvider,
      a_2 navigatorProvider,
      a_2 streamOnboardingUseCasesProvider,
      a_2 streamingGoalsUseCasesProvider,
      a_2 vipBenefitsUseCaseProvider,
      a_2 configUseCasesProvider, a_2 contextProvider) {
    this.streamIdProvider = streamIdProvider;
    this.userIdProvider = userIdProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.textInteractorProvider = textInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.streamOnboardingUseCasesProvider = streamOnboardingUseCasesProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamChatViewModelImpl get() {
    // The two (Long) casts are unboxed into newInstance's long parameters. A provider returning
    // null therefore throws NullPointerException here, before the view model is built.
    return newInstance((Long) streamIdProvider.get(), (Long) userIdProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (IVideoStreamModeratorsUseCases) moderatorsUseCasesProvider.get(), (IRichTextInteractor) textInteractorProvider.get(), (IVideoStreamNavigator) navigatorProvider.get(), (IStreamOnboardingUseCases) streamOnboardingUseCasesProvider.get(), (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get(), (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (Context) contextProvider.get());
  }

  public static StreamChatViewModelImpl_Factory create(a_2 streamIdProvider,
      a_2 userIdProvider, a_2 userUseCasesProvider,
      a_2 streamUseCasesProvider,
      a_2 moderatorsUseCasesProvider,
      a_2 textInteractorProvider,
      a_2 navigatorProvider,
      a_2 streamOnboardingUseCasesProvider,
      a_2 streamingGoalsUseCasesProvider,
      a_2 vipBenefitsUseCaseProvider,
      a_2 configUseCasesProvider, a_2 contextProvider) {
    return new StreamChatViewModelImpl_Factory(streamIdProvider, userIdProvider, userUseCasesProvider, streamUseCasesProvider, moderatorsUseCasesProvider, textInteractorProvider, navigatorProvider, streamOnboardingUseCasesProvider, streamingGoalsUseCasesProvider, vipBenefitsUseCaseProvider, configUseCasesProvider, contextProvider);
  }

  /**
   * Takes primitive ids, so callers must supply concrete values; there is no null or absent id at
   * this level.
   */
  public static StreamChatViewModelImpl newInstance(long streamId, long userId,
      IUserUseCases userUseCases, IVideoStreamUseCases streamUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases, IRichTextInteractor richTextInteractor,
      IVideoStreamNavigator videoStreamNavigator,
      IStreamOnboardingUseCases streamOnboardingUseCases,
      IStreamingGoalsUseCases streamingGoalsUseCases, IVipBenefitsUseCase vipBenefitsUseCase,
      IConfigUseCases configUseCases, Context context) {
    return new StreamChatViewModelImpl(streamId, userId, userUseCases, streamUseCases, moderatorsUseCases, richTextInteractor, videoStreamNavigator, streamOnboardingUseCases, streamingGoalsUseCases, vipBenefitsUseCase, configUseCases, context);
  }
}
