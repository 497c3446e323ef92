/*
 * Declares the binding and subcomponent types through which the IronSource offerwall fragment
 * receives its injector.
 */
package com.lannetia.offerwall.di;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory of the subcomponent that injects the IronSource offerwall fragment.
 */
public abstract class OfferwallUiModule_ContributeFragment {
  /**
   * The private constructor means the class cannot be instantiated or subclassed from outside; it
   * only carries declarations.
   */
  private OfferwallUiModule_ContributeFragment() {}

  /**
   * Exposes the subcomponent's Factory under the generic AndroidInjector.Factory type.
   */
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IronSourceOfferwallFragmentSubcomponent.Factory builder);

  public interface IronSourceOfferwallFragmentSubcomponent extends AndroidInjector<Object> {
    @Override
    void inject(Object instance);

    /**
     * create receives the instance to inject and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<Object> {
      @Override
      AndroidInjector<Object> create(Object instance);
    }
  }
}
