package com.lannetia.offerwall.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the subcomponent that injects the casino quests fragment.
 */
public abstract class OfferwallUiModule_ContributeQuestsFragment {
  /**
   * The private constructor keeps this abstract holder from being instantiated.
   */
  private OfferwallUiModule_ContributeQuestsFragment() {}

  /**
   * This declares the factory binding only and has no implementation.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CasinoQuestsFragmentSubcomponent.Factory builder);

  /**
   * Being typed on Object, inject takes any instance without a compile-time type check.
   */
  public interface CasinoQuestsFragmentSubcomponent extends AndroidInjector<Object> {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory<Object> {
      @Override
      AndroidInjector<Object> create(Object instance);
    }
  }
}
