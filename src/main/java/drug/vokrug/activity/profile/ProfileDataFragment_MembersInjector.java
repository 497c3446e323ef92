/*
 * Fills the seventeen dependency fields of a ProfileDataFragment after it has been constructed,
 * following Dagger's MembersInjector contract. The constructor, or the static create factory,
 * stores one javax.inject.Provider per dependency and resolves none of them. injectMembers then
 * calls get() on each provider in turn and hands the result to a matching public static inject
 * method, which assigns the fragment field directly. Because those static methods are public, a
 * single field can also be set without any provider, and each call simply overwrites whatever the
 * field held before.
 */
package drug.vokrug.activity.profile;

import com.lannetia.favorites.domain.IFavoriteStatsUseCase;
import com.lannetia.favorites.domain.IFavoritesUseCases;

import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.common.domain.IScreenPlacementUseCase;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.videostreams.IStreamingGoalsUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.vip.IVipNavigator;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class ProfileDataFragment_MembersInjector implements MembersInjector<ProfileDataFragment> {
  /**
   * Providers are kept instead of resolved objects, so each injectMembers call asks them again;
   * whether that yields a fresh or a shared object depends on how each provider is bound.
   */
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<ISearchIteratorUseCases> searchIteratorUseCasesProvider;

  private final Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider;

  private final Provider<IScreenPlacementUseCase> screenPlacementUseCasesProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IFavoritesUseCases> favoritesUseCasesProvider;

  private final Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  private final Provider<ProfileActivityNavigator> profileActivityNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Every parameter has a distinct type, so a swapped argument fails to compile instead of
   * silently wiring one dependency into another field.
   */
  public ProfileDataFragment_MembersInjector(Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISearchIteratorUseCases> searchIteratorUseCasesProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider,
      Provider<IScreenPlacementUseCase> screenPlacementUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IFavoritesUseCases> favoritesUseCasesProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<ProfileActivityNavigator> profileActivityNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.searchIteratorUseCasesProvider = searchIteratorUseCasesProvider;
    this.openVideoStreamNavigatorProvider = openVideoStreamNavigatorProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.streamingGoalsUseCasesProvider = streamingGoalsUseCasesProvider;
    this.screenPlacementUseCasesProvider = screenPlacementUseCasesProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.favoritesUseCasesProvider = favoritesUseCasesProvider;
    this.favoriteStatUseCaseProvider = favoriteStatUseCaseProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.profileActivityNavigatorProvider = profileActivityNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * Equivalent to the constructor, but typed as the MembersInjector interface so callers need
   * nothing from this concrete class.
   */
  public static MembersInjector<ProfileDataFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISearchIteratorUseCases> searchIteratorUseCasesProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IStreamingGoalsUseCases> streamingGoalsUseCasesProvider,
      Provider<IScreenPlacementUseCase> screenPlacementUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IFavoritesUseCases> favoritesUseCasesProvider,
      Provider<IFavoriteStatsUseCase> favoriteStatUseCaseProvider,
      Provider<IVipNavigator> vipNavigatorProvider,
      Provider<ProfileActivityNavigator> profileActivityNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ProfileDataFragment_MembersInjector(giftNavigatorProvider, chooseImagesNavigatorProvider, giftsUseCasesProvider, userUseCasesProvider, billingNavigatorProvider, searchIteratorUseCasesProvider, openVideoStreamNavigatorProvider, videoStreamUseCasesProvider, streamingGoalsUseCasesProvider, screenPlacementUseCasesProvider, rewardedActionUseCasesProvider, friendsUseCasesProvider, favoritesUseCasesProvider, favoriteStatUseCaseProvider, vipNavigatorProvider, profileActivityNavigatorProvider, configUseCasesProvider);
  }

  /**
   * Like every static inject method below, this writes the fragment field directly, so the field
   * must be visible from this package. A null argument is stored as given, because nothing here
   * checks it.
   */
  public static void injectBillingNavigator(ProfileDataFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectChooseImagesNavigator(ProfileDataFragment instance,
      ChooseImagesNavigator chooseImagesNavigator) {
    instance.chooseImagesNavigator = chooseImagesNavigator;
  }

  public static void injectConfigUseCases(ProfileDataFragment instance,
      IConfigUseCases configUseCases) {
    instance.configUseCases = configUseCases;
  }

  public static void injectFavoriteStatUseCase(ProfileDataFragment instance,
      IFavoriteStatsUseCase favoriteStatUseCase) {
    instance.favoriteStatUseCase = favoriteStatUseCase;
  }

  public static void injectFavoritesUseCases(ProfileDataFragment instance,
      IFavoritesUseCases favoritesUseCases) {
    instance.favoritesUseCases = favoritesUseCases;
  }

  public static void injectFriendsUseCases(ProfileDataFragment instance,
      IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }

  public static void injectGiftNavigator(ProfileDataFragment instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectGiftsUseCases(ProfileDataFragment instance,
      IGiftsUseCases giftsUseCases) {
    instance.giftsUseCases = giftsUseCases;
  }

  public static void injectOpenVideoStreamNavigator(ProfileDataFragment instance,
      IOpenVideoStreamNavigator openVideoStreamNavigator) {
    instance.openVideoStreamNavigator = openVideoStreamNavigator;
  }

  public static void injectProfileActivityNavigator(ProfileDataFragment instance,
      ProfileActivityNavigator profileActivityNavigator) {
    instance.profileActivityNavigator = profileActivityNavigator;
  }

  public static void injectRewardedActionUseCases(ProfileDataFragment instance,
      IRewardedActionUseCases rewardedActionUseCases) {
    instance.rewardedActionUseCases = rewardedActionUseCases;
  }

  public static void injectScreenPlacementUseCases(ProfileDataFragment instance,
      IScreenPlacementUseCase screenPlacementUseCases) {
    instance.screenPlacementUseCases = screenPlacementUseCases;
  }

  public static void injectSearchIteratorUseCases(ProfileDataFragment instance,
      ISearchIteratorUseCases searchIteratorUseCases) {
    instance.searchIteratorUseCases = searchIteratorUseCases;
  }

  public static void injectStreamingGoalsUseCases(ProfileDataFragment instance,
      IStreamingGoalsUseCases streamingGoalsUseCases) {
    instance.streamingGoalsUseCases = streamingGoalsUseCases;
  }

  public static void injectUserUseCases(ProfileDataFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectVideoStreamUseCases(ProfileDataFragment instance,
      IVideoStreamUseCases videoStreamUseCases) {
    instance.videoStreamUseCases = videoStreamUseCases;
  }

  public static void injectVipNavigator(ProfileDataFragment instance, IVipNavigator vipNavigator) {
    instance.vipNavigator = vipNavigator;
  }

  /**
   * Fields are written in constructor parameter order, not in the alphabetical order of the
   * helpers above. Calling this again re-queries all seventeen providers and overwrites every
   * field.
   */
  @Override
  public void injectMembers(ProfileDataFragment instance) {
    // Each line resolves and assigns in a single step: for example, giftNavigatorProvider.get()
    // runs here and its result lands in instance.giftNavigator through injectGiftNavigator. If a
    // get() call throws, none of the fields after it are written.
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
    injectGiftsUseCases(instance, giftsUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectSearchIteratorUseCases(instance, searchIteratorUseCasesProvider.get());
    injectOpenVideoStreamNavigator(instance, openVideoStreamNavigatorProvider.get());
    injectVideoStreamUseCases(instance, videoStreamUseCasesProvider.get());
    injectStreamingGoalsUseCases(instance, streamingGoalsUseCasesProvider.get());
    injectScreenPlacementUseCases(instance, screenPlacementUseCasesProvider.get());
    injectRewardedActionUseCases(instance, rewardedActionUseCasesProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
    injectFavoritesUseCases(instance, favoritesUseCasesProvider.get());
    injectFavoriteStatUseCase(instance, favoriteStatUseCaseProvider.get());
    injectVipNavigator(instance, vipNavigatorProvider.get());
    injectProfileActivityNavigator(instance, profileActivityNavigatorProvider.get());
    // Config use cases are assigned last, so they are the first field left unset when any earlier
    // provider fails.
    injectConfigUseCases(instance, configUseCasesProvider.get());
  }
}
