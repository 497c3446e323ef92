/*
 * Declares the binding and subcomponent types through which the offerwall container fragment
 * receives its injector.
 */
package com.lannetia.offerwall.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the subcomponent that injects the offerwall container fragment.
 */
public abstract class OfferwallUiModule_ContributeContainerFragment {
  /**
   * The private constructor means the class cannot be instantiated or subclassed from outside; it
   * only carries declarations.
   */
  private OfferwallUiModule_ContributeContainerFragment() {}

  /**
   * Exposes the subcomponent's Factory under the generic AndroidInjector.Factory type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OfferwallContainerFragmentSubcomponent.Factory builder);

  public interface OfferwallContainerFragmentSubcomponent extends AndroidInjector<Object> {
    @Override
    void inject(Object instance);

    /**
     * create takes the object to inject and returns the injector whose inject method fills it.
     */
    interface Factory extends AndroidInjector.Factory<Object> {
      @Override
      AndroidInjector<Object> create(Object instance);
    }
  }
}
