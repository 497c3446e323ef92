/*
 * Exposes the subcomponent factory for ReplenishmentBottomSheetFragment as an
 * AndroidInjector.Factory, so the fragment can be injected through Dagger's Android injector
 * lookup.
 */
package drug.vokrug.billing.di;

import drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment;

import dagger.android.AndroidInjector;

public abstract class ReplenishmentBSModule_ProvideReplenishmentBS {
  /**
   * The private constructor keeps the class from being instantiated; it only carries the binding
   * and the nested types.
   */
  private ReplenishmentBSModule_ProvideReplenishmentBS() {
  }

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      ReplenishmentBottomSheetFragmentSubcomponent.Factory builder);

  public interface ReplenishmentBottomSheetFragmentSubcomponent extends AndroidInjector<ReplenishmentBottomSheetFragment> {
    interface Factory extends AndroidInjector.Factory<ReplenishmentBottomSheetFragment> {
    }
  }
}
