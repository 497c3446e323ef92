/*
 * Builds StreamUsersViewModelImpl objects from eight injected Providers, one per constructor
 * dependency. The constructor or the static create stores the Providers. Each get call asks every
 * Provider for a value, casts it to the type the view model expects and passes all eight to
 * newInstance, which calls the view model constructor in that fixed order. Because get resolves
 * the Providers on every call, the Providers decide whether a dependency is shared or new each
 * time.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist;

import drug.vokrug.deeplink.IOneLinkNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserActionsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;

import javax.inject.Provider;

public final class StreamUsersViewModelImpl_Factory implements dagger.internal.Factory {
  /**
   * The Provider fields have no type argument, so a value's type is checked only by the casts in
   * get; a Provider bound to the wrong type fails there with ClassCastException, not when the
   * factory is built.
   */
  private final Provider streamUseCasesProvider;

  private final Provider moderatorsUseCasesProvider;

  private final Provider userUseCasesProvider;

  private final Provider streamUserRolesUseCasesProvider;

  private final Provider streamUserActionsUseCasesProvider;

  private final Provider moderationActionsStatHelperProvider;

  private final Provider oneLinkNavigatorProvider;

  private final Provider vipBenefitsUseCaseProvider;

  public StreamUsersViewModelImpl_Factory(
      Provider streamUseCasesProvider,
      Provider moderatorsUseCasesProvider,
      Provider userUseCasesProvider,
      Provider streamUserRolesUseCasesProvider,
      Provider streamUserActionsUseCasesProvider,
      Provider moderationActionsStatHelperProvider,
      Provider oneLinkNavigatorProvider,
      Provider vipBenefitsUseCaseProvider) {
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.streamUserRolesUseCasesProvider = streamUserRolesUseCasesProvider;
    this.streamUserActionsUseCasesProvider = streamUserActionsUseCasesProvider;
    this.moderationActionsStatHelperProvider = moderationActionsStatHelperProvider;
    this.oneLinkNavigatorProvider = oneLinkNavigatorProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
  }

  @Override
  public StreamUsersViewModelImpl get() {
    // The Providers are called left to right in parameter order. A null from any of them is passed
    // to the view model unchanged, because nothing here checks it.
    return newInstance((IVideoStreamUseCases) streamUseCasesProvider.get(), (IVideoStreamModeratorsUseCases) moderatorsUseCasesProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IVideoStreamUserRolesUseCases) streamUserRolesUseCasesProvider.get(), (IVideoStreamUserActionsUseCases) streamUserActionsUseCasesProvider.get(), (VideoStreamModerationActionsStatHelper) moderationActionsStatHelperProvider.get(), (IOneLinkNavigator) oneLinkNavigatorProvider.get(), (IVipBenefitsUseCase) vipBenefitsUseCaseProvider.get());
  }

  /**
   * Static route that is the same as the constructor, with arguments in the same order as the
   * fields and as newInstance.
   */
  public static StreamUsersViewModelImpl_Factory create(
      Provider streamUseCasesProvider,
      Provider moderatorsUseCasesProvider,
      Provider userUseCasesProvider,
      Provider streamUserRolesUseCasesProvider,
      Provider streamUserActionsUseCasesProvider,
      Provider moderationActionsStatHelperProvider,
      Provider oneLinkNavigatorProvider,
      Provider vipBenefitsUseCaseProvider) {
    return new StreamUsersViewModelImpl_Factory(streamUseCasesProvider, moderatorsUseCasesProvider, userUseCasesProvider, streamUserRolesUseCasesProvider, streamUserActionsUseCasesProvider, moderationActionsStatHelperProvider, oneLinkNavigatorProvider, vipBenefitsUseCaseProvider);
  }

  /**
   * For callers that already hold the dependency values rather than Providers. get goes through
   * this method too, so both routes build the view model the same way.
   */
  public static StreamUsersViewModelImpl newInstance(IVideoStreamUseCases streamUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases, IUserUseCases userUseCases,
      IVideoStreamUserRolesUseCases streamUserRolesUseCases,
      IVideoStreamUserActionsUseCases streamUserActionsUseCases,
      VideoStreamModerationActionsStatHelper moderationActionsStatHelper, IOneLinkNavigator oneLinkNavigator,
      IVipBenefitsUseCase vipBenefitsUseCase) {
    return new StreamUsersViewModelImpl(streamUseCases, moderatorsUseCases, userUseCases, streamUserRolesUseCases, streamUserActionsUseCases, moderationActionsStatHelper, oneLinkNavigator, vipBenefitsUseCase);
  }
}
