/*
 * Builds a FavoritesListViewModel from eleven dependencies, each held behind its own javax.inject
 * Provider. The constructor and the static create method only store the providers, and nothing is
 * resolved until get is called. Each get call asks every provider once, in constructor-argument
 * order, and hands the results to newInstance. newInstance passes them in that same order to the
 * FavoritesListViewModel constructor. newInstance can also be used on its own when the
 * dependencies are already at hand.
 */
package com.lannetia.friends.presentation.favorites;

import com.lannetia.favorites.domain.IFavoriteStatsUseCase;
import com.lannetia.favorites.domain.IFavoritesRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.vip.IVipBenefitsUseCase;
import drug.vokrug.vip.IVipNavigator;

/**
 * Dagger Factory for the favorites list view model. It keeps no state besides the providers, so
 * one factory can serve any number of get calls.
 */
public final class FavoritesListViewModel_Factory implements Factory<FavoritesListViewModel> {
  /**
   * Providers are kept instead of values so each dependency is fetched at build time. Whether a
   * provider hands back a shared object or a fresh one is decided by the provider, not here.
   */
  private final Provider<IFavoritesRepository> favoritesRepositoryProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IModerationNavigator> moderationNavigatorProvider;

  private final Provider<IMessagingNavigator> messagingNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider;

  private final Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider;

  /**
   * Stores the eleven providers unchanged. No null check is made here, so a null provider only
   * fails later, when get calls it.
   */
  public FavoritesListViewModel_Factory(Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider) {
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
    this.messagingNavigatorProvider = messagingNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.vipBenefitsUseCaseProvider = vipBenefitsUseCaseProvider;
    this.favoriteStatUseCaseProvider = favoriteStatUseCaseProvider;
  }

  @Override
  public FavoritesListViewModel get() {
    // Resolves all eleven providers before building, so if any provider throws, no view model is
    // created. The argument order here must match the parameter order of newInstance.
    return newInstance(favoritesRepositoryProvider.get(), richTextInteractorProvider.get(), userNavigatorProvider.get(), giftNavigatorProvider.get(), moderationNavigatorProvider.get(), messagingNavigatorProvider.get(), commonNavigatorProvider.get(), vipNavigatorProvider.get(), userUseCasesProvider.get(), vipBenefitsUseCaseProvider.get(), favoriteStatUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning a new factory that wraps the same eleven
   * providers.
   */
  public static FavoritesListViewModel_Factory create(
      Provider<IFavoritesRepository> favoritesRepositoryProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IMessagingNavigator> messagingNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVipBenefitsUseCase> vipBenefitsUseCaseProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider) {
    return new FavoritesListViewModel_Factory(favoritesRepositoryProvider, richTextInteractorProvider, userNavigatorProvider, giftNavigatorProvider, moderationNavigatorProvider, messagingNavigatorProvider, commonNavigatorProvider, vipNavigatorProvider, userUseCasesProvider, vipBenefitsUseCaseProvider, favoriteStatUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies without touching any provider. get
   * delegates here, so any change to how the view model is constructed belongs in this one place.
   */
  public static FavoritesListViewModel newInstance(IFavoritesRepository favoritesRepository,
      IRichTextInteractor richTextInteractor, IUserNavigator userNavigator,
      IGiftsNavigator giftNavigator, IModerationNavigator moderationNavigator,
      IMessagingNavigator messagingNavigator, ICommonNavigator commonNavigator,
      IVipNavigator vipNavigator, IUserUseCases userUseCases,
      IVipBenefitsUseCase vipBenefitsUseCase, IFavoriteStatsUseCase favoriteStatUseCase) {
    return new FavoritesListViewModel(favoritesRepository, richTextInteractor, userNavigator, giftNavigator, moderationNavigator, messagingNavigator, commonNavigator, vipNavigator, userUseCases, vipBenefitsUseCase, favoriteStatUseCase);
  }
}
