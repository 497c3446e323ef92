/*
 * Supplies the FragmentActivity for the casino quests fragment's graph by handing the fragment
 * from fragmentProvider to the module's provideActivity. get resolves the fragment each time it is
 * called. The static provideActivity can be used directly when a fragment is already at hand.
 */
package com.lannetia.offerwall.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.fragment.app.FragmentActivity;

import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment;

import javax.inject.Provider;

public final class CasinoQuestsFragmentModule_ProvideActivityFactory implements Factory<FragmentActivity> {
  private final CasinoQuestsFragmentModule module;

  private final Provider<CasinoQuestsFragment> fragmentProvider;

  public CasinoQuestsFragmentModule_ProvideActivityFactory(CasinoQuestsFragmentModule module,
      Provider<CasinoQuestsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public FragmentActivity get() {
    // Nothing is cached: every call asks the provider again and calls the module again.
    return provideActivity(module, fragmentProvider.get());
  }

  public static CasinoQuestsFragmentModule_ProvideActivityFactory create(
      CasinoQuestsFragmentModule module, Provider<CasinoQuestsFragment> fragmentProvider) {
    return new CasinoQuestsFragmentModule_ProvideActivityFactory(module, fragmentProvider);
  }

  public static FragmentActivity provideActivity(CasinoQuestsFragmentModule instance,
      CasinoQuestsFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity(fragment));
  }
}
