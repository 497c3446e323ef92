/*
 * Declares the subcomponent and binding that let dagger.android inject VipActivatedFragment,
 * mapping the subcomponent's Factory to an AndroidInjector.Factory.
 */
package drug.vokrug.activity.vip.di;

import drug.vokrug.activity.vip.presentation.VipActivatedFragment;

import dagger.android.AndroidInjector;

public abstract class VipUIModule_GetActivatedFragment {
  private VipUIModule_GetActivatedFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VipActivatedFragmentSubcomponent.Factory builder);

  public interface VipActivatedFragmentSubcomponent extends AndroidInjector<VipActivatedFragment> {
    public interface Factory extends AndroidInjector.Factory<VipActivatedFragment> {
    }
  }
}
