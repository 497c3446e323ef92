/*
 * Produces StreamMiniProfileBSViewModel objects for Dagger from ten providers. These are the
 * StreamUserBSArgs for the sheet, a users repository, navigators for stream gifts and for the
 * stream, and stream, friends, user, moderator, user-role and withdrawal use cases. The
 * constructor and create only keep the providers. get resolves all ten and passes them to
 * newInstance, which alone calls the view model constructor.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile;

import dagger.internal.Factory;

import com.lannetia.withdrawal_api.domain.WithdrawalUseCase;

import javax.inject.Provider;

import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamGiftsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

public final class StreamMiniProfileBSViewModel_Factory implements Factory<StreamMiniProfileBSViewModel> {
  /**
   * The args are resolved on each get, so one factory can build view models with different
   * arguments whenever this provider returns different values.
   */
  private final Provider<StreamUserBSArgs> argsProvider;

  private final Provider<UsersRepository> userStorageProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider;

  private final Provider<IVideoStreamNavigator> streamNavigatorProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider;

  /**
   * This is the only dependency whose type comes from outside the drug.vokrug packages, and it is
   * resolved last in get.
   */
  private final Provider<WithdrawalUseCase> withdrawalUseCaseProvider;

  public StreamMiniProfileBSViewModel_Factory(Provider<StreamUserBSArgs> argsProvider,
      Provider<UsersRepository> userStorageProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    this.argsProvider = argsProvider;
    this.userStorageProvider = userStorageProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.streamGiftsNavigatorProvider = streamGiftsNavigatorProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.userRolesUseCasesProvider = userRolesUseCasesProvider;
    this.withdrawalUseCaseProvider = withdrawalUseCaseProvider;
  }

  @Override
  public StreamMiniProfileBSViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, from
    // args to the withdrawal use case. An exception stops the remaining queries, and each
    // successful call builds a new view model.
    return newInstance(argsProvider.get(), userStorageProvider.get(), streamUseCasesProvider.get(), streamGiftsNavigatorProvider.get(), streamNavigatorProvider.get(), friendsUseCasesProvider.get(), userUseCasesProvider.get(), moderatorsUseCasesProvider.get(), userRolesUseCasesProvider.get(), withdrawalUseCaseProvider.get());
  }

  /**
   * Static wrapper around the constructor, taking the providers in the same order, so callers need
   * not depend on the constructor directly.
   */
  public static StreamMiniProfileBSViewModel_Factory create(Provider<StreamUserBSArgs> argsProvider,
      Provider<UsersRepository> userStorageProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamGiftsNavigator> streamGiftsNavigatorProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<WithdrawalUseCase> withdrawalUseCaseProvider) {
    return new StreamMiniProfileBSViewModel_Factory(argsProvider, userStorageProvider, streamUseCasesProvider, streamGiftsNavigatorProvider, streamNavigatorProvider, friendsUseCasesProvider, userUseCasesProvider, moderatorsUseCasesProvider, userRolesUseCasesProvider, withdrawalUseCaseProvider);
  }

  /**
   * Builds the view model from resolved values. The parameter order mirrors the providers and must
   * match the StreamMiniProfileBSViewModel constructor. None of the values is checked here, so a
   * null passes straight through to the view model.
   */
  public static StreamMiniProfileBSViewModel newInstance(StreamUserBSArgs args,
      UsersRepository userStorage, IVideoStreamUseCases streamUseCases,
      IVideoStreamGiftsNavigator streamGiftsNavigator, IVideoStreamNavigator streamNavigator,
      IFriendsUseCases friendsUseCases, UserUseCases userUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases,
      IVideoStreamUserRolesUseCases userRolesUseCases, WithdrawalUseCase withdrawalUseCase) {
    return new StreamMiniProfileBSViewModel(args, userStorage, streamUseCases, streamGiftsNavigator, streamNavigator, friendsUseCases, userUseCases, moderatorsUseCases, userRolesUseCases, withdrawalUseCase);
  }
}
