/*
 * Registers a Dagger Android subcomponent for BillingServiceProductsFragment: its builder is bound
 * into a map keyed by the fragment class, so looking up an injector for that class finds this
 * subcomponent, whose graph adds BillingServiceViewModelModule.
 */
package com.lannetia.billing.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BillingServiceProductsFragmentModule_GetFragment.BillingServiceProductsFragmentSubcomponent.class)
public abstract class BillingServiceProductsFragmentModule_GetFragment {
  private BillingServiceProductsFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BillingServiceProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BillingServiceProductsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = BillingServiceViewModelModule.class)
  public interface BillingServiceProductsFragmentSubcomponent extends AndroidInjector<BillingServiceProductsFragment> {

    /**
     * The builder extends AndroidInjector.Builder, which takes the fragment instance as its seed
     * before building.
     */
    @Subcomponent.Builder
    public abstract class Builder extends AndroidInjector.Builder<BillingServiceProductsFragment> {}
  }
}
