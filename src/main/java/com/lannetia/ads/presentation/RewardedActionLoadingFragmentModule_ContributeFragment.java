/*
 * Declares a Dagger Android subcomponent whose injector fills a RewardedActionLoadingFragment, and
 * an abstract binding that exposes that subcomponent's Factory as the AndroidInjector.Factory used
 * for the fragment. The private constructor means the class is never instantiated.
 */
package com.lannetia.ads.presentation;

import dagger.android.AndroidInjector;

public abstract class RewardedActionLoadingFragmentModule_ContributeFragment {
  private RewardedActionLoadingFragmentModule_ContributeFragment() {}

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RewardedActionLoadingFragmentSubcomponent.Factory builder);

  public interface RewardedActionLoadingFragmentSubcomponent extends AndroidInjector<RewardedActionLoadingFragment> {
    interface Factory extends AndroidInjector.Factory<RewardedActionLoadingFragment> {}
  }
}
