/*
 * Constructs FriendsListMainViewModelImpl from eleven collaborators: four use cases (friends,
 * user, prefs and favorite stats), a rich-text interactor and six navigators. Each is held as a
 * Provider and resolved only inside get(), in the same order as the constructor parameters, then
 * passed to newInstance. create mirrors the constructor as a static factory. newInstance builds
 * the view model from already-resolved values without touching any provider.
 */
package com.lannetia.friends.presentation;

import com.lannetia.favorites.domain.IFavoriteStatsUseCase;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FriendsListMainViewModelImpl_Factory implements Factory<FriendsListMainViewModelImpl> {
  /**
   * The eleven provider fields map one to one onto the view model's constructor parameters. Adding
   * a dependency means adding a field, a parameter in both the constructor and create, and an
   * argument in both get() and newInstance, each in the same position.
   */
  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<IMainScreenNavigator> mainScreenNavigatorProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IModerationNavigator> moderationNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  /**
   * This is the only dependency imported from the favorites domain package; the others come from
   * the friends, user, navigation and prefs types imported above.
   */
  private final Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider;

  public FriendsListMainViewModelImpl_Factory(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider) {
    // The constructor only stores references and calls no provider, so building this factory
    // resolves nothing.
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.favoriteStatUseCaseProvider = favoriteStatUseCaseProvider;
  }

  @Override
  public FriendsListMainViewModelImpl get() {
    // Every call resolves all eleven providers and builds a fresh view model. For example, two
    // get() calls yield two distinct FriendsListMainViewModelImpl objects even if each provider
    // returns the same instance both times. If any provider throws, no view model is built and the
    // exception propagates.
    return newInstance(friendsUseCasesProvider.get(), userUseCasesProvider.get(), commonNavigatorProvider.get(), userNavigatorProvider.get(), prefsUseCasesProvider.get(), messagingNavigatorProvider.get(), mainScreenNavigatorProvider.get(), giftNavigatorProvider.get(), moderationNavigatorProvider.get(), richTextInteractorProvider.get(), favoriteStatUseCaseProvider.get());
  }

  /**
   * create returns a new factory on every call; like the constructor, it stores the providers
   * without resolving them.
   */
  public static FriendsListMainViewModelImpl_Factory create(
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider) {
    return new FriendsListMainViewModelImpl_Factory(friendsUseCasesProvider, userUseCasesProvider, commonNavigatorProvider, userNavigatorProvider, prefsUseCasesProvider, messagingNavigatorProvider, mainScreenNavigatorProvider, giftNavigatorProvider, moderationNavigatorProvider, richTextInteractorProvider, favoriteStatUseCaseProvider);
  }

  /**
   * All eleven parameter types differ, so passing arguments in the wrong order fails to compile
   * rather than wiring the wrong collaborator.
   */
  public static FriendsListMainViewModelImpl newInstance(IFriendsUseCases friendsUseCases,
      IUserUseCases userUseCases, ICommonNavigator commonNavigator, IUserNavigator userNavigator,
      IPrefsUseCases prefsUseCases, IMessagingNavigator messagingNavigator,
      IMainScreenNavigator mainScreenNavigator, IGiftsNavigator giftNavigator,
      IModerationNavigator moderationNavigator, IRichTextInteractor richTextInteractor,
      IFavoriteStatsUseCase favoriteStatUseCase) {
    return new FriendsListMainViewModelImpl(friendsUseCases, userUseCases, commonNavigator, userNavigator, prefsUseCases, messagingNavigator, mainScreenNavigator, giftNavigator, moderationNavigator, richTextInteractor, favoriteStatUseCase);
  }
}
