/*
 * Static slot holding at most one rewarded-action loading fragment subcomponent. The setter
 * overwrites it, the drop method clears it, and the getter returns null before any set or after a
 * drop. The field is package-private, so other code in drug.vokrug.dagger can also write it
 * directly.
 */
package drug.vokrug.dagger;

import com.lannetia.ads.presentation.RewardedActionLoadingFragmentModule_ContributeFragment;

public final class AdsComponents {

    static RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent rewardedActionLoadingFragmentSubcomponent;

    public static RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent getRewardedActionLoadingFragmentSubcomponent() {
        return rewardedActionLoadingFragmentSubcomponent;
    }

    public static void dropRewardedActionLoadingFragmentSubcomponent() {
        if (rewardedActionLoadingFragmentSubcomponent == null) return;
        rewardedActionLoadingFragmentSubcomponent = null;
    }

    /**
     * Passing null has the same effect as the drop method.
     */
    public static void setRewardedActionLoadingFragmentSubcomponent(RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent subcomponent) {
        rewardedActionLoadingFragmentSubcomponent = subcomponent;
    }
}
