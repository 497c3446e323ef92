/*
 * Declares the subcomponent and binding that let dagger.android inject VipSubscriptionFragment,
 * mapping the subcomponent's Factory to an AndroidInjector.Factory for that fragment.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;

import dagger.android.AndroidInjector;

public abstract class VipUIModule_GetSubscriptionFragment {
  private VipUIModule_GetSubscriptionFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VipSubscriptionFragmentSubcomponent.Factory builder);

  public interface VipSubscriptionFragmentSubcomponent extends AndroidInjector<VipSubscriptionFragment> {
    public interface Factory extends AndroidInjector.Factory<VipSubscriptionFragment> {
    }
  }
}
