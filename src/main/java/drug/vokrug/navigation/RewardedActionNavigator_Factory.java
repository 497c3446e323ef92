/*
 * Builds RewardedActionNavigator from rewarded-action use cases and stat use cases. Both are
 * resolved only in get() and passed to newInstance() in that order.
 */
package drug.vokrug.navigation;

import dagger.internal.Factory;

import com.lannetia.stat.domain.IStatUseCases;

import javax.inject.Provider;

import drug.vokrug.ad.IRewardedActionUseCases;

public final class RewardedActionNavigator_Factory implements Factory<RewardedActionNavigator> {

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  /**
   * IStatUseCases comes from com.lannetia.stat.domain and is passed as the second constructor
   * argument.
   */
  private final Provider<IStatUseCases> statUseCasesProvider;

  public RewardedActionNavigator_Factory(Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<IStatUseCases> statUseCasesProvider) {
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.statUseCasesProvider = statUseCasesProvider;
  }

  /**
   * Each call resolves both providers again and creates a new navigator; IRewardedActionUseCases
   * is the same type GiftsNavigator_Factory consumes.
   */
  @Override
  public RewardedActionNavigator get() {
    return newInstance(
        rewardedActionUseCasesProvider.get(), 
        statUseCasesProvider.get());
  }

  /**
   * Static equivalent of the constructor; nothing is resolved here.
   */
  public static RewardedActionNavigator_Factory create(Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider, Provider<IStatUseCases> statUseCasesProvider) {    return new RewardedActionNavigator_Factory(rewardedActionUseCasesProvider, statUseCasesProvider);
  }

  /** Proxies {@link RewardedActionNavigator#RewardedActionNavigator(IRewardedActionUseCases,IStatUseCases)}. */
  public static RewardedActionNavigator newInstance(IRewardedActionUseCases rewardedActionUseCases, IStatUseCases statUseCases) {
    return new RewardedActionNavigator(rewardedActionUseCases, statUseCases);
  }
}
