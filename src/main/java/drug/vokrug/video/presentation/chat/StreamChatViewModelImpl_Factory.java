/*
 * Assembles StreamChatViewModelImpl from twelve Providers: two Long ids for the stream and the
 * user, nine use-case, interactor, navigator and config dependencies, and an Android Context. The
 * constructor only stores the Providers. get fetches each one once, casts it and passes the values
 * to newInstance, whose long parameters unbox the two ids. A new view model is built on every get,
 * and each call resolves the twelve Providers again.
 */
package drug.vokrug.video.presentation.chat;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IStreamOnboardingUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

public final class StreamChatViewModelImpl_Factory implements dagger.internal.Factory {
  /**
   * streamIdProvider and userIdProvider both yield Long, so only their positions in the
   * constructor, create and get tell them apart. If they were swapped, the code would still
   * compile and run, with the two ids exchanged.
   */
  private final Provider streamIdProvider;

  private final Provider userIdProvider;

  private final Provider userUseCasesProvider;

  private final Provider streamUseCasesProvider;

  private final Provider moderatorsUseCasesProvider;

  private final Provider textInteractorProvider;

  private final Provider navigatorProvider;

  private final Provider streamOnboardingUseCasesProvider;

  private final Provider streamingGoalsUseCasesProvider;

  private final Provider vipBenefitsUseCaseProvider;

  private final Provider configUseCasesProvider;

  private final Provider contextProvider;

  public StreamChatViewModelImpl_Factory(Provider streamIdProvider,
      Provider userIdProvider, Provider userUseCasesProvider,
      Provider streamUseCasesProvider,
      Provider moderatorsUseCasesProvider,
      Provider textInteractorProvider,
      Provider navigatorProvider,
      Provider streamOnboardingUseCasesProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider vipBenefitsUseCaseProvider,
      Provider configUseCasesProvider, Provider contextProvider) {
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
    // The two (Long) casts are unboxed into newInstance's long parameters. A null from either id
    // Provider therefore throws NullPointerException here, before any view model exists. The other
    // ten values are passed on without checks.
    return newInstance((Long) streamIdProvider.get(), (Long) userIdProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IVideoStreamUseCases) streamUseCasesProvider.get(), (IVideoStreamModeratorsUseCases) moderatorsUseCasesProvider.get(), (IRichTextInteractor) textInteractorProvider.get(), (IVideoStreamNavigator) navigatorProvider.get(), (IStreamOnboardingUseCases) streamOnboardingUseCasesProvider.get(), (IStreamingGoalsUseCases) streamingGoalsUseCasesProvider.get(), (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get(), (IConfigUseCases) configUseCasesProvider.get(), (Context) contextProvider.get());
  }

  /**
   * Takes the same twelve Providers in the same order as the constructor; the ids come first and
   * the Context comes last.
   */
  public static StreamChatViewModelImpl_Factory create(Provider streamIdProvider,
      Provider userIdProvider, Provider userUseCasesProvider,
      Provider streamUseCasesProvider,
      Provider moderatorsUseCasesProvider,
      Provider textInteractorProvider,
      Provider navigatorProvider,
      Provider streamOnboardingUseCasesProvider,
      Provider streamingGoalsUseCasesProvider,
      Provider vipBenefitsUseCaseProvider,
      Provider configUseCasesProvider, Provider contextProvider) {
    return new StreamChatViewModelImpl_Factory(streamIdProvider, userIdProvider, userUseCasesProvider, streamUseCasesProvider, moderatorsUseCasesProvider, textInteractorProvider, navigatorProvider, streamOnboardingUseCasesProvider, streamingGoalsUseCasesProvider, vipBenefitsUseCaseProvider, configUseCasesProvider, contextProvider);
  }

  /**
   * Because the ids are primitive longs, no null id can reach the view model constructor through
   * this path.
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
