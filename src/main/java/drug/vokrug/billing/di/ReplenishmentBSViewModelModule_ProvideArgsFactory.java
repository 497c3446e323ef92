/*
 * Supplies ReplenishmentBottomSheetArgs to the Dagger graph by passing the fragment from
 * fragmentProvider to the module's provideArgs method. get() resolves the fragment at call time
 * and reruns the module method on every call, with no caching here. The static provideArgs does
 * the same for callers that already hold the module and the fragment.
 */
package drug.vokrug.billing.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.presentation.replenishment.model.ReplenishmentBottomSheetArgs;
import drug.vokrug.billing.presentation.replenishment.views.ReplenishmentBottomSheetFragment;

public final class ReplenishmentBSViewModelModule_ProvideArgsFactory implements Factory<ReplenishmentBottomSheetArgs> {
  private final ReplenishmentBSViewModelModule module;

  private final Provider<ReplenishmentBottomSheetFragment> fragmentProvider;

  public ReplenishmentBSViewModelModule_ProvideArgsFactory(ReplenishmentBSViewModelModule module,
      Provider<ReplenishmentBottomSheetFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ReplenishmentBSViewModelModule_ProvideArgsFactory create(
      ReplenishmentBSViewModelModule module,
      Provider<ReplenishmentBottomSheetFragment> fragmentProvider) {
    return new ReplenishmentBSViewModelModule_ProvideArgsFactory(module, fragmentProvider);
  }

  public static ReplenishmentBottomSheetArgs provideArgs(ReplenishmentBSViewModelModule instance,
      ReplenishmentBottomSheetFragment fragment) {
    ReplenishmentBottomSheetArgs args = instance.provideArgs(fragment);
    // If the module returns null, this throws NullPointerException, so injected args are never
    // null.
    Preconditions.checkNotNull(args);
    return args;
  }

  @Override
  public ReplenishmentBottomSheetArgs get() {
    return provideArgs(module, fragmentProvider.get());
  }
}
